/*
 * Pairs a ButtonType with an editable flag that defaults to true.
 */
package com.rensarix.fino.base.model

data class ButtonTypeInfo(val buttonType: ButtonType, var isEditable: Boolean = true)
