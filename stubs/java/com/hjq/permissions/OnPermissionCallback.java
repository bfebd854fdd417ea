// Stand-in for XXPermissions (com.hjq.permissions), which Maven Central does not serve: the result of
// a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions are those granted; allGranted is true when every requested one was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions are those denied; doNotAskAgain is true when one of them was denied for good. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
