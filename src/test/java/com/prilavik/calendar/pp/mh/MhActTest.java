package com.prilavik.calendar.pp.mh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cc.common.SharePrefInstance;
import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.QmppActTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The plum-blossom form starts a cast for the entered moment; the result shows the main
 * hexagram and the four derived ones, and a saved cast is listed on the form (type 1) and reopens
 * from there.
 */
@RunWith(RobolectricTestRunner.class)
public class MhActTest {

    @Before
    public void freshPreferences() {
        SharePrefInstance.instance = null;
    }

    @Test
    public void castIsShownAndSaved() throws Exception {
        MhAct form = Robolectric.buildActivity(MhAct.class).setup().get();
        form.nameInput.setText("问事");
        form.year = 2024;
        form.month = 3;
        form.day = 7;
        form.hour = 17;
        form.minute = 5;
        form.addButton.performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(MhResultAct.class.getName(), started.getComponent().getClassName());

        MhResultAct result = Robolectric.buildActivity(MhResultAct.class, started).setup().get();
        QmppActTest.waitFor(() -> result.contentView.getVisibility() == View.VISIBLE);
        assertTrue(result.titleView.getText().toString().startsWith("本卦"));
        // 辰 year 5 + month 1 + day 27 = 33: 乾 above; + 酉 hour 10 = 43: 离 below, line 1 moves.
        assertEquals("本卦・天火同人", ((TextView) result.layoutFirst.findViewById(R.id.name)).getText().toString());
        assertEquals("变卦・天山遯", ((TextView) result.layoutSecond.findViewById(R.id.name)).getText().toString());
        assertEquals("互卦・天风姤", ((TextView) result.layoutThird.findViewById(R.id.name)).getText().toString());

        shadowOf(result).clickMenuItem(R.id.action_save);
        form.reloadRecords();
        QmppActTest.layout(form);
        form.recordList.getChildAt(0).performClick();
        assertEquals("2024-3-7 17:5", shadowOf(form).getNextStartedActivity().getStringExtra("intent_string_date"));
    }
}
