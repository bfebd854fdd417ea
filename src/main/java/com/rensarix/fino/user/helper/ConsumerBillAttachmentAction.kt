/*
 * Pairs the text for a consumer bill attachment with whether it responds to clicks.
 */
package com.rensarix.fino.user.helper

data class ConsumerBillAttachmentAction(
    val text: String,
    val clickable: Boolean
)
