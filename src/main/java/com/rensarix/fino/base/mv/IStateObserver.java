package com.rensarix.fino.base.mv;

import androidx.lifecycle.Observer;

import com.rensarix.fino.base.http.ResponEntity;

public abstract class IStateObserver<T> extends BaseRequestObserver<T> implements  Observer<ResponEntity<T>> {

    /**
     * LiveData hands each new response straight to onResponse, so this observer does no handling
     * of its own.
     */
    @Override
    public void onChanged(ResponEntity<T> responEntity) {
        onResponse(responEntity);
    }
}
