package app.textfield;

import android.view.View;

/**
 * The clear-text end icon: shown while the field has text.
 */
public final class ClearTextDelegate {
    public View icon;
    public ClearTextWatcher textWatcher;

    public void setIconVisible(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
