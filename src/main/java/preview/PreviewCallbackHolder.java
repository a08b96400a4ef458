package preview;

import app.ui.callback.PreviewCallback;

/**
 * The preview callback that knows the pager of the preview pages.
 */
public final class PreviewCallbackHolder implements PreviewCallback {
    public PhotoPagerState pagerState;
}
