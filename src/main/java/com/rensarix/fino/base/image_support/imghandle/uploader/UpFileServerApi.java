/*
 * Holds upload category names and the relative signing endpoint path; EDITOR alone is not final,
 * so it can be reassigned at runtime.
 */
package com.rensarix.fino.base.image_support.imghandle.uploader;

public class UpFileServerApi {

    public static final String AVATAR = "avatar";

    public static final String INVOICE = "invoice";

    public static String EDITOR = "editor";

    public static final String SIGN_PATH = "/pub-svc-center/api/v1/file:sign";
}
