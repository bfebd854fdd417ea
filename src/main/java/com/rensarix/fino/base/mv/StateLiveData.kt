/*
 * LiveData of ResponEntity whose observeState registers an IStateObserver as an ordinary
 * lifecycle-bound observer.
 */
package com.rensarix.fino.base.mv

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.rensarix.fino.base.http.ResponEntity

class StateLiveData<T> : MutableLiveData<ResponEntity<T>>() {

    fun observeState(owner: LifecycleOwner, observer: IStateObserver<T>) = observe(owner, observer)
}
