/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): the
 * selector's settings for one session, as the camera launch reads and writes them.
 */
package app.picker;

public final class Controller {
    /** A name for the camera's file; empty for a generated one. */
    public String fileName;
    /** A folder for the camera's file; empty for the app's pictures folder. */
    public String customPath;
    /** MIME type of the picture to take; empty means image/jpeg. */
    public String mimeType;
    /** Suffix of a generated camera file name, e.g. ".jpg"; empty means ".jpg". */
    public String outputPath;
    /** Where the camera writes its picture: a content Uri or a file path. */
    public String cameraPath;
    /** The session's selection settings; the album list needs them before it shows a row. */
    public Object spec;
    /** The album now chosen in the album list, or null. */
    public app.model.GroupInfo selected;
}
