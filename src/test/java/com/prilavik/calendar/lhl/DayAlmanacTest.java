package com.prilavik.calendar.lhl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavik.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 11, 13 and 14: the almanac of a given day, stepping a day on, and its detail page. */
@RunWith(RobolectricTestRunner.class)
public class DayAlmanacTest {

    @Test
    public void showsTheGivenDayStepsOnAndOpensItsDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LHLActivity.class)
                .putExtra("intent_key_zeri_date_string", "2024-02-10 12:30");
        LHLActivity activity = Robolectric.buildActivity(LHLActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("2024年02月10日", text(activity, R.id.tv_date));
        assertEquals("正月初一", text(activity, R.id.tv_month));
        assertEquals("甲辰龙年", text(activity, R.id.tv_year_label));
        assertFalse(text(activity, R.id.tv_yi).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_today).getVisibility());

        activity.findViewById(R.id.view_ji_section).performClick();
        assertEquals("2024年02月11日", text(activity, R.id.tv_date));
        assertEquals("正月初二", text(activity, R.id.tv_month));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_today).getVisibility());

        activity.findViewById(R.id.view_item_one).performClick();
        Intent tips = shadowOf(activity).getNextStartedActivity();
        assertEquals(LHLTipsActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals(1, tips.getIntExtra("intent_key_anchor_index_constant", -1));
        assertFalse(tips.getStringArrayListExtra("intent_key_yi_constant").isEmpty());
    }

    private static String text(LHLActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
