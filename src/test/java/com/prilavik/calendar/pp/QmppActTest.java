package com.prilavik.calendar.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cc.common.SharePrefInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Job 22: the Qimen form starts a chart for the entered moment, the result screen computes it in
 * the background and shows it, and a saved chart is listed on the form.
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
        assertEquals(9, result.trigramRecycler.getAdapter().getItemCount());

        shadowOf(result).clickMenuItem(R.id.save);
        form.reloadRecords();
        assertEquals(1, form.cursor.getCount());
        assertEquals(View.VISIBLE, form.recyclerView.getVisibility());
    }
}
