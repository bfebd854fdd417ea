package com.rensarix.fino.flow.entity

import com.rensarix.baselibrary.NoProguard

/**
@description
更新单据待办状态事件
 */
class BillWaitEvent: NoProguard
