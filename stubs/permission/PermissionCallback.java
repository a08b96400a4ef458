/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): what
 * runs before and after the camera permission is granted.
 */
package permission;

public interface PermissionCallback {
    void requestPermission();

    void takePhoto();
}
