package com.rensarix.fino.flow.entity

/**
 * 更新待审批数量
 */
class IndexWaitNumEvent
