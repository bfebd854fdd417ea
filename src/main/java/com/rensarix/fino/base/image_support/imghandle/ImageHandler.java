/*
 * Lets a screen pick pictures from the album or camera and upload them through the nested Picker
 * and FileUploader. Picked content is copied into the cache, optionally cropped, then passed to
 * handleImages. The shared handle step turns each readable path into an ImageUploadInfo,
 * compressing large images. It reports the whole batch to the listener, then queues each task on
 * fileUploader. Because this handler is fileUploader's listener, every upload's progress and
 * result comes back here and is passed on under several callback names. The needUpload, compress
 * and attachmentType settings are read when handle runs, and Picker writes needUpload.
 */
package com.rensarix.fino.base.image_support.imghandle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.rensarix.fino.base.CusBaseActivity;
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo;
import com.rensarix.fino.base.image_support.imghandle.uploader.FileUploader;
import com.rensarix.fino.base.image_support.imghandle.uploader.IFileUpload;
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask;
import com.rensarix.fino.base.utils.ChooseMediaFileUtils;
import com.rensarix.fino.base.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks pictures (album or camera, optionally cropped), turns picked files into ImageUploadInfo
 * tasks, compresses large pictures and uploads the tasks to OSS through FileUploader, reporting to
 * the listener: first the whole batch, then each file's progress and result.
 */
public class ImageHandler implements IFileUpload.Listener {

    /**
     * FileProvider.getUriForFile throws unless a provider is registered under exactly this
     * authority, so the camera output URI depends on it.
     */
    private static final String AUTHORITY = "com.rensarix.fino.fileProvider";
    /** Pictures above this size are scaled down before upload. */
    private static final long COMPRESS_ABOVE_BYTES = 500 * 1024;
    /**
     * Longest side allowed after power-of-two sampling; see the loop in compressed for how the
     * sample is chosen.
     */
    private static final int COMPRESS_MAX_SIDE = 1920;

    /**
     * Screens listen under different callback names, so every callback has an empty default and
     * each screen overrides the ones it uses.
     */
    public interface IImagHandlerListener {
        /** The picked files, before any upload (all batch callbacks fire together). */
        default void onUploadFinished(boolean success, List<ImageUploadInfo> list) {
        }

        default void onImagesHandled(boolean success, List<ImageUploadInfo> list) {
        }

        default void onBatchAdded(boolean success, List<ImageUploadInfo> list) {
        }

        default void onUploadStart(boolean success, List<ImageUploadInfo> list) {
        }

        /** One file's upload ended (all per-file callbacks fire together). */
        default void onFileUploaded(boolean success, ImageUploadInfo info) {
        }

        default void onUploadStateChanged(boolean success, ImageUploadInfo info) {
        }

        default void onImageHandled(boolean success, ImageUploadInfo info) {
        }

        default void onUploadResult(boolean success, ImageUploadInfo info) {
        }

        default void onUploadFinish(boolean success, ImageUploadInfo info) {
        }

        /** Upload progress in percent, by task id. */
        default void onUploadProgress(String id, int progress) {
        }

        default void onProgress(String id, int progress) {
        }

        /** A picked file that could not be read. */
        default void onImageHandleError(String filePath, int errCode) {
        }
    }

    /**
     * Hosts the result launchers and supplies the cache dir and content resolver; picking does
     * nothing unless it is a ComponentActivity.
     */
    private final Activity activity;
    public final Picker picker = new Picker();
    /** The same settings as picker, under the name some screens use. */
    public final Picker config = picker;
    /**
     * Its listener is set to this handler in the constructor, so tasks queued here report back
     * through the onUpload* overrides.
     */
    public final FileUploader fileUploader = new FileUploader();

    /**
     * Only one listener is kept; all the set*Listener aliases write this field, so the last call
     * wins.
     */
    private IImagHandlerListener listener;
    /**
     * Default true; Picker.setNeedUpload changes it, and uploadFiles ignores it.
     */
    private boolean needUpload = true;
    private boolean compress = true;
    /**
     * Copied onto each ImageUploadInfo as it is built, so a later change does not touch tasks
     * already made.
     */
    private String attachmentType;

