/*
 * Builds PsyResultAct from a hand-made Intent under Robolectric and checks which texts it shows.
 * texts() runs the activity through setup, then collect() walks its decor view depth-first and
 * gathers the text of every TextView it reaches. Each test only asks whether a given string is
 * among those texts, so their order and any duplicates do not matter.
 */
package com.prilavik.calendar.psychological;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PsyResultActTest {

    private static List<String> texts(Intent intent) {
        PsyResultAct act = Robolectric.buildActivity(PsyResultAct.class, intent).setup().get();
        List<String> out = new ArrayList<>();
        collect(act.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * A TextView is taken whole and not descended into; only ViewGroups are walked, so any other
     * leaf view adds nothing.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void totalScoreWithoutRulesShowsTheRoundedScoreAndNoLevel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsyResultAct.class)
                .putExtra("totalScore", 11.6);
        List<String> shown = texts(intent);
        // The whole list is used as the failure message, so a failed run prints everything the
        // screen held.
        assertTrue(shown.toString(), shown.contains("12"));
        assertTrue(shown.contains("无对应分级"));
        assertTrue(shown.contains("评分准则"));
    }

    @Test
    public void dimensionScoresShowOneDecimalAndTheirLabels() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsyResultAct.class)
                .putExtra("dimensionScores", "{\"focus\":1.25}")
                .putExtra("dimensionLabels", "{\"focus\":\"中等\"}");
        List<String> shown = texts(intent);
        // The test expects 1.25 to read 1.3 at one decimal, so a half must round up here.
        assertTrue(shown.toString(), shown.contains("1.3"));
        assertTrue(shown.contains("focus：中等"));
        assertTrue(!shown.contains("无对应分级"));
    }
}
