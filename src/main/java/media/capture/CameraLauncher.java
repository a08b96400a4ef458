/*
 * Launches the system camera for a picture selector fragment; requestPermission only asks the
 * fragment for the permissions listed in PermissionConstants. takePhoto returns early when d_2.u
 * reports true for the activity or no app handles the image-capture intent, then picks an output
 * target. When e_2.y() holds and no custom path is configured it inserts a new image row into
 * MediaStore and uses the returned content Uri; otherwise it gets a File from d_2.j and wraps it
 * in a FileProvider Uri. The chosen location is written to controller.cameraPath before the intent
 * is started with request code 909.
 */
package media.capture;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.bumptech.glide.e_2;
import com.luck.picture.lib.service.ForegroundService;

import permission.PermissionCallback;
import permission.PermissionConstants;
import util.TimeFormatter;
import app.picker.Controller;

import java.io.File;

public final class CameraLauncher implements PermissionCallback {
  public final PictureSelectorFragment view;

  public CameraLauncher(PictureSelectorFragment view) {
    this.view = view;
  }

  @Override public void requestPermission() {
    view.requestPermissions(PermissionConstants.permissions);
  }

  @Override public void takePhoto() {
    PictureSelectorFragment view = this.view;
    if (com.bumptech.glide.d_2.u(view.getActivity())) {
      return;
    }
    view.prepareCamera();
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (intent.resolveActivity(view.getActivity().getPackageManager())
      == null) {
      return;
    }
    view.getAppContext();
    String mimeType = ForegroundService.a;
    Context context = view.getAppContext();
    Controller controller = view.controller;
    // promptName stays empty when no file name is configured; otherwise the current milliseconds
    // are prefixed, so "a.jpg" becomes "<millis>_a.jpg".
    String promptName = TextUtils.isEmpty(controller.fileName) ?
      "" :
      System.currentTimeMillis() + "_" + controller.fileName;
    String runtimeDir, sdDir;
    Uri uri;
    if (e_2.y() &&
      TextUtils.isEmpty(controller.customPath)) {
      mimeType = controller.mimeType;
      runtimeDir = Environment.getExternalStorageState();
      context = context.getApplicationContext();
      final ContentResolver cr = context.getContentResolver();
      sdDir = com.bumptech.glide.c.R(System.currentTimeMillis());
      ContentValues values = new ContentValues(3);
      if (TextUtils.isEmpty(promptName)) {
        values.put(MediaStore.Audio.Media.DISPLAY_NAME,
          TimeFormatter.generateFileName("IMG_"));
      } else {
        // The extension is removed from the display name: for "123_a.jpg" the substring from the
        // last dot is ".jpg" and removing it leaves "123_a"; a name with no dot falls back to a
        // generated IMG_ name.
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, promptName.lastIndexOf(".") == -1 ?
          TimeFormatter.generateFileName("IMG_") :
          promptName.substring(0, promptName.lastIndexOf(".")));
      }
      // An empty or video MIME type is stored as image/jpeg.
      values.put(MediaStore.Audio.Media.MIME_TYPE, TextUtils.isEmpty(mimeType) || mimeType.startsWith("video") ? "image/jpeg" : mimeType);
      if (e_2.y()) {
        values.put(MediaStore.MediaColumns.DATE_TAKEN, sdDir);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
      }
      Uri[] result = new Uri[1];
      // The external image collection is used only when external storage reports mounted;
      // otherwise the row goes into the internal collection.
      if (runtimeDir.equals(Environment.MEDIA_MOUNTED)) {
        result[0] = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      } else {
        result[0] = cr.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
      }
      uri = result[0];
      // A failed insert leaves uri null, so cameraPath becomes an empty string and the check below
      // starts no intent.
      runtimeDir = uri != null ? uri.toString() : "";
      controller.cameraPath = runtimeDir;
    } else {
      File file = com.bumptech.glide.d_2.j(
        context, promptName, controller.outputPath,
        1, controller.customPath
      );
      runtimeDir = file.getAbsolutePath();
      controller.cameraPath = runtimeDir;
      // The authority is the package name plus ".luckProvider" and has to match a FileProvider
      // declared for this app, or getUriForFile throws.
      uri = FileProvider.getUriForFile(
        context, context.getPackageName() + ".luckProvider", file);
    }
    if (uri != null) {
      view.controller.getClass();
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      view.startForResult(intent, 909);
    }
  }

}
