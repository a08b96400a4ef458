/*
 * Indexes one file with the system media scanner: the constructor connects at once,
 * onMediaScannerConnected scans the path, or disconnects at once when it is empty, and
 * onScanCompleted disconnects, so each instance serves a single scan.
 */
package media.capture;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

  public final String path;

  public final MediaScannerConnection connection;

  public MediaScanner(FragmentActivity context, String path) {
    this.path = path;
    connection = new MediaScannerConnection(context.getApplicationContext(), this);
    connection.connect();
  }

  @Override public final void onMediaScannerConnected() {
    if (!TextUtils.isEmpty(path)) {
      connection.scanFile(path, null);
    } else {
      connection.disconnect();
    }
  }

  @Override public final void onScanCompleted(
    String path, Uri uri) {
    connection.disconnect();
  }

}
