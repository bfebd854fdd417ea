/*
 * Eager singleton that decides whether a subscriber error counts as a network failure and supplies
 * the fixed message shown for it.
 */
package com.rensarix.fino.base.mvp;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.http.okHttp.NetWorkException;

import java.io.IOException;

public class SubscriberUtils {

    public static final String TAG ="SubscriberUtils";
    public final String errorMessage = "网络不给力";

    private SubscriberUtils() {
    }

    private static final SubscriberUtils INSTANCE = new SubscriberUtils();

    public static SubscriberUtils getInstance() {
        return INSTANCE;
    }

    public boolean isNetWorkError(Throwable e) {
        if (e != null) {
            try {
                // Any Throwable that is not an IOException fails this cast, is logged in the catch
                // below, and yields false.
                IOException ioException = (IOException) e;
                Logger.i(TAG, "NerWorkErrorToast  : " + (e.getCause() != null));
                Logger.i(TAG, "NerWorkErrorToast  : " + (e.getCause() instanceof NetWorkException));
                // Returns true only for an IOException whose cause is a NetWorkException.
                if (e.getCause() != null && ioException.getCause() instanceof NetWorkException) {
                    return true;
                }
                return false;
            } catch (Exception e1) {
                Logger.e(TAG, "NerWorkErrorToast  : " + e1.getMessage());
            }
        }
        return false;
    }
}
