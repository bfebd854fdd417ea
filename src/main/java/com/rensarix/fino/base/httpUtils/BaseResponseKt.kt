/*
 * Wraps Retrofit service creation and the app's suspend network calls so that each call yields a
 * ResponEntity and failures are reported instead of thrown. A request block runs on
 * Dispatchers.IO, through withContext or a Flow, and its result is checked back on the caller's
 * context. A status of 98002006 is broadcast on EventBus as a StatusEvent, and a caught exception
 * becomes an entity with status "-1" and networkErrorMessage. Results reach the caller through
 * callbacks, a StateLiveData, or a StateLiveData plus an optional loading LiveData. That loading
 * LiveData gets Pair code 1 before the call, 2 once it returns, and 3 with the message when it
 * fails.
 */
package com.rensarix.fino.base.httpUtils

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.model.StatusEvent
import com.rensarix.fino.base.mv.StateLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.greenrobot.eventbus.EventBus

/**
 * Shared fallback message placed in the synthesized failure entity by the catch paths of
 * requestFlowResponse, requestWithCallbacks and requestWithLoading.
 */
const val networkErrorMessage = "网络出错,请稍后重试"


/**
 * The default host is evaluated from BaseUrl.getApiHost() on each call, not once at load time.
 */
fun <T> createService(clazz: Class<T>, baseUrl: String = "${BaseUrl.getApiHost()}"): T {
    return RetrofitHttpClient.getInstance.create(clazz, baseUrl)
}

/**
 * Reified shortcut, e.g. createService<Api>() becomes createService(Api::class.java) against the
 * default API host.
 */
inline fun <reified T> createService(): T = createService(T::class.java)

/**
 * catch sits after flowOn, so it intercepts exceptions thrown by block on the IO thread and
 * replaces them with a failure entity.
 */
suspend fun <T> requestFlowResponse(block: suspend () -> ResponEntity<T>): Flow<ResponEntity<T>> {
    return flow {
        emit(block()) // 调用 suspend 函数并发射响应结果
    }.flowOn(Dispatchers.IO) // 在 IO 线程执行
        .catch { e ->
            Logger.e("", "--flow请求异常->" + e)
            // Collectors then see a thrown error as an ordinary failed response, and collection
            // completes normally.
            emit(ResponEntity<T>().apply {
                status = "-1"
                msg = networkErrorMessage
            }) // 发射错误信息
        }
}

suspend fun <T> CoroutineScope.requestIntoLiveData(
    liveData: StateLiveData<T>? = null,
    block: suspend () -> ResponEntity<T>
) {
    // No loading LiveData is passed, so only liveData receives the result.
    requestWithLoading(liveData, null, block)
}

/** Scope-first form, called as requestIntoLiveData(this, state) { ... } inside launch. */
@JvmName("requestIntoLiveDataIn")
suspend fun <T> requestIntoLiveData(
    scope: CoroutineScope,
    state: StateLiveData<T>? = null,
    block: suspend () -> ResponEntity<T>
) = scope.requestWithLoading(state, null, block)

/** Scope-first form, called as requestWithCallbacks(this, block, onFailed, onSuccess). */
@JvmName("requestWithCallbacksIn")
suspend fun <T> requestWithCallbacks(
    scope: CoroutineScope,
    block: suspend () -> ResponEntity<T>,
    onFailed: ((ResponEntity<T>) -> Unit) = {},
    onSuccess: ((T) -> Unit) = {},
) = scope.requestWithCallbacks(block, onFailed, onSuccess)

/** Scope-first form, called as requestWithLoading(this, liveData, loading) { ... }. */
@JvmName("requestWithLoadingIn")
suspend fun <T> requestWithLoading(
    scope: CoroutineScope,
    liveData: StateLiveData<T>? = null,
    showLoadingLiveData: MutableLiveData<Pair<Int, Any?>>? = null,
    block: suspend () -> ResponEntity<T>
) = scope.requestWithLoading(liveData, showLoadingLiveData, block)

