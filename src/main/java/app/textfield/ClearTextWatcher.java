package app.textfield;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the field has text and hides it when empty.
 */
public final class ClearTextWatcher implements TextWatcher {
    public final ClearTextDelegate delegate;

    public ClearTextWatcher(ClearTextDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        delegate.setIconVisible(s.length() > 0);
    }
}
