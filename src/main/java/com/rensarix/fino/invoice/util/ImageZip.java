/*
 * Handles image preparation for upload one item at a time, and items that arrive while one is in
 * progress wait in pending. An image file is compressed with Luban, and its upload path is set to
 * the compressed file, or to the source path if compression fails. A non-image file keeps its
 * source path. Every item, including cancelled ones, ends in onUploadFinished, which clears busy,
 * notifies the listener and then starts the next pending item.
 */
package com.rensarix.fino.invoice.util;

import com.rensarix.fino.base.BaseApplication;
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo;
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask;
import com.rensarix.fino.base.image_support.utils.FileUtils;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 处理图片上传
 * 每次只处理一张图片上传
 */
public class ImageZip {

    private static ImageZip instance;

    private boolean busy;

    Queue<ImageUploadInfo> pending = new LinkedBlockingQueue<>();

    public static ImageZip getInstance() {
        if (instance == null) {
            instance = new ImageZip();
        }
        return instance;
    }

    /**
     * 压缩或者上传
     */
    public void compressAndUpload(final ImageUploadInfo info) {
        // A queued item is checked for cancellation only when it is taken out of the queue later.
        if (busy) {
            pending.add(info);
            return ;
        }
        if (info.getState() == UploadTask.STATE_CANCEL) {
            onUploadFinished(info);
            return ;
        }
        // Setting busy before the asynchronous compression starts makes requests that arrive
        // during compression go into the queue.
        busy = true;
        if (!FileUtils.isImageFile(info.getSrcPath())) {
            info.setUploadPath(info.getSrcPath());
            onUploadFinished(info);
        } else {
            Luban.with(BaseApplication.getInstance())
                    .load(new File(info.getSrcPath()))                     //传人要压缩的图片
                    .ignoreBy(300)                                  //忽略不压缩图片的大小
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(int index, File file) {
                            info.setUploadPath(file.getPath());
                            onUploadFinished(info);

                        }
                        @Override
                        public void onError(int index, Throwable e) {
                            info.setUploadPath(info.getSrcPath());
                            onUploadFinished(info);
                        }
                    }).launch();    //启动压缩
        }

    }
    
    /**
     * busy is cleared before the listener runs, so a call made from the listener starts at once,
     * ahead of items already pending. Cancelled and non-image items finish synchronously, so a run
     * of them recurses through compressAndUpload.
     */
    public void onUploadFinished(ImageUploadInfo info) {
        busy = false;
        if (listener != null) {
            listener.onComplete(info);
        }
        if (pending.size() > 0) {
            compressAndUpload(pending.poll());
        }
    }

    public interface Listener {
        public void onComplete(ImageUploadInfo info);
    }

    protected Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
