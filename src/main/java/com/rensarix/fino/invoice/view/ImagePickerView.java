/*
 * Wraps an image list view in a layout and routes its add tile through a source-choice dialog.
 * Tapping add builds a SelectFileDialog of the current selectType. The camera choice starts
 * capture, and the album choice asks the list to pick files. The file choice requests storage
 * access and then opens FileSelectActivity, whose chosen path comes back to the list for upload.
 * The remaining public methods mostly forward settings and queries to that same recycler view, so
 * they rely on initView, which both constructors run.
 */
package com.rensarix.fino.invoice.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo;
import com.rensarix.fino.base.image_support.imghandle.view.SimpleImagePickerViewListener;
import com.rensarix.fino.base.permission.PermissionUtils;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.dialog.SelectFileDialog;
import com.rensarix.fino.invoice.model.FileInfo;
import com.rensarix.fino.invoice.ui.file.FileSelectActivity;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class ImagePickerView extends LinearLayout {

    /**
     * Inflated child that holds and uploads the images; it is set once in initView and read by
     * most public methods.
     */
    private ImagePickerRecyclerView recyclerView;
    private SelectFileDialog fileDialog;
    /**
     * Passed to FileSelectActivity each time the file browser opens, so a change affects only
     * later openings.
     */
    private boolean filterPdf;
    private int selectType = 1;


    public ImagePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImagePickerView(Context context) {
        super(context);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Inflates item_imagepick with this view as parent, so the layout's children attach here
        // and findViewById below can reach the recycler.
        XMLParseInstrumentation.inflate(LayoutInflater.from(getContext()), R.layout.item_imagepick, this);
        recyclerView = findViewById(R.id.imagepick_recycler);
        recyclerView.setDragTouch(false);
        // Default cap of 30 images; setMaxCount can replace it later.
        recyclerView.setMaxCount(30);

        recyclerView.setImagePickViewListener(new SimpleImagePickerViewListener() {


            @Override
            public void onImageDeleted(List<ImageUploadInfo> images, ImageUploadInfo deletedImage) {
            }

            @Override
            public void onAllUploaded(List<ImageUploadInfo> images) {
            }

            @Override
            public void onImagesAdded(List<ImageUploadInfo> images) {
            }

            @Override
            public boolean onAddClick() {
                // This add-tile hook always returns true. Each call builds a new dialog and stores
                // it in fileDialog, so later dismiss calls act on the latest dialog. selectType is
                // 1 by default and 3 after setNotFileSelect(true).
                fileDialog = SelectFileDialog.create(selectType);
                // which is one of the dialog's TYPE_ constants; a value matching none of the three
                // cases does nothing and leaves the dialog open.
                fileDialog.setCallback((which, photoPicker) -> {
                    switch (which) {
                        case SelectFileDialog.TYPE_CAMERA:
                            // openPicker dismisses the dialog itself, which is why this case has
                            // no dismiss call of its own.
                            openPicker();
                            break;
                        case SelectFileDialog.TYPE_ALBUM:
                            recyclerView.pickFiles();
                            fileDialog.dismiss();
                            break;
                        case SelectFileDialog.TYPE_FILE:
                            requestStoragePermission();
                            fileDialog.dismiss();
                            break;
                    }
                });
                // The cast requires the view's context to be an AppCompatActivity; any other
                // context throws ClassCastException here.
                fileDialog.showSafely(((AppCompatActivity) getContext()).getSupportFragmentManager());
                return true;
            }


        });

        // Goes through the override below, which forwards to the recycler, so this call must come
        // after recyclerView is assigned.
        setNestedScrollingEnabled(false);

    }

    /**
     * Callback from FileSelectActivity: a null result is ignored, otherwise the single path is
     * wrapped in a one-element list because uploadFiles takes a list.
     */
    private void addFileInfo(FileInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        images.add(fileInfo.getPath());
        recyclerView.uploadFiles(images);
    }

    /**
     * Declared to return Unit so it matches a Kotlin function type when passed as a method
     * reference in requestStoragePermission.
     */
    private Unit startFileSelect() {
        FileSelectActivity.toActivity(getContext(), filterPdf, this::addFileInfo);
        return null;
    }

    /**
     * Asks for MANAGE_EXTERNAL_STORAGE with two prompt texts and a rationale, and hands
     * startFileSelect over as the next step; onPermissionGranted reaches the same step directly.
     */
    private void requestStoragePermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        PermissionUtils.INSTANCE.requestPermissions(this.getContext(),
                permissions,
                "请到设置界面允许文件读取权限操作",
                "存储权限使用说明",
                "青橙申请存储权限以便您能实现发票录入、上传头像或单据附件存储等功能。拒绝或取消授权不影响使用其他服务",
                this::startFileSelect);
    }

    public ImagePickerRecyclerView getImagePickerRecyclerView() {
        return recyclerView;
    }

    public List<ImageUploadInfo> getImages() {
        return recyclerView.getImages();
    }

    public void setSelectable(boolean selectable) {
        // Inverse of setViewOnly: setSelectable(false) and setViewOnly(true) both make the list
        // read-only.
        recyclerView.setReadOnly(!selectable);
    }


    /**
     * 检查所有图片是否上传完成
     */
    public boolean isUploadComplete() {
        return recyclerView.isAllUploaded();
    }

    /**
     * 销毁的时候将events取消监听
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        // After this, openPicker cannot run until onAddClick has built a new dialog, because it
        // dereferences fileDialog.
        fileDialog = null;
        if (recyclerView != null) {
            recyclerView.cancelUpload();
        }
    }

    public void setAddPath(String addPath) {
        recyclerView.setAddPath(addPath);
    }

    public void setDragTouch(boolean dragTouch) {
        recyclerView.setDragTouch(dragTouch);
    }

    public void setFilterPdf(boolean filterPdf) {
        this.filterPdf = filterPdf;
    }

    public void setGridCount(int count) {
        recyclerView.setGridCount(count);
    }

    public void setListImage(List<ImageUploadInfo> listImage) {
        recyclerView.setListImage(listImage);
    }

    public void setMaxCount(int maxCount) {
        recyclerView.setMaxCount(maxCount);
    }

    public int getMaxCount() {
        return recyclerView.getMaxCount();
    }

    /** Shows the images only: no add tile, no delete. */
    public void setViewOnly(boolean viewOnly) {
        recyclerView.setReadOnly(viewOnly);
    }

    /** The host got the storage permission: go on to the file browser. */
    public void onPermissionGranted() {
        startFileSelect();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    /**
     * Passing false leaves selectType as it is, so once switched there is no way back to type 1.
     */
    public void setNotFileSelect(boolean notFileSelect) {
        if (notFileSelect) {
            selectType = 3;
        }
    }

    public void openPicker() {
        // Casts the context to Activity for the capture; a dialog must already exist because
        // fileDialog is dismissed right after.
        recyclerView.startCapture((Activity) getContext());
        fileDialog.dismiss();
    }


}
