/*
 * Declares how to start an activity, either plainly or with a request code for a result.
 */
package app.intent;

import android.content.Intent;

public interface ActivityLauncher {

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

}
