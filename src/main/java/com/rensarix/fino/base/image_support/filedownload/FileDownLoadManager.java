/*
 * Keeps one download manager per tag, each working inside the directory that Global.getDirectory
 * returns for that tag. At construction it rebuilds its task table from the files in that
 * directory and from the total lengths that Hawk keeps under each bare task id; a ".temp" file
 * marks a partial download. enqueue creates or reuses a task and hands it to the inherited start,
 * and the manager receives its own FileDownloader callbacks as the listener. It passes them
 * through a Handler to one FileDownloadMangerListener, so the download thread never calls that
 * listener directly. removeTask and completeExternal keep the files, the task table and the Hawk
 * keys in step.
 */
package com.rensarix.fino.base.image_support.filedownload;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rensarix.fino.base.image_support.utils.Global;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@Instrumented
public class FileDownLoadManager extends FileDownloader implements FileDownloadListener {
    /**
     * Keys this instance in the static map and chooses its storage directory through getDirectory.
     */
    private String tag; //用于区分不同的文件夹
    //<tag,FileDownLoadManager>
    private static Map<String, FileDownLoadManager> instances = new HashMap<>();

    /**
     * The superclass constructor and the field initializers run before this body, so handler
     * already exists when setListener and loadTasks run.
     */
    protected FileDownLoadManager(String tag) {
        this.tag = tag;
        setListener(this);//创建FileDownLoadManager类对象时，就默认分配好回调的监听
        loadTasks();
    }

    public static FileDownLoadManager getInstance() {
        return getInstance(null);
    }

    //每次请求都加上Tag，是用来区分请求的，
    public static FileDownLoadManager getInstance(String tag) {
        // A null or empty tag becomes "default", so getInstance() and getInstance("") return the
        // same instance.
        if (TextUtils.isEmpty(tag)) {
            tag = "default";//如果未进行tag指定，那么所有的下载，都存在于default目录中
        }
        FileDownLoadManager instance = instances.get(tag);
        if (instance == null) {
            instance = new FileDownLoadManager(tag);//如果实例为空，那么创建一个实例对象
            instances.put(tag, instance);//添加到Map中
        }
        return instance;
    }

    /**
     * Set by setManagerListener or setListener2; while it is null the handler drops every message
     * it receives.
     */
    private FileDownloadMangerListener managerListener;

    /**
     * This Handler binds to the Looper of the thread that built the manager. managerListener
     * callbacks therefore run on that thread, not on the download thread. A what of 0 carries a
     * status change and a what of 1 carries progress.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {//任务状态变化
                FileDownLoadTask task = (FileDownLoadTask) msg.obj;
                if (managerListener != null) {
                    managerListener.onTaskStatusChange(task);
                }
            } else {//下载进行中
                // Drops every progress message still queued, whatever task it carries. The
                // listener reads the task's live progress, so a skipped update is replaced by the
                // one being handled.
                removeMessages(msg.what);//移除未被处理的进度消息
                FileDownLoadTask task = (FileDownLoadTask) msg.obj;
                if (managerListener != null) {
                    managerListener.onTaskProgressChange(task);
                }
            }
        }
    };

    /**
     * Used for both names of a file: the id gives the final path, and id + ".temp" gives the
     * partial file, as removeTask does.
     */
    private String getFilePath(String takId) {
        String savePath = getDirectory() + File.separator + takId;
        return savePath;
    }

    /**
     * A what of 0 sends the task down the handler's status branch, to onTaskStatusChange.
     */
    private void postStatusChange(FileDownLoadTask task) {
        Message message = Message.obtain(handler, 0, task);
        handler.sendMessage(message);
    }

    /**
     * 返回当前类型图片的文件夹路径
     */
    private String getDirectory() {
        String dir = Global.getDirectory(tag);
        return dir;
    }

    /**
     * Locks the same monitor that FileDownloader's start, scheduleNext and pause use.
     */
    public String getChecksum(String takId) {
        synchronized (this) {//数据加锁
            FileDownLoadTask task = tasks.get(takId);
            return (task == null) ? null : task.getChecksum();
        }
    }

    public FileDownloadMangerListener getManagerListener() {
        return managerListener;
    }