suspend fun <T> CoroutineScope.requestWithCallbacks(
    block: suspend () -> ResponEntity<T>,
    onFailed: ((ResponEntity<T>) -> Unit) = {},
    onSuccess: ((T) -> Unit) = {},
) {
    // Pre-built so the catch branch has an entity to mark as failed when block throws before
    // result is assigned.
    var result = ResponEntity<T>()
    try {
        result = withContext(Dispatchers.IO) {
            block()
        }
        if (!isActive) return // 如果协程不活跃，直接返回
        // Routes a null result into the catch branch so it is reported like a network error.
        if (result == null) throw Exception()
        // The event is posted first, and the entity then still reaches onFailed below because its
        // status is not "0".
        if (result.status == "98002006") {
            EventBus.getDefault().post(StatusEvent(result.status, result.msg))
        }
        if (result.status == "0") {
            // Only status "0" reaches onSuccess; an exception thrown inside onSuccess lands in the
            // catch and triggers onFailed with status "-1".
            onSuccess(result.data)
        } else {
            onFailed(result)
        }
    } catch (e: Exception) {
        Logger.e("", "网络请求异常-->" + e.message)
        // Once the scope is cancelled no callback runs, so a cancelled caller never sees onFailed.
        if (!isActive) return
        result.status = "-1"
        result.msg = networkErrorMessage
        onFailed(result)
    }
}

suspend fun <T> CoroutineScope.requestWithLoading(
    liveData: StateLiveData<T>? = null,
    showLoadingLiveData: MutableLiveData<Pair<Int, Any?>>? = null,
    block: suspend () -> ResponEntity<T>
) {
    // Stays the fresh empty entity if block throws or the coroutine is inactive, and the finally
    // block then posts that entity.
    var entity = ResponEntity<T>()
    try {
        // Posted on the caller's context before switching to IO, so that context must allow
        // LiveData.setValue.
        showLoadingLiveData?.value = Pair(1, null)
        val baseResponse = withContext(Dispatchers.IO) {
            block()
        }
        // Code 2 is posted only when block returns; on an exception the catch posts 3 with no
        // preceding 2.
        showLoadingLiveData?.value = Pair(2, null)
        if (!isActive) return // 如果协程不活跃，直接返回
        entity = baseResponse ?: throw Exception()
        if (entity.status == "98002006") {
            EventBus.getDefault().post(StatusEvent(entity.status, entity.msg))
        }
        // Failure here is decided by IsSuccess(), not by the status "0" check used in
        // requestWithCallbacks.
        if (!entity.IsSuccess()) {
            showLoadingLiveData?.value = Pair(3, entity.msg)
        }
    } catch (e: Exception) {
        Logger.e("", "网络请求异常-->" + e.message)
        if (!isActive) return
        entity.status = "-1"
        entity.msg = networkErrorMessage
        showLoadingLiveData?.value = Pair(3, entity.msg)
    } finally {
        // 无论成功、失败还是提前返回，都把结果交给 liveData
        liveData?.value = entity
    }
}

suspend fun <T> requestAndShowLoading(
    liveData: StateLiveData<T>,
    showLoadingLiveData: MutableLiveData<Pair<Int, Any?>>? = null,
    block: suspend () -> ResponEntity<T>
) {
    // onStart posts code 1 before block runs, and the catch inside requestFlowResponse ensures the
    // collector receives exactly one entity: the real one or the fallback.
    requestFlowResponse(block = block)
        .onStart {
            showLoadingLiveData?.value = Pair(1, null)
        }
        .collect {
            showLoadingLiveData?.value = Pair(2, null)
            it?.run {
                if (status == "98002006") {
                    EventBus.getDefault().post(StatusEvent(status, msg))
                }
                if (!IsSuccess()) {
                    showLoadingLiveData?.value = Pair(3, msg)
                }
            }
            // liveData receives the entity whether or not it succeeded, after any loading codes
            // are posted.
            liveData.value = it
        }
}
