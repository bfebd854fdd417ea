/*
 * Holds a single shared constant naming an image directory path.
 */
package com.rensarix.fino.base.image;

public class BaseImageLoaderManager {


    public static final String IMAGE_DIR = "/img";



}
