package com.prilavik.calendar.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.common.SharePrefInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The Qimen form starts a chart for the entered moment, the result screen computes it in
 * the background and shows it; saved charts are listed newest first on the form, where a tap
 * reopens one and a long press deletes one.
 */
@RunWith(RobolectricTestRunner.class)
public class QmppActTest {

    @Before
    public void freshPreferences() {
        SharePrefInstance.instance = null;
    }

    /** Lets the background work finish and the main thread run what it posted. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lays the screen out on a tall window, so every list row is bound. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void chartForTheEnteredMomentIsShownAndSaved() throws Exception {
        QmppAct form = Robolectric.buildActivity(QmppAct.class).setup().get();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SharePrefInstance.getInstance(form).prefUtil.getInt(0, "3_tips"));

        form.nameText.setText("张三");
        form.year = 2024;
        form.month = 3;
        form.day = 7;
        form.hour = 17;
        form.minute = 5;
        form.startButton.performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals("2024-3-7 17:5", started.getStringExtra("intent_string_date"));
        assertEquals(3, started.getIntExtra("intent_int_qimen_type", -1));

        QmppResultActV result = Robolectric.buildActivity(QmppResultActV.class, started).setup().get();
        waitFor(() -> result.loadingView.getVisibility() == View.GONE);
        assertEquals("时家奇门（转盘拆补法）", result.titleText.getText().toString());
        // The ju line and the pillars of the hour (the moment is read in the chart's own zone).
        assertTrue(result.labelTextT.getText().toString().endsWith("局"));
        assertEquals(Arrays.asList("甲辰", "丁卯", "庚午", "乙酉"), result.calendarData.firstRow);
        assertEquals(9, result.trigramRecycler.getAdapter().getItemCount());

        shadowOf(result).clickMenuItem(R.id.save);
        // A chart with no name, saved a second later, is stored as 未命名 at the top of the list.
        Thread.sleep(1000);
        form.nameText.setText("");
        form.startButton.performClick();
        QmppResultActV unnamed = Robolectric.buildActivity(QmppResultActV.class, shadowOf(form).getNextStartedActivity()).setup().get();
        waitFor(() -> unnamed.loadingView.getVisibility() == View.GONE);
        shadowOf(unnamed).clickMenuItem(R.id.save);
        form.reloadRecords();
        layout(form);
        assertEquals(View.VISIBLE, form.recyclerView.getVisibility());
        assertEquals(2, form.recyclerView.getChildCount());
        assertEquals("未命名", rowText(form.recyclerView, 0, R.id.bName));
        assertTrue(rowText(form.recyclerView, 0, R.id.bDate).endsWith("酉时"));

        // A long press offers 查看 and 删除; 删除 removes the record.
        form.recyclerView.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(1, form.cursor.getCount());
        // A tap on the record left reopens its chart.
        layout(form);
        form.recyclerView.getChildAt(0).performClick();
        Intent reopened = shadowOf(form).getNextStartedActivity();
        assertEquals("张三", reopened.getStringExtra("intent_string_name"));
        assertEquals("2024-3-7 17:5", reopened.getStringExtra("intent_string_date"));
    }
}
