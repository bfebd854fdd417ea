/*
 * Event object that carries a tab type as a string.
 */
package com.rensarix.fino.appMain.index

class SwitchTabEvent(var type: String) {
}
