package com.rensarix.fino.base.image_support.imghandle.view;

import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo;

import java.util.List;

/**
 * 结合ImagePickerView使用的监听
 */
public interface IImagePickerViewListener {

    /**
     * 某张图片被加入到关联的ImgPicker
     */
    void onImageAdded(ImageUploadInfo imageUploadInfo);

    /**
     * 某张图片被移除
     */
    void onImageRemoved(ImageUploadInfo imageUploadInfo);

    /**
     * 视图的图片被点击
     */
    void onImageClick(ImageUploadInfo upInfo);

    /**
     * Receives the whole current list, not only the item that changed.
     */
    void onListChanged(List<ImageUploadInfo> totalList);

    void onPositionChanged(List<ImageUploadInfo> totalList, int step);

    void onImageReplaced(List<ImageUploadInfo> totalList, ImageUploadInfo insteadInfo);

    /**
     * Receives only the selected items, unlike the other list callbacks.
     */
    void onSelectionChanged(List<ImageUploadInfo> selectedList);

    boolean isEditable();

    void onUploadFinished(List<ImageUploadInfo> list);
}
