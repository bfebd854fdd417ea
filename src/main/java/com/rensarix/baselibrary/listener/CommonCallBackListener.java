/*
 * Callback delivering a result code, a message and a payload together.
 */
package com.rensarix.baselibrary.listener;

import com.rensarix.baselibrary.NoProguard;

public interface CommonCallBackListener<T> extends NoProguard
{
    void onCallback(String code, String message, T t);
}
