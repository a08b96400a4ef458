/*
 * Opens the six-line result activity with name, moment and sex extras and waits until its content
 * scroll is visible. It then checks the rendered lines and the save path. Views are looked up by
 * composed resource names such as shiying0 to shiying5, liuqin0 and ganzhi0, so the layout must
 * keep those ids.
 */
package com.prilavik.calendar.pp.liuyao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.QmppActTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The six-line result shows each line with its 纳甲 and 六亲 and the 世 line; a saved
 * cast is listed on the form (type 2) and reopens from there.
 */
@RunWith(RobolectricTestRunner.class)
public class LyResultActTest {

    @Test
    public void linesAreShownWithNajiaAndRelatives() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("intent_string_name", "问事");
        // The date uses year-month-day hour:minute without zero padding, the same form the forms
        // pass on.
        intent.putExtra("intent_string_date", "2024-3-7 17:5");
        intent.putExtra("intent_int_sex", 1);
        LyResultAct act = Robolectric.buildActivity(LyResultAct.class, intent).setup().get();
        // waitFor sleeps and idles the main looper for up to about five seconds (500 × 10 ms)
        // before failing.
        QmppActTest.waitFor(() -> act.contentScroll.getVisibility() == View.VISIBLE);
        assertTrue(act.headerText.getText().toString().startsWith("本卦"));
        StringBuilder shiYing = new StringBuilder();
        // At least one of the six slots must carry 世; which line holds it depends on the cast.
        for (int i = 0; i < 6; i++) {
            int id = act.getResources().getIdentifier("shiying" + i, "id", act.getPackageName());
            shiYing.append(((TextView) act.layout1.findViewById(id)).getText());
        }
        assertTrue(shiYing.toString().contains("世"));
        int relative = act.getResources().getIdentifier("liuqin0", "id", act.getPackageName());
        // The first line's views must match ying.get(0) and zhi.get(0), which ties the display to
        // the computed data rather than to fixed strings.
        assertEquals(act.resultData.ying.get(0), ((TextView) act.layout1.findViewById(relative)).getText().toString());
        int najia = act.getResources().getIdentifier("ganzhi0", "id", act.getPackageName());
        assertEquals(act.resultData.zhi.get(0), ((TextView) act.layout1.findViewById(najia)).getText().toString());

        shadowOf(act).clickMenuItem(R.id.save);
        LyAct form = Robolectric.buildActivity(LyAct.class).setup().get();
        // The form is laid out on a tall window so its record row is bound before children are
        // counted.
        QmppActTest.layout(form);
        assertEquals(1, form.recordList.getChildCount());
        form.recordList.getChildAt(0).performClick();
        assertEquals("2024-3-7 17:5", shadowOf(form).getNextStartedActivity().getStringExtra("intent_string_date"));
    }
}
