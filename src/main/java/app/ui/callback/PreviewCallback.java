package app.ui.callback;

/**
 * What a picture preview (MagicalView.w) reports to; PreviewCallbackHolder carries its pager.
 */
public interface PreviewCallback {
}
