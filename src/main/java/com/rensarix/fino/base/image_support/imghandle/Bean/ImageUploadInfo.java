package com.rensarix.fino.base.image_support.imghandle.Bean;

import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask;

/**
 * An image or file to upload, with the attachment id and type it gets on the server side.
 */
public class ImageUploadInfo extends UploadTask {
    private String attachmentId;
    private String attachmentType;

    public ImageUploadInfo() {
        super();
    }

    public ImageUploadInfo(String path) {
        super(path);
        setSrcPath(path);
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }
}
