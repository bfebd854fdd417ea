package com.rensarix.fino.base.image_support.imghandle.view;

import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo;

import java.util.List;

/**
 * 结合ImagePickerView使用
 * 自定义监听
 */
public abstract class SimpleImagePickerViewListener implements IImagePickerViewListener {

    /**
     * Empty defaults let subclasses override only what they need. onImageDeleted,
     * onAllUploaded and onImagesAdded have no default and stay abstract.
     */
    @Override
    public void onImageUploaded(ImageUploadInfo imageUploadInfo) {

    }

    @Override
    public void onUploadRetried(ImageUploadInfo imageUploadInfo) {

    }

    @Override
    public void onUploadFailed(ImageUploadInfo upInfo) {

    }

    /**
     * Defaults to false, so the picker opens its gallery unless a subclass overrides this.
     */
    @Override
    public boolean onAddClick() {
        return false;
    }

    /**
     * 当列表数量发生变化
     */
    @Override
    public void onListChanged(List<ImageUploadInfo> totalList) {

    }

    @Override
    public void onItemClick(List<ImageUploadInfo> totalList, int position) {

    }
}