    public ImageHandler(Activity activity) {
        this.activity = activity;
        fileUploader.setListener(this);
    }

    public Picker getImagePicker() {
        return picker;
    }

    public IFileUpload getFileUpload() {
        return fileUploader;
    }

    public void setListener(IImagHandlerListener listener) {
        this.listener = listener;
    }

    public void setImageHandlerListener(IImagHandlerListener listener) {
        setListener(listener);
    }

    public void setHandlerListener(IImagHandlerListener listener) {
        setListener(listener);
    }

    public void setUploadListener(IImagHandlerListener listener) {
        setListener(listener);
    }

    /** Picked pictures are never previewed before handling; callers only switch it off. */
    public void enablePicPreview(boolean enable) {
    }

    /**
     * Passing false caps the picker at one picture, which selects the single-content contract and
     * allows cropping; true leaves the current count as it is.
     */
    public void setMultiSelect(boolean multi) {
        if (!multi) {
            picker.maxCount = 1;
        }
    }

    /**
     * Only handleImages compresses; handleFiles and uploadFiles never do.
     */
    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    /** The folder (under the signed OSS dir) uploads go to. */
    public void setAddPath(String path) {
        fileUploader.setFilePath(path);
    }

    public void setAttachmentType(String type) {
        this.attachmentType = type;
    }

    public void handleImages(List<String> paths) {
        handle(paths, true, needUpload);
    }

    public void handleFiles(List<String> paths) {
        handle(paths, false, needUpload);
    }

    /** Uploads the files whatever needUpload says. */
    public void uploadFiles(List<String> paths) {
        handle(paths, false, true);
    }

