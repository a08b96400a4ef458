/*
 * Drives the name-scoring screen through Robolectric. Each test builds the activity, sets its
 * exposed fields and views directly, clicks the sign button and idles the main looper so posted
 * work runs, then reads the result text views. The static preference singleton is cleared before
 * each test, so it is rebuilt for that test's context.
 */
package com.prilavik.calendar.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cc.common.SharePrefInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stroke.NameEntry;
import stroke.StrokeGroup;

@RunWith(RobolectricTestRunner.class)
public class TestNameActTest {

    @Before
    public void freshPreferences() {
        // Drops the cached instance so getInstance builds a new one for this test's context;
        // otherwise an instance made in an earlier test would be reused.
        SharePrefInstance.instance = null;
    }

    /**
     * Builds one stroke-table row under the column names Character and Strokes, with the count
     * stored as its decimal string.
     */
    private static NameEntry row(String character, int strokes) {
        NameEntry entry = new NameEntry();
        entry.put("Character", character);
        entry.put("Strokes", String.valueOf(strokes));
        return entry;
    }

    @Test
    public void tipCanBeTurnedOff() {
        // setup() runs create, start and resume; the tip dialog shown by then is fetched as the
        // latest dialog.
        TestNameAct act = Robolectric.buildActivity(TestNameAct.class).setup().get();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The negative button is the opt-out; idling lets whatever the click posted run before the
        // preference is read.
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // test_tips is read with a default of 0, so a value of 1 shows the opt-out was stored and
        // not only that the dialog closed.
        assertEquals(1, SharePrefInstance.getInstance(act).prefUtil.getInt(0, "test_tips"));
    }

    @Test
    public void refusesAnEmptyNameAndScoresTheFiveGridsOfATypedOne() {
        TestNameAct act = Robolectric.buildActivity(TestNameAct.class).setup().get();
        // 康熙 strokes of the traditional forms (the same rows as assets/strokecount.csv)
        act.strokeTable = new StrokeGroup();
        // Replacing the table means only these three characters have counts. The given name is
        // typed as 龙 and shown as 龍, so the lookup uses the traditional form.
        act.strokeTable.add(row("李", 7));
        act.strokeTable.add(row("小", 3));
        act.strokeTable.add(row("龍", 16));
        // Only the surname is filled for the first click, which must be refused with a toast while
        // the result stays hidden.
        act.mEditFor.setText("李");
        // an empty given name is refused; so are characters that are not Chinese (filtered out)
        act.mSign.performClick();
        assertEquals("请输入姓和名", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, act.resultLayout.getVisibility());
        // The trailing x is dropped, which leaves the two-character given name 小龙.
        act.mEditDate.setText("小龙x");
        act.mSign.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, act.resultLayout.getVisibility());
        // t10 to t12 hold the second given-name character, its strokes and its element. Across
        // this test the asserted elements follow the last digit: 16 and 26 give 土, 8 and 17 give
        // 金, 10 and 19 give 水.
        assertEquals("龍", act.t10.getText().toString());
        assertEquals("16画", act.t11.getText().toString());
        assertEquals("土", act.t12.getText().toString());
        // 天格 7+1, 人格 7+3, 地格 3+16, 外格 8+19-10, 总格 26
        assertEquals("天格 8|金|吉|100分", act.t17.getText() + "|" + act.t18.getText() + "|" + act.t19.getText() + "|" + act.t20.getText());
        assertEquals("人格 10|水|凶|25分", act.t21.getText() + "|" + act.t22.getText() + "|" + act.t23.getText() + "|" + act.t24.getText());
        assertEquals("地格 19", act.t25.getText().toString());
        assertEquals("外格 17|金|吉", act.t29.getText() + "|" + act.t30.getText() + "|" + act.t31.getText());
        assertEquals("总格 26|土|凶", act.t33.getText() + "|" + act.t34.getText() + "|" + act.t35.getText());
        // 三才 joins the elements of 天格, 人格 and 地格 in that order: 8 金, 10 水, 19 水.
        assertEquals("三才：金水水", act.t37.getText().toString());
        assertEquals("李小龍", act.t39.getText().toString());
        assertEquals("总分：55", act.t40.getText().toString());

        // Back on a shown result closes the result instead of the activity and re-enables the sign
        // button for another name.
        act.onBackPressed();
        assertEquals(View.GONE, act.resultLayout.getVisibility());
        assertTrue(act.mSign.isEnabled());
    }

    @Test
    public void scoresADoubleSurnameFromTheStrokeTable() {
        // strokeTable is not replaced here, so the counts come from the table the activity loaded
        // during setup.
        TestNameAct act = Robolectric.buildActivity(TestNameAct.class).setup().get();
        act.mEditFor.setText("欧阳");
        act.mEditDate.setText("娜娜");
        act.mSign.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, act.resultLayout.getVisibility());
        // t2/t3 and t6/t7 are the two surname characters with their strokes, and t10/t11 and
        // t14/t15 the two given-name characters. Simplified input is shown in traditional form.
        assertEquals("歐|15画|陽|17画|娜|10画|娜|10画", act.t2.getText() + "|" + act.t3.getText() + "|" + act.t6.getText() + "|" + act.t7.getText()
                + "|" + act.t10.getText() + "|" + act.t11.getText() + "|" + act.t14.getText() + "|" + act.t15.getText());
        // 天格 15+17, 人格 17+10, 地格 10+10, 外格 32+20-27, 总格 52
        assertEquals("天格 32|人格 27|地格 20|外格 25|总格 52", act.t17.getText() + "|" + act.t21.getText() + "|" + act.t25.getText() + "|" + act.t29.getText() + "|" + act.t33.getText());
        assertEquals("三才：木金水", act.t37.getText().toString());
        assertEquals("总分：70", act.t40.getText().toString());

        // radical 門 counts in full: 關 = 8 + 11
        act.onBackPressed();
        // With a single surname and a single given name: 天格 is 19+1 = 20, 人格 is 19+6 = 25, 地格 is
        // 6+1 = 7 and 总格 is 19+6 = 25.
        act.mEditFor.setText("关");
        act.mEditDate.setText("羽");
        act.mSign.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("關|19画", act.t2.getText() + "|" + act.t3.getText());
        assertEquals("天格 20|人格 25|地格 7|总格 25", act.t17.getText() + "|" + act.t21.getText() + "|" + act.t25.getText() + "|" + act.t33.getText());
        // The elements of 20, 25 and 7 are 水, 土 and 金, following the same last-digit pattern.
        assertEquals("三才：水土金", act.t37.getText().toString());
    }
}
