/*
 * Applies a length typed into the activity's value field when the keyboard's Done action fires. It
 * hides the keyboard and converts the text to centimetres according to unitMode. It then splits
 * the length into whole segments and a remainder, scrolls the three ruler images by the matching
 * pixel amount and redraws the ruler. The event is always reported as not consumed.
 */
package app.luban.listeners;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.prilavik.calendar.R;
import com.prilavik.calendar.luban.LuBanActivity;

public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final LuBanActivity activity;

    public InputEditorActionListener(LuBanActivity luBanActivity) {
        this.activity = luBanActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((InputMethodManager)((Context)this.activity.getApplicationContext()).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.valueInput.getWindowToken(), 0);
            if (this.activity.valueInput.getText().length() > 0) {
                float value = 0.0F;
                try {
                    // Centimetres are used as typed and millimetres are divided by ten, so "250"
                    // in mm becomes 25.0. Any other unit leaves value at 0, and unparsable text
                    // returns without moving the ruler.
                    if (this.activity.unitMode.equals("cm")) {
                        value = Float.parseFloat(this.activity.valueInput.getText().toString());
                    } else if (this.activity.unitMode.equals("mm")) {
                        value = Float.parseFloat(this.activity.valueInput.getText().toString()) / 10.0F;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
                if (value > 100000.0F) {
                    Toast.makeText((Context)this.activity, this.activity.getResources().getString(R.string.toast_outofrange), 0).show();
                } else {
                    // Splits the length into whole segments and a remainder: with 100 and
                    // pixelsPerUnit 42.9, deltaSize is 2 and finalValue is 14.2. The same split of
                    // currentValue gives the part already shown.
                    int deltaSize = (int) (value / this.activity.pixelsPerUnit);
                    float finalValue = value - ((float)deltaSize * this.activity.pixelsPerUnit);
                    int stepOffset = (int) (this.activity.currentValue / this.activity.pixelsPerUnit);
                    float currentOffsetValue = this.activity.currentValue - ((float)stepOffset * this.activity.pixelsPerUnit);
                    // Converts the remainder difference to pixels by scaling with rulerWidth per
                    // pixelsPerUnit, then scrolls by that relative amount from the images' present
                    // position.
                    float finalOffsetScroll = ((float) LuBanActivity.rulerWidth / this.activity.pixelsPerUnit) * (finalValue - currentOffsetValue);
                    Log.d("AAAAA", "" + value);
                    this.activity.offset = deltaSize;
                    this.activity.topImage.scrollBy((int)finalOffsetScroll, 0);
                    this.activity.middleImage.scrollBy((int)finalOffsetScroll, 0);
                    this.activity.bottomImage.scrollBy((int)finalOffsetScroll, 0);
                    this.activity.pixelOffset += finalOffsetScroll;
                    this.activity.updateRuler(this.activity.pixelOffset, this.activity.valueInput.getText().toString(), finalValue);
                }
            }
        }
        return false;
    }
}
