/*
 * Lists four actions: view or upload attachments, view or relate invoices.
 */
package com.rensarix.fino.base.model

enum class ConsumerType {
    VIEW_ATTACHMENT,
    UPLOAD_ATTACHMENT,
    VIEW_INVOICE,
    RELATE_INVOICE

}
