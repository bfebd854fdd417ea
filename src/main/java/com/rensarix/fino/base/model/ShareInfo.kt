/*
 * Carries a share's title, text, link, icon and image, plus an id list and a lock flag.
 */
package com.rensarix.fino.base.model

import android.graphics.Bitmap
import java.io.Serializable

data class ShareInfo(var title:String?=null,
                var content:String?=null,
                var url:String?=null,
                var icon:String?=null,
                @Transient var shareBitmap:Bitmap?=null,
                var listId:List<String>?=null,
                var invoiceLock:Boolean?=false,
):Serializable {
}
