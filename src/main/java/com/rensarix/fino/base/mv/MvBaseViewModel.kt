/*
 * Base view model that publishes results to resultLiveData as (type, data) pairs through
 * postResult. It runs coroutines in viewModelScope, so they are cancelled when the model is
 * cleared.
 */
package com.rensarix.fino.base.mv

import android.util.Pair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class MvBaseViewModel : ViewModel() {
    companion object {
        const val MOCK_BASE_URL = "http://mock.example/mock/1743" // Mock Server Base Url
        const val STATE_LOADING = 0x01
        const val STATE_SUCCESS = 0x02
        const val STATE_ERROR = 0x03
    }
    @JvmField
    var resultLiveData = MutableLiveData<Pair<Int,Any?>>()

    @JvmField
    var eventLiveData = MutableLiveData<Pair<Int,Any?>>()

    // Names the view models hand to requestWithLoading for loading/message events: all are
    // eventLiveData, which MvBaseActivity observes.
    val messageLiveData get() = eventLiveData
    val loadingState get() = eventLiveData
    val loadingLiveData get() = eventLiveData

    protected fun postResult(type: Int, data: Any?) {
        try {
            // LiveData's value setter must run on the main thread. A call from another thread
            // throws, and that exception is caught and printed here, so the result is dropped.
            resultLiveData.value = Pair<Int, Any?>(type,data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch { block() }
    }

    /**
     * launch and launchRequest are aliases of launchUI, so all three start the block in
     * viewModelScope on the main dispatcher.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchUI(block)

    fun launchRequest(block: suspend CoroutineScope.() -> Unit): Job = launchUI(block)
}
