/*
 * Declares an empty final class with no members or behavior.
 */
package com.rensarix.fino.base.image_support;

public final class ImageSupportConstants {

}
