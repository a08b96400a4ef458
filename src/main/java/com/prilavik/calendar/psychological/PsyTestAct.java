/*
 * Builds the screen for taking one psychological test. It lays out a navigation row (a hidden back
 * arrow, a title and a progress label) above an empty content area. It then loads the test JSON
 * from the raw resource whose id arrives in the "resId" intent extra. Questions, resultRules,
 * title and description are pulled from that JSON. All of these views and values, plus an empty
 * answers list, are handed to a QuizPage. Whether that page runs immediately or only after a
 * disclaimer dialog depends on the "disable_disclaimer" flag in the "psy_prefs" preferences.
 */
package com.prilavik.calendar.psychological;

import app.psych.quiz.DialogClickListener;
import app.psych.quiz.ExitDialogListener;
import app.psych.quiz.QuizPage;

import base.BaseActivity;

import com.prilavik.calendar.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PsyTestAct extends BaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Converts dp to pixels by multiplying by the density and truncating toward zero. At density
     * 1.5, 3 dp becomes 4 px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.system_psy);

        ScrollView scrollView = new ScrollView(this);
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding, padding, padding);
        scrollView.addView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(scrollView);

        LinearLayout navigationLayout = new LinearLayout(this);
        navigationLayout.setOrientation(LinearLayout.HORIZONTAL);
        navigationLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A quarter of the outer padding. At density 2, padding is 32 px, so this bottom gap is 8
        // px.
        navigationLayout.setPadding(0, 0, 0, padding / 4);

        TextView backBtn = new TextView(this);
        backBtn.setText("‹");
        backBtn.setTextSize(22);

        backBtn.setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4));
        // INVISIBLE, unlike GONE, keeps the arrow's width reserved in the row. The title's
        // position therefore stays the same if the arrow is shown later. The view is passed to
        // QuizPage.
        backBtn.setVisibility(android.view.View.INVISIBLE);
        navigationLayout.addView(backBtn, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Left without text here. Both this view and the parsed title string are given to
        // QuizPage.
        TextView titleText = new TextView(this);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        titleText.setTextSize(18);
        titleText.setTextColor(0xFF000000);
        titleText.setTextAlignment(android.view.View.TEXT_ALIGNMENT_CENTER);
        navigationLayout.addView(titleText, titleParams);

        // Starts empty. It is passed to QuizPage together with contentLayout, which is where the
        // question views would go.
        TextView progressText = new TextView(this);
        progressText.setTextSize(14);
        progressText.setTextColor(0xFFFF4444);
        progressText.setPadding(dpToPx(8), 0, dpToPx(8), 0);
        navigationLayout.addView(progressText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        container.addView(navigationLayout);

        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Separates the content from the navigation row by the full outer padding.
        contentParams.topMargin = padding;
        container.addView(contentLayout, contentParams);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. In that case no resource is read, and parsing
        // below fails.
        int resId = intent.getIntExtra("resId", 0);

        String jsonContent = "";

        if (resId != 0) {
            StringBuilder json = new StringBuilder();
            try {
                InputStream inputStream = getResources().openRawResource(resId);
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line;
                boolean isFirstLine = true;
                // Lines are rejoined with '\n' between them and no trailing newline, so the lines
                // "a" and "b" become "a\nb".
                while ((line = br.readLine()) != null) {
                    if (!isFirstLine) {
                        json.append('\n');
                    }
                    json.append(line);
                    isFirstLine = false;
                }
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonContent = json.toString();
        }

        JSONObject tempJson = null;
        try {
            // Any parse failure leaves tempJson null. Every value derived below then falls back to
            // null for questions and rules, or the empty default for title and description.
            tempJson = new JSONObject(jsonContent);
        } catch (Exception e) {
        }

        JSONArray tempQuestions = tempJson != null ? tempJson.optJSONArray("questions") : null;
        if (tempJson != null) {
            tempJson.optJSONArray("resultRules");
        }
        JSONObject scoreMapping = tempJson != null ? tempJson.optJSONObject("resultRules") : null;

        final JSONObject json = tempJson;
        final JSONArray questions = tempQuestions;
        final JSONObject finalScoreMapping = scoreMapping;
        final String title = tempJson != null ? tempJson.optString("title", "") : "";
        final String description = tempJson != null ? tempJson.optString("description", "") : "";
        // Starts empty and is shared with QuizPage as a mutable list.
        final ArrayList<Integer> answers = new ArrayList<>();

        // The page is built before the disclaimer check. The same instance can then either run at
        // once or be handed to the dialog's confirm listener.
        QuizPage quizPage = new QuizPage(
            this,
            titleText,
            title,
            json,
            questions,
            contentLayout,
            answers,
            padding,
            progressText,
            description,
            jsonContent,
            finalScoreMapping,
            resId,
            backBtn
        );

        SharedPreferences prefs = getSharedPreferences("psy_prefs", MODE_PRIVATE);
        // Defaults to false, so the disclaimer dialog is shown until this flag is stored as true.
        boolean disableDisclaimer = prefs.getBoolean("disable_disclaimer", false);
        
        if (disableDisclaimer) {
            quizPage.run();
        } else {
            LinearLayout dialogLayout = new LinearLayout(this);
            dialogLayout.setOrientation(LinearLayout.VERTICAL);
            int dialogPadding = dpToPx(8);
            dialogLayout.setPadding(dialogPadding, dialogPadding, dialogPadding, dialogPadding);

            TextView warningTitle = new TextView(this);
            warningTitle.setText("重要提示");
            warningTitle.setTextSize(16);
            warningTitle.setTextColor(0xFF000000);
            warningTitle.setTypeface(null, android.graphics.Typeface.BOLD);
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLp.bottomMargin = dpToPx(6);
            titleLp.topMargin = dpToPx(8);
            titleLp.leftMargin = dpToPx(6);
            titleLp.rightMargin = dpToPx(6);
            dialogLayout.addView(warningTitle, titleLp);

            TextView warningText = new TextView(this);
            String disclaimer = "本测试结果仅供参考，不构成任何医学或心理诊断，如有需要请寻求专业帮助。";
            warningText.setText(disclaimer);
            warningText.setTextSize(14);
            warningText.setTextColor(0xFF333333);
            LinearLayout.LayoutParams warningLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            warningLp.bottomMargin = dpToPx(8);
            warningLp.leftMargin = dpToPx(6);
            warningLp.rightMargin = dpToPx(6);
            dialogLayout.addView(warningText, warningLp);

            CheckBox checkBox = new CheckBox(this);
            checkBox.setText("下次不再提示");
            checkBox.setTextSize(14);
            LinearLayout.LayoutParams checkBoxLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            checkBoxLp.bottomMargin = 0;
            checkBox.setPadding(0, dpToPx(4), 0, dpToPx(4));
            dialogLayout.addView(checkBox, checkBoxLp);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogLayout);
            // The confirm listener receives the checkbox, the prefs and the quiz page. Its final
            // argument is 1.
            builder.setPositiveButton("确定", new DialogClickListener(checkBox, prefs, quizPage,1));
            builder.setNegativeButton("关闭", new ExitDialogListener(this));
            // Back presses and outside taps do not dismiss the dialog, so one of the two buttons
            // must be chosen.
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();
            
            alertDialog.show();
        }
    }

}
