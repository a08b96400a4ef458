package app.psych.quiz;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavik.calendar.psychological.PsyTestAct;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Starts a quiz on the test screen: run() shows the title, sizes the per-question arrays, builds
 * the submit button (scored by SubmitResultListener) and renders the first question. It runs
 * directly, or from the disclaimer's confirm button.
 */
public final class QuizPage implements Runnable {
    public final PsyTestAct activity;
    public final TextView titleText;
    public final String title;
    /** The whole quiz JSON: testId/title for the stored result, and shared "options". */
    public final JSONObject config;
    public final JSONArray questions;
    /** Holds the question being shown; emptied on every render. */
    public final LinearLayout container;
    public final TextView progressText;
    /** The "resultRules" object, or null when the rules are a plain score-range array. */
    public final JSONObject scoreMapping;
    public final int resId;
    /**
     * The view faded back in after a step back (UiTaskRunnable case 4). The step back fades the
     * question container out, so this is the container.
     */
    public final LinearLayout prevButton;

    public QuizPage(PsyTestAct activity, TextView titleText, String title, JSONObject config, JSONArray questions, LinearLayout container, List answers, int padding, TextView progressText, String description, String jsonContent, JSONObject scoreMapping, int resId, TextView backBtn) {
        this.activity = activity;
        this.titleText = titleText;
        this.title = title;
        this.config = config;
        this.questions = questions;
        this.container = container;
        this.progressText = progressText;
        this.scoreMapping = scoreMapping;
        this.resId = resId;
        this.prevButton = container;
    }

    @Override
    public final void run() {
        titleText.setText(title);
        int count = questions != null ? questions.length() : 0;
        // NaN marks an unanswered question until an option is tapped.
        double[] answers = new double[count];
        Arrays.fill(answers, Double.NaN);
        String[] dimensions = new String[count];
        boolean[] reversed = new boolean[count];
        Button submit = new Button(activity);
        submit.setText("提交");
        submit.setTextColor(0xFFFFFFFF);
        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.topMargin = activity.dpToPx(16);
        submit.setOnClickListener(new SubmitResultListener(this, answers, scoreMapping, reversed, dimensions, config, resId));
        new QuestionRenderer(this, count, dimensions, reversed, answers, submit, submitParams).renderQuestion(0);
    }
}
