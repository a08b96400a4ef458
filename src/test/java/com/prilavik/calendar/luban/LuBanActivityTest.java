package com.prilavik.calendar.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The ruler screen as a user works it: a typed length shows its palace and section on each ruler
 * and a tap on the reading opens their meanings from thuoc_lo_ban.sqlite; dragging and the unit
 * switch move and convert the reading.
 */
@RunWith(RobolectricTestRunner.class)
public class LuBanActivityTest {

    @Test
    public void typedLengthsReadOnBothRulersAndTheirMeaningsComeFromTheDatabase() {
        LuBanActivity act = Robolectric.buildActivity(LuBanActivity.class).setup().get();
        idle();

        // Ding-Lan ruler (shown first): 45 cm is 6.2 cm into the second 38.8 cm cycle.
        assertEquals("45 厘米 : 害 · 死绝", type(act, "45"));
        String meaning = meaning(act);
        assertTrue(meaning, meaning.contains("害字为凶，主灾病口舌、诸事不宁。"));
        assertTrue(meaning, meaning.contains("「死绝」为凶"));

        // Luban ruler: 50 cm is 7.1 cm into the second 42.9 cm cycle.
        touch(act.rightArrow, 0f);
        idle();
        assertEquals("50 厘米 : 病 · 公事", type(act, "50"));
        meaning = meaning(act);
        assertTrue(meaning, meaning.contains("病字为凶，主家人多病、运势不顺。"));
        assertTrue(meaning, meaning.contains("「公事」为凶"));

        // An empty length, or a lone decimal point, changes nothing.
        assertEquals("50 厘米 : 病 · 公事", type(act, ""));
        assertEquals("50 厘米 : 病 · 公事", type(act, "."));

        // Dragging 100 px left moves the reading on by 100 / 2000 of the 42.9 cm ruler.
        float before = act.currentValue;
        drag(act.touchArea, 300f, 200f);
        assertEquals(before + 2.145f, act.currentValue, 0.01f);
        assertEquals(LuBanActivity.formatNumber(1, act.currentValue), act.valueInput.getText().toString());

        act.mmRadio.performClick();
        assertEquals(Math.round(act.currentValue * 10) + " 毫米", act.centerLabel.getText().toString());
    }

    private static String type(LuBanActivity act, String length) {
        act.valueInput.setText(length);
        act.valueInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return act.previewText.getText().toString();
    }

    private static String meaning(LuBanActivity act) {
        touch(act.previewText, 0f);
        idle();
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("BinhGiaiDialog");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        String text = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        idle();
        return text;
    }

    private static void touch(View view, float x) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x));
    }

    private static void drag(View view, float from, float to) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, to));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to));
    }

    private static MotionEvent event(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 10f, 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
