/*
 * Opens ZeriCategoryActivity, checks and expands its first section, switches to the second tab,
 * then follows a word into ZeriDetailActivity by reading the intent that the grid click started.
 */
package com.prilavik.calendar.lhl.zeri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.prilavik.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZeriCategoryActivityTest {

    @Test
    public void sectionsExpandAndAWordOpensItsDaysAsYiOrJi() {
        ZeriCategoryActivity act = Robolectric.buildActivity(ZeriCategoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Views in the first section are looked up by raw resource ids. Its grid has 6 words
        // before the expand click and 9 after it.
        View hot = act.container.getChildAt(0);
        assertEquals(8, act.container.getChildCount());
        assertEquals("热门", ((TextView) hot.findViewById(2131297894)).getText().toString());
        GridView grid = hot.findViewById(2131296812);
        assertEquals(6, grid.getAdapter().getCount());
        hot.findViewById(2131296452).performClick();
        assertEquals(9, grid.getAdapter().getCount());

        // mSecondRl selects the second tab and flips the icon visibility. The grid click after it
        // must send the first word, 嫁娶, with markyi false.
        act.findViewById(R.id.mSecondRl).performClick();
        assertEquals(View.VISIBLE, act.unselectedIcon.getVisibility());
        assertEquals(View.GONE, act.selectedIcon.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals("com.prilavik.calendar.lhl.zeri.ZeriDetailActivity", next.getComponent().getClassName());
        assertEquals("嫁娶", next.getStringExtra("yj_name"));
        assertFalse(next.getBooleanExtra("markyi", true));
    }
}
