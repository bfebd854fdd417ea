package com.rensarix.fino.base.model

/**
 * 登录成功事件
 */
class LoginEvent
