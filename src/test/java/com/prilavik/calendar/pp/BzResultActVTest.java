package com.prilavik.calendar.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.almanac2.BaZiResultFragment;
import app.almanac2.ItemAdapter;
import app.almanac2.ItemClickListener;
import app.almanac2.PillarItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The BaZi result computes the chart and the luck cycles in the background and then shows
 * its four tabs; a saved chart is listed on the form and reopens from there; its help page
 * explains the stem and branch relations.
 */
@RunWith(RobolectricTestRunner.class)
public class BzResultActVTest {

    private static BzResultActV open(String date) throws Exception {
        Intent intent = new Intent();
        intent.putExtra("intent_string_name", "张三");
        intent.putExtra("intent_string_date", date);
        intent.putExtra("intent_int_sex", 1);
        BzResultActV act = Robolectric.buildActivity(BzResultActV.class, intent).setup().get();
        QmppActTest.waitFor(() -> act.resultLayout.getVisibility() == View.VISIBLE || act.isFinishing());
        return act;
    }

    @Test
    public void chartTabsAreShown() throws Exception {
        BzResultActV act = open("1990-5-20 8:30");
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

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Lays the chart out at the phone's width: each row is one line that holds its whole text, level with its label. */
    private static void assertLevel(LinearLayout chart) {
        int width = chart.getResources().getDisplayMetrics().widthPixels;
        chart.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        chart.layout(0, 0, width, chart.getMeasuredHeight());
        ViewGroup year = chart.getChildAt(1).findViewById(R.id.chart_rows);
        for (int column = 0; column < chart.getChildCount(); column++) {
            View view = chart.getChildAt(column);
            if (column == 5 || view.getVisibility() != View.VISIBLE) continue;
            ViewGroup rows = column == 0 ? (ViewGroup) view : view.findViewById(R.id.chart_rows);
            for (int i = 0; i < 12; i++) {
                TextView row = (TextView) rows.getChildAt(i);
                assertEquals(row.getText().toString(), top(year.getChildAt(i)), top(row));
                assertTrue(row.getText().toString(), i == 11 || row.getLayout().getLineEnd(0) == row.length());
            }
        }
    }

    /** On a small phone each label of the 排盘 chart stays level with its row, as the 流月, 流日 and 流时 columns come. */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chartLabelsSitLevelWithTheirRows() throws Exception {
        BaZiResultFragment chart = open("1990-5-15 8:30").paipanFrag;
        assertLevel(chart.pillarRow);
        ViewGroup labels = (ViewGroup) chart.pillarRow.getChildAt(0);
        String naYin = "";
        for (int column = 1; column < 5; column++) {
            naYin += ((TextView) chart.pillarRow.getChildAt(column).findViewById(R.id.item_trend)).getText() + " ";
        }
        assertEquals("纳音", ((TextView) labels.getChildAt(10)).getText().toString());
        assertEquals("路旁土 白蜡金 白蜡金 白蜡金 ", naYin);
        tap(chart.hiddenAdapter, "5.6");
        QmppActTest.waitFor(() -> chart.fortuneList.getAdapter() != null);
        tap((ItemAdapter) chart.fortuneList.getAdapter(), "5.6");
        QmppActTest.waitFor(() -> chart.extraList.getAdapter() != null);
        assertLevel(chart.pillarRow);
        tap((ItemAdapter) chart.extraList.getAdapter(), "食时");
        assertLevel(chart.pillarRow);
    }

    /** Taps the row of a chart list whose label (year, date or hour name) is given. */
    private static void tap(ItemAdapter list, String label) {
        for (int i = 0; i < list.items.size(); i++) {
            PillarItem item = (PillarItem) list.items.get(i);
            if (label.equals(item.label)) {
                new ItemClickListener(list, i, item).onClick(null);
                return;
            }
        }
        throw new AssertionError(label);
    }

    private static String pillars(ItemAdapter list) {
        String text = "";
        for (Object item : list.items) {
            text += ((PillarItem) item).stem + ((PillarItem) item).branch;
        }
        return text;
    }

    /** A 流月 fills the list under 流日 with its days, a day fills 流时 with its hours, an hour its column. */
    @Test
    public void monthDayAndHourListsFill() throws Exception {
        BaZiResultFragment chart = open("1990-5-15 8:30").paipanFrag;
        tap(chart.pillarAdapter, "1997");
        tap(chart.subAdapter, "1999");
        tap(chart.hiddenAdapter, "5.6");
        QmppActTest.waitFor(() -> chart.fortuneList.getAdapter() != null);
        ItemAdapter days = (ItemAdapter) chart.fortuneList.getAdapter();
        assertEquals(View.VISIBLE, chart.fortuneList.getVisibility());
        assertTrue(pillars(days).startsWith("戊午己未庚申辛酉壬戌癸亥甲子乙丑丙寅丁卯"));
        tap(days, "5.6");
        QmppActTest.waitFor(() -> chart.extraList.getAdapter() != null);
        assertEquals(View.VISIBLE, chart.extraList.getVisibility());
        ItemAdapter hours = (ItemAdapter) chart.extraList.getAdapter();
        assertEquals("壬子癸丑甲寅乙卯丙辰丁巳戊午己未庚申辛酉壬戌癸亥", pillars(hours));
        // 子 hides 癸, which the day stem 庚 makes its 伤官.
        assertEquals("癸伤官", ((PillarItem) hours.items.get(0)).hiddenStems.get(0));
        tap(hours, "食时");
        assertEquals("丙", ((TextView) chart.pillarRow.getChildAt(10).findViewById(R.id.item_stem)).getText().toString());
        assertEquals(View.GONE, chart.pillarRow.getChildAt(0).getVisibility());
        tap(days, "5.15");
        QmppActTest.waitFor(() -> chart.extraList.getAdapter() != hours);
        ItemAdapter dayHours = (ItemAdapter) chart.extraList.getAdapter();
        assertEquals("庚子辛丑壬寅癸卯甲辰乙巳丙午丁未戊申己酉庚戌辛亥", pillars(dayHours));
        tap(dayHours, "日中");
        assertEquals("丙", ((TextView) chart.pillarRow.getChildAt(10).findViewById(R.id.item_stem)).getText().toString());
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