    /**
     * A null or missing path is reported through onImageHandleError with code 0 and skipped, so
     * the rest keep their order. success is false only when no path survived. The four batch
     * callbacks still fire with the empty list.
     */
    private void handle(List<String> paths, boolean images, boolean upload) {
        List<ImageUploadInfo> infos = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                // The null test comes first because new File(null) would throw.
                if (path == null || !new File(path).exists()) {
                    if (listener != null) listener.onImageHandleError(path, 0);
                    continue;
                }
                ImageUploadInfo info = new ImageUploadInfo(path);
                info.setAttachmentType(attachmentType);
                if (images) {
                    info.setImageType();
                    if (compress) {
                        // The source path stays the original file, and only the upload path points
                        // at the compressed copy when one is made.
                        info.setUploadPath(compressed(path));
                    }
                }
                infos.add(info);
            }
        }
        boolean success = !infos.isEmpty();
        // Batch callbacks run before any task is queued, so the screen has the list before
        // progress for its items arrives.
        if (listener != null) {
            listener.onUploadFinished(success, infos);
            listener.onImagesHandled(success, infos);
            listener.onBatchAdded(success, infos);
            listener.onUploadStart(success, infos);
        }
        // With upload off, the tasks are built and reported but never handed to fileUploader.
        if (upload) {
            for (ImageUploadInfo info : infos) {
                fileUploader.addTask(info);
            }
        }
    }

    /** A scaled-down JPEG copy in the cache for a large picture, else the path itself. */
    private String compressed(String path) {
        // Files of 500 KB or less are uploaded as they are; for example, a 400 KB photo returns
        // its own path.
        if (new File(path).length() <= COMPRESS_ABOVE_BYTES) {
            return path;
        }
        // The bounds-only pass reads the dimensions without allocating pixels. On an undecodable
        // file both sizes are -1, which leaves sample at 1.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Example: 4000x3000 gives 4000 at sample 1, 2000 at 2, and 1000 at 4, which fits 1920.
        // The picture is therefore decoded at about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        // A fresh Options is used so inJustDecodeBounds is off and real pixels are decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded is uploaded unchanged.
        if (bitmap == null) {
            return path;
        }
        // Bitmap.compress writes no EXIF, so the orientation has to be baked into the pixels
        // before the JPEG is written.
        bitmap = oriented(path, bitmap);
        // The timestamp keeps copies of the same source from overwriting each other. The original
        // name, extension included, is kept even though the content is JPEG.
        File out = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + new File(path).getName());
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            // If the write fails, the original file is uploaded instead.
            return path;
        } finally {
            // Runs on both success and failure; the result is a path, so the pixels are no longer
            // needed.
            bitmap.recycle();
        }
    }

    /** The bitmap turned upright by the picture's EXIF orientation. */
    private static Bitmap oriented(String path, Bitmap bitmap) {
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            // An unreadable EXIF block leaves the bitmap as decoded.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: matrix.setScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_180: matrix.setRotate(180); break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: matrix.setScale(1, -1); break;
            // Transpose is a 90-degree turn followed by a horizontal mirror; transverse is the
            // same with -90.
            case ExifInterface.ORIENTATION_TRANSPOSE: matrix.setRotate(90); matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_90: matrix.setRotate(90); break;
            case ExifInterface.ORIENTATION_TRANSVERSE: matrix.setRotate(-90); matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_270: matrix.setRotate(-90); break;
            // Normal or unknown orientation returns the same bitmap without copying it.
            default: return bitmap;
        }
        try {
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same instance, so the source is recycled only when a new
            // bitmap was made.
            if (rotated != bitmap) bitmap.recycle();
            return rotated;
        } catch (OutOfMemoryError e) {
            // If there is no memory for the rotated copy, the upright turn is skipped rather than
            // failing the upload.
            return bitmap;
        }
    }

    /**
     * Only ImageUploadInfo tasks reach the screen, each under five callback names in a fixed
     * order.
     */
    private void notifyResult(UploadTask task, boolean success) {
        if (listener == null || !(task instanceof ImageUploadInfo)) {
            return;
        }
        ImageUploadInfo info = (ImageUploadInfo) task;
        listener.onFileUploaded(success, info);
        listener.onUploadStateChanged(success, info);
        listener.onImageHandled(success, info);
        listener.onUploadResult(success, info);
        listener.onUploadFinish(success, info);
    }

    /**
     * Left empty because the screen already got onUploadStart for the whole batch in handle.
     */
    @Override
    public void onUploadStart(UploadTask task) {
    }

    @Override
    public void onUploadProgress(UploadTask task) {
        if (listener != null) {
            // Progress is sent under both names, keyed by the task id.
            listener.onUploadProgress(task.id, task.getProgress());
            listener.onProgress(task.id, task.getProgress());
        }
    }

    @Override
    public void onUploadFailed(UploadTask task) {
        notifyResult(task, false);
    }

    @Override
    public void onUploadSuccess(UploadTask task) {
        notifyResult(task, true);
    }

    /**
     * Opens the album (system picker) or the camera and hands what was picked to handleImages,
     * cropped first when crop is on and one picture was asked for.
     */
    public class Picker {
        /**
         * Default 9; any value above 1 makes openGallery use the multiple-content contract.
         */
        private int maxCount = 9;
        private boolean crop;
        /**
         * The single outstanding registration. It is unregistered before every new one and in each
         * result callback.
         */
        private ActivityResultLauncher<?> launcher;

        public void setMaxCount(int count) {
            // Clamped so 0 or a negative count becomes 1, which means single pick.
            maxCount = Math.max(1, count);
        }

        public void setMaxChoiceSize(int count) {
            setMaxCount(count);
        }

        public void setMaxSelectCount(int count) {
            setMaxCount(count);
        }

        public void setMultiNumber(int count) {
            setMaxCount(count);
        }

        public void enablePictureCrop(boolean crop) {
            this.crop = crop;
        }

        public void setNeedCrop(boolean crop) {
            this.crop = crop;
        }

        public void setNeedUpload(boolean upload) {
            needUpload = upload;
        }

        /** The album picker shows no camera tile, so there is nothing to switch off. */
        public void setShowCamera(boolean showCamera) {
        }

        /**
         * The launcher is registered on the registry directly rather than through
         * registerForActivityResult, so this can be called at any time. That is why each callback
         * unregisters it by hand. The key is tied to this Picker instance.
         */
        public void openGallery(Context context) {
            if (!(activity instanceof ComponentActivity)) {
                return;
            }
            ComponentActivity host = (ComponentActivity) activity;
            String key = "ImageHandler_album_" + System.identityHashCode(this);
            // Drops a launcher from an earlier open whose result never arrived, so the same key is
            // not registered twice.
            unregister();
            if (maxCount > 1) {
                launcher = host.getActivityResultRegistry().register(key,
                        new ActivityResultContracts.GetMultipleContents(), uris -> {
                            unregister();
                            List<String> paths = new ArrayList<>();
                            for (Uri uri : uris) {
                                // The system picker cannot limit the count, so extra picks are
                                // dropped. For example, with 12 picked and maxCount 9, the first 9
                                // that copy successfully are kept.
                                if (paths.size() >= maxCount) break;
                                String path = copyToCache(uri);
                                if (path != null) paths.add(path);
                            }
                            // If nothing could be copied, no callback fires at all.
                            if (!paths.isEmpty()) handleImages(paths);
                        });
            } else {
                launcher = host.getActivityResultRegistry().register(key,
                        new ActivityResultContracts.GetContent(), uri -> {
                            unregister();
                            // A cancelled pick delivers a null uri.
                            String path = uri == null ? null : copyToCache(uri);
                            if (path != null) picked(path);
                        });
            }
            ((ActivityResultLauncher<String>) launcher).launch("image/*");
        }

        public void openAlbum(Context context) {
            openGallery(context);
        }

        public void picFromAlbum(Context context) {
            openGallery(context);
        }

        public void chooseImage(Context context) {
            openGallery(context);
        }

        public void open(Context context) {
            openGallery(context);
        }

        public void openPicker(Context context) {
            openGallery(context);
        }

        /**
         * The camera writes straight into a file created up front, passed to it as a FileProvider
         * content URI.
         */
        public void openCamera(Context context) {
            if (!(activity instanceof ComponentActivity)) {
                return;
            }
            File file = FileUtil.createImageFile(activity);
            if (file == null) {
                return;
            }
            unregister();
            launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "ImageHandler_camera_" + System.identityHashCode(this),
                    new ActivityResultContracts.TakePicture(), ok -> {
                        unregister();
                        // The result needs both a true result and a non-empty file before anything
                        // is handled.
                        if (Boolean.TRUE.equals(ok) && file.length() > 0) picked(file.getAbsolutePath());
                    });
            ((ActivityResultLauncher<Uri>) launcher).launch(FileProvider.getUriForFile(activity, AUTHORITY, file));
        }

        public void takePhoto(Context context) {
            openCamera(context);
        }

        public void startCapture(Activity activity) {
            openCamera(activity);
        }

        private void picked(String path) {
            // Cropping only runs on a CusBaseActivity; a null crop result ends the pick silently.
            if (crop && activity instanceof CusBaseActivity) {
                new ChooseMediaFileUtils().startCrop((CusBaseActivity) activity, path, cropped -> {
                    if (cropped != null) handleImages(Collections.singletonList(cropped));
                });
            } else {
                handleImages(Collections.singletonList(path));
            }
        }

        private void unregister() {
            if (launcher != null) {
                launcher.unregister();
                launcher = null;
            }
        }

        private String copyToCache(Uri uri) {
            // Each copy gets a new nanoTime-based .jpg name whatever the picked type.
            File out = new File(activity.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                // A null stream returns null, and the caller skips that item.
                if (in == null) return null;
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
                return out.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
