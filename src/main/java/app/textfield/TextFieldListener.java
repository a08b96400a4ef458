package app.textfield;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches a field's text for its end-icon delegate: a dropdown field closes its popup icon state
 * when the text is edited.
 */
public final class TextFieldListener implements TextWatcher {
    public Object delegate;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (delegate instanceof DropdownDelegate) {
            ((DropdownDelegate) delegate).updateDropdownIcon(false);
        }
    }
}
