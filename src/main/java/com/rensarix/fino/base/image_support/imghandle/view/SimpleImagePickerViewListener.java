package com.rensarix.fino.base.image_support.imghandle.view;

import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo;

import java.util.List;

/**
 * 结合ImagePickerView使用
 * 自定义监听
 */
public abstract class SimpleImagePickerViewListener implements IImagePickerViewListener {

    /**
     * Empty defaults let subclasses override only what they need. onImageReplaced,
     * onSelectionChanged and onUploadFinished have no default and stay abstract.
     */
    @Override
    public void onImageAdded(ImageUploadInfo imageUploadInfo) {

    }

    @Override
    public void onImageRemoved(ImageUploadInfo imageUploadInfo) {

    }

    @Override
    public void onImageClick(ImageUploadInfo upInfo) {

    }

    /**
     * Defaults to false, so the listener reports not editable unless a subclass overrides this.
     */
    @Override
    public boolean isEditable() {
        return false;
    }

    /**
     * 当列表数量发生变化
     */
    @Override
    public void onListChanged(List<ImageUploadInfo> totalList) {

    }

    @Override
    public void onPositionChanged(List<ImageUploadInfo> totalList, int dist) {

    }
}
