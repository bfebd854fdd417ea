/*
 * Downloads tasks with OkHttp under a limit on concurrent downloads. start claims a slot in
 * runningTasks under this object's lock, then sends an asynchronous request, adding a Range header
 * to resume from saved offsets. The response is streamed into the task's ".temp" file with
 * progress callbacks, and the file is renamed to its final path when the stream ends while the
 * task is still downloading. Pausing only changes the status, and the read loop stops at its next
 * chunk. scheduleNext frees the slot and starts a waiting PRE task. Listener callbacks run on
 * OkHttp's callback thread.
 */
package com.rensarix.fino.base.image_support.filedownload;

import com.blankj.utilcode.utils.LogUtils;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class FileDownloader extends IFileDownload {
    /**
     * One client serves every request this downloader sends.
     */
    private OkHttpClient httpClient;

    public FileDownloader() {
        httpClient = new OkHttpClient();
    }

    /**
     * Always true here, so every task that gets a slot sends its request.
     */
    @Override
    public boolean shouldStart(FileDownLoadTask task) {
        return true;
    }

    @Override
    public void start(final FileDownLoadTask task) {
        // Finished tasks and tasks lacking a url, id or path are ignored without any callback.
        if (task == null
                || task.getUrl() == null
                || task.getTaskId() == null
                || task.getSavePath() == null
                || task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH) {
            return;
        }

        synchronized (this) {
            if (runningTasks.get(task.getTaskId()) != null) {
                // The earlier read loop still holds the slot; it stops on PRE and scheduleNext restarts this task.
                task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PRE);
                return;
            }
            // Registers the task if it is absent; an existing entry with the same id is kept.
            FileDownLoadTask t = tasks.get(task.getTaskId());
            if (t == null) {
                tasks.put(task.getTaskId(), task);
            }

            // With the default maxTasks of 1, a second task returns here with its status
            // unchanged; scheduleNext later picks it up only if that status is PRE.
            if (runningTasks.size() < maxTasks || runningTasks.get(task.getTaskId()) != null) {
                runningTasks.put(task.getTaskId(), task);
            } else {
                return;
            }
        }

        task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOADING);
        if (listener != null) {
            listener.onTaskStart(task);
        }

        if (shouldStart(task) == false) {
            return;
        }

        Request.Builder requestBuilder;
        try {
            requestBuilder = new Request.Builder()
                    .url(task.getUrl());
        } catch (Exception e) {
            task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FAILED);
            if (listener != null) {
                listener.onTaskFail(task);
            }

            e.printStackTrace();
            scheduleNext(task);
            return;

        }

        // With 400 bytes saved of 1000, the header is "bytes=400-1000".
        if (task.getStartOffset() != 0 && task.getEndOffset() != 0) {
            requestBuilder.addHeader("RANGE", "bytes=" + task.getStartOffset() + "-" + task.getEndOffset());
        } else {
            // Without a range the whole body comes again, so it is written from the start.
            task.setStartOffset(0);
        }

        Request request = requestBuilder.build();

        Call call = httpClient.newCall(request);
        // The callbacks below run on an OkHttp worker thread, not the caller's.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The exception may be null because onResponse calls this method itself.
                task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FAILED);

                if (listener != null) {
                    listener.onTaskFail(task);
                }

                scheduleNext(task);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buff = new byte[2048];
                File file = new File(task.getTempPath());//获取临时文件存储位置

                FileOutputStream outputStream = null;
                InputStream netInputStream = null;

                try {
                    netInputStream = response.body().byteStream();//获得输入流
                    // A non-success code is handled as a failure; the body stream is already open
                    // here and is closed in finally.
                    if (!response.isSuccessful()) {
                        onFailure(call, null);
                        return;
                    }
                    // contentLength is -1 when unknown, and on a ranged request it covers only the
                    // remaining bytes.
                    long all = response.body().contentLength();//需要下载的文件总长度
                    LogUtils.e("tag", "onResponse total---->  " + all);
                    int total = (int) all;
                    //重记录总的流的大小
                    if (total > 0 && task.getEndOffset() == 0) {
                        task.setEndOffset(total);
                        Hawk.put(task.getTaskId(), total);
                    }
                    if (task.getEndOffset() != 0) {
                        total = task.getEndOffset();
                    }

                    // A nonzero start offset appends to the existing temp file; zero truncates it.
                    outputStream = new FileOutputStream(file,
                            task.getStartOffset() == 0 ? false : true);//是否将文件内容追加到文章末尾，也就是断点续传

                    // Starting from the saved offset keeps progress absolute: 400 saved plus a
                    // 200-byte chunk gives 600/1000 = 0.6.
                    int sum = task.getStartOffset();
                    int len = 0;
                    while ((len = netInputStream.read(buff)) != -1) {
                        // The status is checked before writing, so after a pause (or a PRE set by
                        // start) the chunk just read is dropped. startOffset moves only after a
                        // write, so it always matches the bytes on disk.
                        if (task.getStatus() != FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOADING) { // 暂停
                            break;
                        }

                        outputStream.write(buff, 0, len);
                        sum += len;

                        if (total > 0) {
                            task.setProgress(sum * 1.0f / total);//progress = sum[当前已经下载的文件大小] / total[总的文件大小]
                            if (listener != null) {
                                listener.onTaskProgress(task);
                            }
                        }

                        task.setStartOffset(task.getStartOffset() + len);
                    }

                    outputStream.flush();

                    // Only a stream that ends while still DOWNLOADING counts as complete; a paused
                    // task keeps its ".temp" file and offset.
                    if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOADING) { // 若下载完成
                        file.renameTo(new File(task.getSavePath()));//修改文件名称，将.temp移除
                        task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH);

                        if (listener != null) {
                            listener.onTaskFinish(task);
                        }
                    } else if (task.getStatus() != FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PAUSE) {

                    }
                    // Frees the slot whether the task finished or stopped.
                    scheduleNext(task);

                    LogUtils.d("h_bl", "文件下载成功");

                } catch (Exception e) {
                    LogUtils.d("h_bl", "文件下载失败");
                    // Marks the task failed and frees its slot; finally still closes both streams.
                    onFailure(null, null);
                } finally {
                    try {
                        if (netInputStream != null) {
                            netInputStream.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Removes the task's slot, then starts the first PRE task found in HashMap iteration order,
     * which need not be the order of enqueueing. start takes the same lock again, which Java's
     * reentrant monitors allow.
     */
    protected void scheduleNext(FileDownLoadTask task) {
        synchronized (this) {
            runningTasks.remove(task.getTaskId());//移除当前下载任务

            Collection<FileDownLoadTask> list = tasks.values();//[任务表list，task任务1,task任务2...]
            for (FileDownLoadTask tk : list) {//如果有数据等待下载，那么开始
                if (tk.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PRE) {
                    start(tk);//开始下载任务
                    break;
                }
            }
        }
    }

    @Override
    public void pause(String taskId) {
        synchronized (this) {
            FileDownLoadTask task = tasks.get(taskId);
            if (task != null) {
                task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PAUSE);//暂停
                if (listener != null) {
                    listener.onTaskPause(task);
                }
            }
        }
    }

    @Override
    public void cancel(String taskId) {

    }

    @Override
    public FileDownLoadTask.TASK_STATUS getStatus(String taskId) {
        synchronized (this) {
            FileDownLoadTask task = tasks.get(taskId);
            if (task != null) {
                return task.getStatus();
            }
        }
        return FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_NO_EXIST;//文件下载不存在
    }

    /**
     * An unknown id gives 0.
     */
    @Override
    public int getPercent(String taskId) {
        synchronized (this) {
            FileDownLoadTask task = tasks.get(taskId);
            if (task != null) {
                return task.getPercent();
            }
        }
        return 0;
    }

    @Override
    public FileDownLoadTask getTask(String taskId) {
        synchronized (this) {
            FileDownLoadTask task = tasks.get(taskId);
            if (task != null) {
                return task;
            }
        }
        return null;
    }
}
