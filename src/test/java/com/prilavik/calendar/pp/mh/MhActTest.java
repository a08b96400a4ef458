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
 * Job 24: the plum-blossom form starts a cast for the entered moment; the result shows the main
 * hexagram and the four derived ones, and a saved cast is listed on the form (type 1).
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
        String main = ((TextView) result.layoutFirst.findViewById(R.id.name)).getText().toString();
        assertEquals("本卦・" + result.result.benGuaName, main);
        assertTrue(((TextView) result.layoutSecond.findViewById(R.id.name)).getText().toString().startsWith("变卦・"));

        shadowOf(result).clickMenuItem(R.id.action_save);
        form.reloadRecords();
        assertEquals(1, form.cursor.getCount());
    }
}
