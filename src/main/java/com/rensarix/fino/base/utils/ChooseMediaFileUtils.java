/*
 * Gets a local file path for a photo taken with the camera, an image picked from the gallery, or
 * any document picked through the system chooser, with an optional crop step for images.
 * showChooseDialog builds a two-item popup once; each item asks for a permission and then runs
 * goToCamera or chooseImage. Each flow registers an ActivityResultLauncher on the activity's
 * registry and launches it. Its result handler unregisters the launcher and reports a path through
 * CallBack, going through startCrop first when needCrop is set. Content URIs are copied into a new
 * folder named by a timestamp under the external cache so that a real path can be handed back.
 * Each launcher field holds only the latest registration, and a new request unregisters the
 * previous one first.
 */
package com.rensarix.fino.base.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.utils.Utils;
import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.CusBaseActivity;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.image_support.ClipImgActivity;
import com.rensarix.fino.base.permission.PermissionUtils;
import com.rensarix.fino.base.popupwindow.BasePopupWindow;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChooseMediaFileUtils {
    public static final String TAG = "ChooseMediaFileUtils";
    /**
     * Built on the first showChooseDialog call and reused after that, so its menu actions keep the
     * activity, needCrop and callBack captured in that first call.
     */
    private BasePopupWindow popupWindow;
    /**
     * Each launcher field keeps the current registration so that the next request, or the result
     * handler itself, can unregister it.
     */
    private ActivityResultLauncher cameraLauncher;
    private ActivityResultLauncher chooseImgLauncher;
    private ActivityResultLauncher pdfLauncher;
    private ActivityResultLauncher cropLauncher;

    /**
     * Returns a FileProvider content URI for a newly created image file, or null when
     * FileUtil.createImageFile returns none.
     */
    private Uri getCameraImageUri(CusBaseActivity cusBaseActivity) {
        File image = FileUtil.createImageFile(cusBaseActivity);
        if (image == null) {
            return null;
        }
        return toFileUri(cusBaseActivity, image.getAbsolutePath());
    }

    /**
     * Maps the path to a content URI through FileProvider under the fixed authority. The authority
     * must match a provider declared for the app, and the path must lie inside that provider's
     * configured roots. Any exception, such as a path outside those roots, gives null.
     */
    private Uri toFileUri(CusBaseActivity cusBaseActivity, String filePath) {
        try {
            return FileProvider.getUriForFile(
                    cusBaseActivity,
                    "com.rensarix.fino.fileProvider",
                    new File(filePath)
            );
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Creates the target file first, then launches TakePicture with that file's content URI. The
     * camera app writes into that file, so the handler reports cameraPath and does not read
     * returned data. If createImageFile returns null, the exception is swallowed and nothing is
     * launched.
     */
    private void goToCamera(CusBaseActivity cusBaseActivity, boolean needCrop, CallBack callBack) {
        try {
            File cameraPath = FileUtil.createImageFile(cusBaseActivity);
            Logger.i(TAG, "goToCamera  : " + cameraPath.getAbsolutePath());
            String launcherName = cusBaseActivity.getClass().getSimpleName() + "_Camera";
            if (cameraLauncher != null) {
                cameraLauncher.unregister();
            }
            // The key ends with the activity's class name, so different activities get distinct
            // keys. The key-based register form is not tied to a lifecycle, which is why the
            // handler unregisters the launcher itself.
            cameraLauncher = cusBaseActivity.getActivityResultRegistry().register(launcherName,
                    new ActivityResultContracts.TakePicture(), ok -> {
                        if (cameraLauncher != null) {
                            cameraLauncher.unregister();
                        }
                        // ok is false when the user backs out or the capture fails, and then no
                        // callback is made. With needCrop, the cropped path is reported, still
                        // tagged CAMERA.
                        if (ok) {
                            if (callBack != null) {
                                if (needCrop) {
                                    startCrop(cusBaseActivity, cameraPath.getAbsolutePath(), new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            callBack.onMediaSelected(MediaType.CAMERA, value, null);
                                        }
                                    });
                                } else {
                                    callBack.onMediaSelected(MediaType.CAMERA, cameraPath.getAbsolutePath(), null);
                                }
                            }
                        }
                    }
            );
            Uri photoURI = toFileUri(cusBaseActivity, cameraPath.getAbsolutePath());
            // The URI passed to launch is where the camera app should write the full-size image.
            cameraLauncher.launch(photoURI);
        } catch (Exception e) {
        }
    }

    private void chooseImage(CusBaseActivity cusBaseActivity, boolean needCrop, CallBack callBack) {
        try {
            String launcherName = cusBaseActivity.getClass().getSimpleName() + "_ChooseImg";
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");

            if (chooseImgLauncher != null) {
                chooseImgLauncher.unregister();
            }

            chooseImgLauncher = cusBaseActivity.getActivityResultRegistry().register(launcherName,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        if (chooseImgLauncher != null) {
                            chooseImgLauncher.unregister();
                        }
                        // A cancelled pick comes back with no data intent or no URI and ends here
                        // without a callback.
                        if (result == null) {
                            return;
                        }
                        if (result.getData() == null) {
                            return;
                        }
                        Uri uri = result.getData().getData();
                        if (uri == null) {
                            return;
                        }
                        String filePath = null;
                        // For content URIs, the display name is read from the first row of the
                        // query, and the stream is copied into a new folder named by the current
                        // time in milliseconds under the external cache, e.g.
                        // <externalCache>/<millis>/photo.jpg. The caller gets a real file path
                        // even when the provider exposes no file. If the query has no row,
                        // filePath stays null and the flow still goes on to the callback.
                        if (uri.getScheme().equals("content")) {
                            ContentResolver contentResolver = cusBaseActivity.getContentResolver();
                            Cursor cursor = contentResolver.query(uri, null, null, null, null);
                            if (cursor.moveToFirst()) {
                                @SuppressLint("Range") String filename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                InputStream inputStream = null;
                                OutputStream outputStream = null;
                                try {
                                    inputStream = contentResolver.openInputStream(uri);
                                    //创建自己的文件夹
                                    String tempCacheDir =
                                            cusBaseActivity.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis();
                                    File system = new File(tempCacheDir);
                                    if (!system.exists()) {
                                        system.mkdir();
                                    }
                                    //在自己的文件夹创建相要保存的文件
                                    File file = new File(system.getPath(), new File(filename).getName());
                                    // getName() keeps only the last segment of the display name,
                                    // so a name that contains slashes still places the copy
                                    // directly inside the new folder.
                                    outputStream = new FileOutputStream(file);
                                    //inputStream 转 outputStream
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                        // FileUtils.copy exists only from API 29 (Q), so older
                                        // devices use the local copyStream loop instead.
                                        FileUtils.copy(inputStream, outputStream);
                                    } else {
                                        copyStream(inputStream, outputStream);
                                    }
                                    //拿到文件的路径了
                                    filePath = file.getAbsolutePath();
                                    outputStream.close();
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            cursor.close();
                        } else if (!TextUtils.isEmpty(uri.getAuthority())) {
                            // A URI that has an authority but another scheme is looked up through
                            // the legacy DATA column. If that column is absent, getColumnIndex
                            // gives -1 and getString throws; the catch closes the cursor and shows
                            // a toast instead of calling back.
                            Cursor cursor = cusBaseActivity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                                    null, null, null);
                            if (null == cursor) {
                                Logger.i(TAG, "FuncItemAction  : 未找到图片");
                                return;
                            }
                            cursor.moveToFirst();
                            try {
                                filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                                cursor.close();
                            } catch (Exception e) {
                                cursor.close();
                                Logger.i(TAG, "FuncItemAction  : 图片超出权限选择范围");
                                ToastUtils.showLong("超出设置图片选择范围");
                                return;
                            }
                        } else {
                            filePath = uri.getPath();
                        }
                        // filePath can still be null here, for example after an IOException during
                        // the copy. Without crop it is passed on as null. With needCrop, new
                        // File(null) inside startCrop throws into that method's catch, so no
                        // callback follows. Cropped gallery picks are reported as CAMERA, and
                        // uncropped ones as IMG.
                        if (callBack != null) {
                            //从相册选择的需要再裁剪
                            if (needCrop) {
                                startCrop(cusBaseActivity, filePath, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        callBack.onMediaSelected(MediaType.CAMERA, value, null);
                                    }
                                });
                            } else {
                                callBack.onMediaSelected(MediaType.IMG, filePath, null);
                            }
                        }
                    }
            );
            chooseImgLauncher.launch(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the popup at the centre of the activity's root view on every call. Each item first
     * dismisses the popup, then gives its flow to PermissionUtils as the function to run for the
     * camera or storage permission. Any exception while building or showing the popup is
     * swallowed.
     */
    public void showChooseDialog(CusBaseActivity base, boolean needCrop, CallBack callBack) {
        try {
            if (popupWindow == null) {
                popupWindow = new BasePopupWindow(base);
                popupWindow.addMenuItem(base.getString(R.string.txt_choose_camera), v -> {
                    // The MethodInfo enter and end calls wrap the whole click body, including the
                    // permission request.
                    MethodInfo.onClickEventEnter(v, ChooseMediaFileUtils.class);
                    popupWindow.dismiss();
                    PermissionUtils.INSTANCE.requestCameraPermission(
                            base,
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    invokeCamera(base, needCrop, callBack);
                                    return null;
                                }
                            }
                    );
                    MethodInfo.onClickEventEnd();
                }
                );
                popupWindow.addMenuItem(base.getString(R.string.txt_choose_image), v -> {
                    MethodInfo.onClickEventEnter(v, ChooseMediaFileUtils.class);
                    popupWindow.dismiss();
                    PermissionUtils.INSTANCE.requestStoragePermission(
                            base,
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    invokeGallery(base, needCrop, callBack);
                                    return null;
                                }
                            }
                    );
                    MethodInfo.onClickEventEnd();
                }
                );
            }
            popupWindow.showAtCenter(base.getCusRootView());
        } catch (Exception e) {
        }
    }

    /**
     * Lets the user pick any openable document and reports its path with a null MediaType, with no
     * crop step. The second setType replaces the first, so every file type is offered. The
     * launcher is registered under the fixed key select_pdf.
     */
    public void choosePdf(FragmentActivity base, CallBack callBack) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 设置类型为"application/pdf"
        intent.setType("application/pdf");
        // 如果要同时支持PDF文件和其他类型的文件，可以使用这行替代上面一行
        intent.setType("*/*");
        // 只显示可打开的文件
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (pdfLauncher != null) {
            pdfLauncher.unregister();
        }

        // The handler unregisters first, then resolves the URI by the same three routes as
        // chooseImage, including the copy into a timestamped cache folder and the image DATA
        // column lookup for non-content URIs.
        pdfLauncher = base.getActivityResultRegistry().register("select_pdf", new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (pdfLauncher != null) {
                        pdfLauncher.unregister();
                    }
                    if (result.getData() == null) {
                        return;
                    }
                    Uri uri = result.getData().getData();
                    if (uri == null) {
                        return;
                    }
                    String filePath = null;
                    if (uri.getScheme().equals("content")) {
                        ContentResolver contentResolver = base.getContentResolver();
                        Cursor cursor = contentResolver.query(uri, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            @SuppressLint("Range") String filename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                            InputStream inputStream = null;
                            OutputStream outputStream = null;
                            try {
                                inputStream = contentResolver.openInputStream(uri);
                                //创建自己的文件夹
                                String tempCacheDir =
                                        base.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis();
                                File system = new File(tempCacheDir);
                                if (!system.exists()) {
                                    system.mkdir();
                                }
                                //在自己的文件夹创建相要保存的文件
                                File file = new File(system.getPath(), new File(filename).getName());
                                outputStream = new FileOutputStream(file);
                                //inputStream 转 outputStream
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                    FileUtils.copy(inputStream, outputStream);
                                } else {
                                    copyStream(inputStream, outputStream);
                                }
                                //拿到文件的路径了
                                filePath = file.getAbsolutePath();
                                outputStream.close();
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        cursor.close();
                    } else if (!TextUtils.isEmpty(uri.getAuthority())) {
                        Cursor cursor = base.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                                null, null, null);
                        if (null == cursor) {
                            Logger.i(TAG, "FuncItemAction  : 未找到图片");
                            return;
                        }
                        cursor.moveToFirst();
                        try {
                            filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            cursor.close();
                        } catch (Exception e) {
                            cursor.close();
                            Logger.i(TAG, "FuncItemAction  : 图片超出权限选择范围");
                            ToastUtils.showLong("超出设置图片选择范围");
                            return;
                        }
                    } else {
                        filePath = uri.getPath();
                    }
                    if (callBack != null) {
                        callBack.onMediaSelected(null, filePath, null);
                    }
                }
        );
        pdfLauncher.launch(intent);
    }

    /**
     * Copies in chunks of up to 8192 bytes until read returns -1. For example, a 20,000-byte
     * stream is often written as 8192, 8192 and 3616 bytes. It neither flushes nor closes either
     * stream, which the callers do.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * Entry point run by the camera item's permission callback.
     */
    private void invokeCamera(CusBaseActivity cusBaseActivity, boolean needCrop, CallBack callBack) {
        goToCamera(cusBaseActivity, needCrop, callBack);
    }

    /**
     * Entry point run by the gallery item's permission callback.
     */
    private void invokeGallery(CusBaseActivity cusBaseActivity, boolean needCrop, CallBack callBack) {
        chooseImage(cusBaseActivity, needCrop, callBack);
    }

    /**
     * Creates an output file and its content URI, then builds a crop intent for picPath. It grants
     * read and write on the output URI to every activity that resolves that intent. It then hands
     * picPath and a newly registered launcher to ClipImgActivity.ToActivity. The callback receives
     * the path of the cropped image.
     */
    public void startCrop(CusBaseActivity cusBaseActivity, String picPath, ValueCallback<String> callback) {
        try {
            File outPutFile = FileUtil.createImageFile(cusBaseActivity);
            Uri outPutUri = toFileUri(cusBaseActivity, outPutFile.getAbsolutePath());
            Intent intent = new Intent("com.android.camera.action.CROP");

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            File file = new File(picPath);
            // A missing source returns with no callback. A null picPath throws instead and ends in
            // the catch below.
            if (!file.exists()) {
                return;
            }
            // 设置数据
            intent.setDataAndType(toFileUri(cusBaseActivity, picPath), "image/*");
            // 设置裁剪
            intent.putExtra("crop", "true");
            // aspectX , aspectY : 宽高的比例
            intent.putExtra("scale", "true");// 拉伸范围内
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("output", outPutUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            intent.putExtra("return-data", false);

            // Each handler of the crop intent gets URI grants, because FileProvider URIs cannot be
            // read or written by other apps without them.
            List<ResolveInfo> resInfoList = Utils.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                Utils.getContext().grantUriPermission(packageName, outPutUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            String launcherName = cusBaseActivity.getClass().getSimpleName() + "_img_crop";

            if (cropLauncher != null) {
                cropLauncher.unregister();
            }
            Logger.i(TAG, "startPhotoZoom  picPath : " + picPath);
            Logger.i(TAG, "startPhotoZoom  Uri : " + outPutUri.getPath());
            // The launcher is registered inside the call and assigned to cropLauncher in the same
            // expression, so its handler can unregister it.
            ClipImgActivity.ToActivity(cusBaseActivity, picPath, cropLauncher = cusBaseActivity.getActivityResultRegistry().register(launcherName,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        if (cropLauncher != null) {
                            cropLauncher.unregister();
                        }
                        // Only a RESULT_OK result whose data carries a non-empty path extra
                        // reaches the callback. A cancel, missing data or an empty path produces
                        // no callback.
                        if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            String path = result.getData().getStringExtra("path");
                            if (path != null && !"".equals(path)) {
                                if (callback != null) {
                                    callback.onReceiveValue(path);
                                }
                                Logger.i(TAG, "startPhotoZoom  : " + outPutFile.getAbsolutePath());
                            }
                        } else if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null &&
                                result.getData().getData() != null
                        ) {
                            if (callback != null) {
                                callback.onReceiveValue(outPutFile.getAbsolutePath());
                            }
                            Logger.i(TAG, "startPhotoZoom  : " + outPutFile.getAbsolutePath());
                        }
                    }
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tag passed to CallBack. Uncropped gallery picks report IMG, camera shots and any cropped
     * result report CAMERA, and document picks pass null.
     */
    public enum MediaType {
        IMG, CAMERA, VIDEO
    }

    /**
     * Receives the chosen path. Every call in these flows passes null for thumbBitmap, and
     * filePath can be null when resolving the URI failed.
     */
    public interface CallBack {
        void onMediaSelected(MediaType mediaType, String filePath, Bitmap thumbBitmap);
    }
}
