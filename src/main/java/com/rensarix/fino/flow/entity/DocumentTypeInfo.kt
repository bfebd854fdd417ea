/*
 * Pairs a document category with its count; type stays null and count stays zero until set.
 */
package com.rensarix.fino.flow.entity

import com.rensarix.baselibrary.NoProguard

data class DocumentTypeInfo(
    var type: DocumentType? = null,

    var count: Int = 0,
) : NoProguard