    /**
     * Only files with a nonzero total length stored in Hawk under their task id become tasks; any
     * other file in the directory is ignored. That length is written by FileDownloader on the
     * first response or by completeExternal.
     */
    public void loadTasks() { //首次初始化，载入所有的下载任务
        //查看现在已经存在的taskid
        String dir = getDirectory();//返回当前类型图片的文件夹路径
        File directory = new File(dir);
        String[] files = directory.list();//返回文件夹下所有文档名

        // File.list returns null when the directory is missing or is not a directory, so a fresh
        // tag simply has no tasks.
        if (files == null) {
            return;
        }

        for (String fileName : files) {
            // fileName是否包含 .temp 尾缀
            String taskId = fileName;//如果最后是.temp结尾那么会去除.temp结尾，
            if (fileName.endsWith(FileDownLoadTask.TEMP_SUFFIX)) {//如果存在FileDownLoadTask.TEMP_SUFFIX(.temp)
                // For "a.jpg.temp" (10 chars) minus ".temp" (5 chars), end is 5 and the id becomes
                // "a.jpg".
                int end = fileName.length() - FileDownLoadTask.TEMP_SUFFIX.length();
                taskId = fileName.substring(0, end);//taskid = 文件名 - .temp
            }
            int length = Hawk.get(taskId, 0);//获取文件全部大小
            //以taskId为键去获取文件全部的大小，如果存在全部大小那么，文件肯定有下载过

            //之前做过下载，并且知道下载文件长度
            if (length != 0) {
                FileDownLoadTask task = new FileDownLoadTask();
                task.setTaskId(taskId);
                task.setSavePath(getFilePath(task.getTaskId()));//设置文件保存路径

                // A stored JSON entry under id + ".json" is the only thing that marks a rebuilt
                // task resumable.
                Object json = Hawk.get(task.getJsonKey());
                if (json != null) {
                    task.setResumable(true);
                }

                // When both "X" and "X.temp" exist, each builds a task for the same id, and
                // whichever File.list returns later replaces the other in tasks.
                if (taskId == fileName) {//引用相等，说明文件名没有.temp后缀
                    //文件下载完成，如果taskid==filename，那么filename就是最原始的文件名，还没有添加.temp
                    task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH);//文件下载完成
                    task.setProgress(1);
                    task.setChecksum(Hawk.get(task.timeKeyOf(taskId)));//额外信息，文件时间戳
                } else {
                    //找到了，有下载之前做过的痕迹，但是未必任务是下载完成的
                    File file = new File(getFilePath(fileName));
                    int fileLength = (int) file.length();//获取临时文件的大小
                    // With 1000 stored: a 1000-byte temp file is renamed and finished, a 400-byte
                    // one becomes paused at offset 400, and a 1200-byte one is deleted with no
                    // task kept.
                    if (fileLength == length) {//如果下载文件大小，等于文件全部大小
                        file.renameTo(new File(task.getSavePath()));//重命名文件名【去除.temp】
                        task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH);//文件下载完成
                        task.setChecksum(Hawk.get(task.timeKeyOf(taskId)));//额外信息，文件时间戳
                        task.setProgress(1);
                    } else if (fileLength < length) {//如果下载的文件长度小于文件大小
                        //文件下载暂停
                        task.setStartOffset(fileLength);
                        // The 1.0f forces float division; 400 of 1000 gives 0.4 rather than
                        // integer 0.
                        task.setProgress(fileLength * 1.0f / length);
                        task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PAUSE);//文件暂停下载中
                    } else {
                        // 错误，直接删掉文件
                        file.delete();
                        task = null;//文件删除，那么任务也置为空
                    }
                }

