package app.textfield;

import android.view.View;

/**
 * The dropdown end icon: its arrow points up while the popup is showing.
 */
public final class DropdownDelegate {
    public View icon;
    public boolean popupShowing;
    public TextFieldListener textWatcher;

    public void updateDropdownIcon(boolean showing) {
        icon.setRotation(showing ? 180f : 0f);
    }
}
