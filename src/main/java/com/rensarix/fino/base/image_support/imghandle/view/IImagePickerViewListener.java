package com.rensarix.fino.base.image_support.imghandle.view;

import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo;

import java.util.List;

/**
 * 结合ImagePickerView使用的监听
 */
public interface IImagePickerViewListener {

    /**
     * 某张图片上传成功
     */
    void onImageUploaded(ImageUploadInfo imageUploadInfo);

    /**
     * 上传失败的图片点了重试，已重新加入上传
     */
    void onUploadRetried(ImageUploadInfo imageUploadInfo);

    /**
     * 某张图片上传失败
     */
    void onUploadFailed(ImageUploadInfo upInfo);

    /**
     * Receives the whole current list, not only the item that changed.
     */
    void onListChanged(List<ImageUploadInfo> totalList);

    void onItemClick(List<ImageUploadInfo> totalList, int position);

    void onImageDeleted(List<ImageUploadInfo> totalList, ImageUploadInfo deletedInfo);

    /**
     * Every item has finished uploading; receives the whole current list.
     */
    void onAllUploaded(List<ImageUploadInfo> totalList);

    /**
     * The add tile was tapped. Returning false lets the picker open its gallery.
     */
    boolean onAddClick();

    void onImagesAdded(List<ImageUploadInfo> list);
}
