/*
 * Adapts a LiveData observer to the request observer contract by forwarding each emitted
 * ResponEntity to onResponse.
 */
package com.rensarix.fino.base.mv;

import androidx.lifecycle.Observer;

import com.rensarix.fino.base.http.ResponEntity;

public interface IStateObserver<T> extends BaseRequestObserver<T>, Observer<ResponEntity<T>> {

    @Override
    default void onChanged(ResponEntity<T> responEntity) {
        onResponse(responEntity);
    }
}
