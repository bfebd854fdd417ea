/*
 * Holds one folder of phone images for a photo picker (name, path, cover image and its images);
 * two Folder objects count as equal when their path strings match.
 */
package com.rensarix.fino.base.image_support.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 全部手机图片 文件夹 - PhotoPicker
 */
public class Folder {
    public String name; //当前文件夹的名字
    public String path; //当前文件夹的路径
    public Image cover; //当前文件夹需要要显示的缩略图
    public List<Image> images;   //当前文件夹下所有图片的集合

    @Override
    public boolean equals(Object o) {
        try {
            Folder folder = (Folder) o;
            return TextUtils.equals(folder.path, path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
