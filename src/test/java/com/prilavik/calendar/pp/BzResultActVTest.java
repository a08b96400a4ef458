package com.prilavik.calendar.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 23: the BaZi result computes the chart and the luck cycles in the background and then shows
 * its four tabs; a saved chart is listed on the form and reopens from there; its help page
 * explains the stem and branch relations.
 */
@RunWith(RobolectricTestRunner.class)
public class BzResultActVTest {

    @Test
    public void chartTabsAreShown() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("intent_string_name", "张三");
        intent.putExtra("intent_string_date", "1990-5-20 8:30");
        intent.putExtra("intent_int_sex", 1);
        BzResultActV act = Robolectric.buildActivity(BzResultActV.class, intent).setup().get();
        QmppActTest.waitFor(() -> act.resultLayout.getVisibility() == View.VISIBLE || act.isFinishing());
        assertEquals(View.VISIBLE, act.resultLayout.getVisibility());
        assertEquals(4, act.contents.size());
        assertEquals(4, act.mTabLayout.getChildCount());
        assertTrue(act.paipanResult.entries.size() > 0);

        shadowOf(act).clickMenuItem(R.id.menu_save);
        BzAct form = Robolectric.buildActivity(BzAct.class).setup().get();
        QmppActTest.layout(form);
        assertEquals(1, form.recordList.getChildCount());
        form.recordList.getChildAt(0).performClick();
        assertEquals("1990-5-20 8:30", shadowOf(form).getNextStartedActivity().getStringExtra("intent_string_date"));
    }

    /** The help page lists the stem, branch and 神煞 rules in three groups. */
    @Test
    public void helpListsTheRelationRules() {
        BZHelpActivity help = Robolectric.buildActivity(BZHelpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(help.mFragment.stemLayout.getChildCount() > 0);
        assertTrue(help.mFragment.branchLayout.getChildCount() > 0);
        assertTrue(help.mFragment.shenShaLayout.getChildCount() > 0);
    }
}
