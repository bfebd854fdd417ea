/*
 * Single-method callback that hands one result of type T.
 */
package com.rensarix.baselibrary.listener;

import com.rensarix.baselibrary.NoProguard;

public interface CommonCallBack<T> extends NoProguard{
    void onCallback(T data);
}
