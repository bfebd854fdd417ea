/*
 * Adds nothing to the library download listener; the constructor passes the activity straight to
 * it.
 */
package com.rensarix.fino.base.webview;

import android.app.Activity;

import com.rensarix.baselibrary.webview.BaseWebViewDownLoadListener;

public class MyWebViewDownLoadListener extends BaseWebViewDownLoadListener {

    public MyWebViewDownLoadListener(Activity activity) {
        super(activity);
    }
}
