package com.rensarix.fino.base.mv

import androidx.lifecycle.MutableLiveData

import com.rensarix.fino.base.http.ResponEntity

/**
 * Holds the whole response, so observers also see status and message.
 */
class StateLiveData<T: Any> : MutableLiveData<ResponEntity<T>>()
