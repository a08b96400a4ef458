/*
 * Checks the quiz engine on the bundled psychological1 quiz. One test renders the opening page.
 * The other passes raw scores straight into the submit listener and reads back what it stored. The
 * disclaimer flag is set before each test so opening goes straight to the question. A QuizPage is
 * assembled by hand so that submit runs without tapping through the questions.
 */
package com.prilavik.calendar.psychological;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.psych.quiz.QuizPage;
import app.psych.quiz.SubmitResultListener;

import com.prilavik.calendar.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A quiz from res/raw opens on its first question, and submitting scores it by total or
 * by dimension averages (reverse-scored questions count 4 - score), stores the result under
 * psy_result_<testId> and opens the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PsyQuizTest {
    /**
     * The application context, shared by the preference setup, the raw reads and the intents.
     */
    private Context context;

    @Before
    public void skipDisclaimer() {
        context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the activity reads it.
        context.getSharedPreferences("psy_prefs", 0).edit().putBoolean("disable_disclaimer", true).commit();
    }

    private PsyTestAct open(int resId) {
        // The quiz to show is chosen by the resId extra.
        return Robolectric.buildActivity(PsyTestAct.class, new Intent(context, PsyTestAct.class).putExtra("resId", resId)).setup().get();
    }

    /**
     * Unlike the flow test's helper, this one also collects text from hidden views.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private String raw(int resId) throws Exception {
        try (java.io.InputStream in = context.getResources().openRawResource(resId)) {
            // Reads the whole raw resource as UTF-8 so the JSON parses with its Chinese text
            // intact.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static QuizPage page(PsyTestAct act, JSONObject json, int resId) {
        // Only the title, JSON, question array, result rules and resId come from the quiz. The
        // other arguments are new empty views, an empty list, zero and empty strings.
        return new QuizPage(act, new TextView(act), json.optString("title"), json, json.optJSONArray("questions"),
                new android.widget.LinearLayout(act), new ArrayList<>(), 0, new TextView(act), "", "", json.optJSONObject("resultRules"), resId, new TextView(act));
    }

    @Test
    public void quizOpensOnItsFirstQuestionWithSharedOptions() {
        PsyTestAct act = open(R.raw.psychological1);
        List<String> shown = new ArrayList<>();
        texts(act.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("1. 在聚会上，我愿意主动和陌生人聊天。"));
        assertTrue(shown.contains("1/6"));
        assertTrue(shown.contains("总是"));
    }

    @Test
    public void dimensionQuizAveragesEachDimensionWithReverseScoring() throws Exception {
        PsyTestAct act = open(R.raw.psychological1);
        JSONObject json = new JSONObject(raw(R.raw.psychological1));
        String[] dims = {"social", "social", "social", "mood", "mood", "mood"};
        boolean[] reversed = {false, true, false, false, true, false};
        // social takes questions 1 to 3 with raw 4, 0 and 4; the reversed 0 counts as 4 - 0 = 4,
        // so the average is 12/3 = 4. mood takes 2, 4 and 2, with the reversed 4 becoming 0, so it
        // is 4/3.
        new SubmitResultListener(page(act, json, R.raw.psychological1), new double[]{4, 0, 4, 2, 4, 2},
                json.optJSONObject("resultRules"), reversed, dims, json, R.raw.psychological1).onClick(null);
        // The result is read from the psy_results preferences under psy_result_ plus the test id,
        // social_mood here.
        JSONObject stored = new JSONObject(context.getSharedPreferences("psy_results", 0).getString("psy_result_social_mood", "{}"));
        assertEquals(4.0, stored.getJSONObject("dimensionScores").getDouble("social"), 1e-9);
        assertEquals(4.0 / 3, stored.getJSONObject("dimensionScores").getDouble("mood"), 1e-9);
        assertTrue(stored.getJSONObject("dimensionLabels").getString("mood").startsWith("情绪偏低"));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(PsyResultAct.class.getName(), next.getComponent().getClassName());
    }
}
