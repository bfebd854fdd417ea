package com.rensarix.fino.base.model

/***通知app当前状态的事件 **/
class AppForegroundStateEvent()
