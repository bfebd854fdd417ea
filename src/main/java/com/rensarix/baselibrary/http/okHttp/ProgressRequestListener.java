package com.rensarix.baselibrary.http.okHttp;

/**
 * Receives upload progress as an integer percent. ProgressRequestBody may call it from the writing
 * thread.
 */
public interface ProgressRequestListener {
    /**
     * 请求体进度回调接口
     *
     * @param progress
     *            进度百分比
     */
    void onProgress( int progress);

}