                if (task != null) {
                    // The stored total becomes the end of the Range header that FileDownloader
                    // sends when it resumes.
                    task.setEndOffset(length);
                    tasks.put(taskId, task);//添加到task任务列表中
                }
            }
        }
    }

    /**
     * Iterates over a copy because removeTask and enqueue change tasks during the loop. loadTasks
     * never sets a url, so only tasks enqueued earlier in this process can restart here. Each
     * restart also overwrites the task's checksum with "0".
     */
    public void restoreUnfinished() {
        //未下载完成的，全部恢复并进行下载
        Collection<FileDownLoadTask> list = new ArrayList<>(tasks.values());//[任务表list，task任务1,task任务2...]
        //尽可能恢复所有的未下载完成的任务
        for (FileDownLoadTask task : list) {

            //如果当前任务下载完成，那么判断当前文件是否存在
            if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH) {
                // Removing the task clears it from tasks, so the enqueue below builds a fresh task
                // and downloads the file again when a url is known.
                if (!(new File(task.getSavePath()).exists())) {  //如果当前文件不存在
                    removeTask(task.getTaskId());//移除当前任务
                }
            }
            // enqueue returns at once for a task whose url is empty.
            enqueue(task.getUrl(), task.getTaskId(), false, "0");//下载任务
        }
    }

    /**
     * 设置下载监听
     */
    public void setManagerListener(FileDownloadMangerListener listener) {
        // Only one listener is held, so each call replaces the previous one.
        this.managerListener = listener;
    }

    //在下载回调传递到这里之后，FileDownloadListener
    // 会将其转化为FileDownloadMangerListener级别的回调进行处理

    @Override
    public void onTaskPre(FileDownLoadTask task) {
        postStatusChange(task);
    }

    @Override
    public void onTaskFinish(FileDownLoadTask task) {
        // Stored under id + ".time" so that loadTasks can restore the checksum of a finished file
        // on the next start.
        if (task.getChecksum() != null) {
            //存储校验信息
            Hawk.put(task.timeKeyOf(task.getTaskId()), task.getChecksum());
        }
        postStatusChange(task);
    }

    @Override
    public void onTaskProgress(FileDownLoadTask task) {
        // A what of 1 takes the handler's progress branch, where queued updates collapse.
        Message message = Message.obtain(handler, 1, task);
        handler.sendMessage(message);
    }

    @Override
    public void onTaskPause(FileDownLoadTask task) {//暂停时通知状态变化
        postStatusChange(task);
    }

    @Override
    public void onTaskFail(FileDownLoadTask task) {
        postStatusChange(task);
    }

    @Override
    public void onTaskStart(FileDownLoadTask task) {
        postStatusChange(task);
    }

    //----------------------------------------------------

    //已经下载完成了，直接移动到指定文件夹
    public String completeExternal(String key, String from) {
        // Returns the new path, or null when either argument is null or the move fails; after a
        // failure nothing is recorded.
        if (from == null || key == null) {
            return null;
        }
        File file = new File(from);
        // The length is read before the move because, after renameTo, this File still names the
        // old path and its length would read as 0.
        int length = (int) file.length();
        String path = getFilePath(key);//重新获取文件存储路径信息
        if (!file.renameTo(new File(path))) {//移动文件到存储路径
            return null;
        }
        // Storing the length under the bare key lets loadTasks treat this file as finished on the
        // next start.
        Hawk.put(key, length);//复制时将文件长度添加

        FileDownLoadTask task = new FileDownLoadTask();
        task.setTaskId(key);//设置任务
        task.setSavePath(getFilePath(task.getTaskId()));//设置文件存储路径
        task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH);//标记任务下载完成
        tasks.put(key, task);//任务分类添加
        return path;
    }

    /**
     * Does the same as setManagerListener.
     */
    public void setListener2(FileDownloadMangerListener listener) {
        this.managerListener = listener;
    }

    /**
     * 删除Task
     */
    public void removeTask(String takId) {
        // An empty id does nothing. Otherwise it removes the final file, the ".temp" file and all
        // three Hawk keys (json, time and the bare length), so loadTasks will not rebuild the
        // task.
        if (!TextUtils.isEmpty(takId)) {
            tasks.remove(takId);//移除所有task任务中的对应名称
            File fileN = new File(getFilePath(takId));
            fileN.delete();//本地删除
            File fileT = new File(getFilePath(takId + FileDownLoadTask.TEMP_SUFFIX));
            fileT.delete();//本地删除

            Hawk.delete(FileDownLoadTask.jsonKeyOf(takId));//从SharePreference中删除
            Hawk.delete(FileDownLoadTask.timeKeyOf(takId));//从SharePreference中删除
            Hawk.delete(takId);//从SharePreference中删除
        }
    }

    /**
     * 下载任务
     *
     * @param onlyWifi 是否在wifi状态下进行下载
     */
    public void enqueue(String url, String taskId, boolean onlyWifi, String checksum) {
        // An empty url or task id returns before any status is posted.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(taskId)) {
            return;
        }

        FileDownLoadTask task = tasks.get(taskId);//从内存任务表中获取task
        // A brand-new task is posted as PRE twice: once here, before its id, url and path are set,
        // and again below.
        if (task == null) {
            task = new FileDownLoadTask();
            task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PRE);//暂时表示为未开始下载
            postStatusChange(task);
        } else if (fileExists(task.getSavePath())) {  //如果任务文件已经存在
            if (task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOADING
                    || task.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH) {
                postStatusChange(task);//通知状态变化
            }
            return;//文件已存在，不再下载
        }

        task.setTaskId(taskId);
        task.setUrl(url);
        // Each call replaces the checksum that onTaskFinish will persist.
        task.setChecksum(checksum);

        if (task.getSavePath() == null) {
            task.setSavePath(getFilePath(task.getTaskId()));//存储路径
        }
        // Setting PRE before start means that, if start finds no free slot, scheduleNext can still
        // pick this task up later.
        task.setStatus(FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_PRE);//任务准备中
        postStatusChange(task);
        tasks.put(task.getTaskId(), task);
        // onlyWifi only decides here whether resumable is set; nothing else in this method reads
        // it.
        if (!onlyWifi) {
            task.setResumable(true);
        }

        start(task);//开始任务
    }

    //获得文件夹路径下，文件是否已经下载
    public boolean fileExists(String path) {
        // Any exception, such as the NullPointerException that new File(null) throws for a task
        // without a save path, is reported as "does not exist".
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Returns null for an unknown id.
     */
    public String getSavePath(String takId) {
        synchronized (this) {
            FileDownLoadTask task = tasks.get(takId);
            return (task == null) ? null : task.getSavePath();
        }
    }

}
