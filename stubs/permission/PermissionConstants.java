/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): the
 * permissions the camera needs.
 */
package permission;

import android.Manifest;

public final class PermissionConstants {
    public static final String[] permissions = {Manifest.permission.CAMERA};

    private PermissionConstants() {
    }
}
