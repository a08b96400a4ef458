/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): the
 * selector's screen, as far as the camera launch (CameraLauncher) uses it.
 */
package media.capture;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.picker.Controller;

public class PictureSelectorFragment extends Fragment {
    public static final int PERMISSION_REQUEST = 1;

    public final Controller controller = new Controller();

    public Context getAppContext() {
        return requireContext().getApplicationContext();
    }

    /** Runs before the camera opens; the selector's foreground service is not run here. */
    public void prepareCamera() {
    }

    public void requestPermissions(String[] permissions) {
        requestPermissions(permissions, PERMISSION_REQUEST);
    }

    public void startForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
