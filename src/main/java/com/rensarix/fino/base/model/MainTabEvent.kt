package com.rensarix.fino.base.model

/**
 * Asks the main shell to show one of its tabs (WebViewPresenter.TAB_HOME, TAB_BILL, TAB_MINE).
 */
class MainTabEvent(val tab: Int)
