/*
 * Builds the whole view for one question inside the page container, replacing whatever was there.
 * It reads the question from the page's JSON list, records its dimension and scoring direction
 * into shared arrays, and shows the question text and a progress count. It then creates one
 * tappable card per option, highlighting any card whose score equals the stored answer. Each card
 * gets an OptionClickListener that writes into the same answers array. The button row gets a
 * previous-question button wired to ActionClickListener2, plus the shared button from the
 * constructor, which is shown only on the last question.
 */
package app.psych.quiz;

import com.prilavik.calendar.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 渲染单题界面：题目文本、选项列表（A/B/C…）、以及“上一题/提交”按钮。
 */
public final class QuestionRenderer {
    /**
     * Filled on each render, so an entry is set only after that question has been shown at least
     * once; reversed follows the same rule.
     */
    public final String[] dimensions;
    public final int index;
    /**
     * Chosen score per question, with NaN treated as unanswered; every OptionClickListener
     * receives this same array and writes into it.
     */
    public final double[] answers;
    public final boolean[] reversed;
    public final LinearLayout.LayoutParams buttonParams;
    /**
     * One Button created elsewhere and moved into the new button row on every render.
     */
    public final Button prevButton;
    public final QuizPage page;

    public QuestionRenderer(QuizPage owner, int count, String[] dimensions, boolean[] reversed, double[] dimsOrChoices, Button nextButton, LinearLayout.LayoutParams optionParams) {
        this.page = owner;
        this.index = count;
        this.dimensions = dimensions;
        this.reversed = reversed;
        this.answers = dimsOrChoices;
        this.prevButton = nextButton;
        this.buttonParams = optionParams;
    }

    /**
     * 渲染第 questionIndex 题的题干与选项，以及操作按钮。
     */
    public final void renderQuestion(int questionIndex) {

        // Clearing first means an out-of-range index leaves the container empty instead of showing
        // the old question.
        page.container.removeAllViews();
        if (questionIndex < 0 || questionIndex >= index) {
            return;
        }
        // 从配置读取题目对象，并记录该题的维度与计分方向
        JSONObject q = page.questions.optJSONObject(questionIndex);
        if (q != null) {
            // per-question dimension metadata
            dimensions[questionIndex] = q.optString("dimension", null);
            String dir = q.optString("direction", "");
            // Only "negative" or "reverse", in any case, mark reverse scoring; a missing or
            // different direction counts as normal.
            reversed[questionIndex] = "negative".equalsIgnoreCase(dir) || "reverse".equalsIgnoreCase(dir);
        } else {
            dimensions[questionIndex] = null;
            reversed[questionIndex] = false;
        }
        // Text falls back from text to question to title, then to an empty string, so a question
        // with none of these still shows its number, e.g. "3. ".
        String qt = (q != null) ? q.optString("text", q.optString("question", q.optString("title", ""))) : "";
        TextView tv = new TextView(page.activity);
        tv.setTextSize(16f);
        tv.setTextColor(0xFF222222);
        tv.setText((questionIndex + 1) + ". " + qt);
        page.container.addView(tv);
        try {
            // Shows a 1-based position, e.g. index 2 of 10 questions gives "3/10"; any exception
            // here is swallowed so rendering continues.
            page.progressText.setText((questionIndex + 1) + "/" + index);
        } catch (Exception ex) {
        }
        // If question has options (例如 A/B/C 或每题不同选项), prepare them; otherwise use the shared options
        JSONArray opts = (q != null) ? q.optJSONArray("options") : null;
        // Options on the question take priority; the config's shared options apply only when the
        // question has none.
        if (opts == null && page.config != null) {
            opts = page.config.optJSONArray("options");
        }
        if (opts != null) {
            // keep track of selectable option card views so selection can be visually cleared
            ArrayList<LinearLayout> optionViews = new ArrayList<>();
            char optChar = 'A';
            for (int oi = 0; oi < opts.length(); oi++) {
                Object oval = opts.opt(oi);
                String label = "";
                double score = 0;
                if (oval instanceof JSONObject) {
                    JSONObject oj = (JSONObject) oval;
                    // Support option objects with explicit 'label' and 'score' fields
                    label = oj.optString("label", oj.optString("text", oj.optString("option", "")));
                    // 简化处理：直接读取 score，没有则尝试 value 或 weight，最后回退 0
                    double sc = oj.optDouble("score", Double.NaN);
                    // Score falls back from score to value to weight, then to 0.
                    if (Double.isNaN(sc)) {
                        sc = oj.optDouble("value", Double.NaN);
                    }
                    if (Double.isNaN(sc)) {
                        sc = oj.optDouble("weight", 0);
                    }
                    if (Double.isNaN(sc)) {
                        sc = 0;
                    }
                    score = sc;
                } else {
                    // Plain entries are scored by position, so in ["never", "sometimes", "often"]
                    // the third scores 2.
                    label = String.valueOf(oval);
                    score = oi;
                }
                // UI: create option card
                LinearLayout optionLayout = new LinearLayout(page.activity);
                optionLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams optionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                optionLayoutParams.topMargin = page.activity.dpToPx(12);
                optionLayout.setPadding(page.activity.dpToPx(14), page.activity.dpToPx(16), page.activity.dpToPx(14), page.activity.dpToPx(16));
                // 恢复已选中的视觉反馈
                if (!Double.isNaN(this.answers[questionIndex]) && Math.abs(this.answers[questionIndex] - score) < 1e-6) {
                    optionLayout.setBackgroundResource(R.drawable.psy_option_selected);
                } else {
                    optionLayout.setBackgroundResource(R.drawable.psy_option_normal);
                }
                TextView tvLetter = new TextView(page.activity);
                tvLetter.setText(optChar + ".");
                tvLetter.setTextSize(16f);
                tvLetter.setTextColor(0xFF333333);
                LinearLayout.LayoutParams lpLetter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lpLetter.rightMargin = page.activity.dpToPx(12);
                optionLayout.addView(tvLetter, lpLetter);

                TextView tvLabel = new TextView(page.activity);
                tvLabel.setText(label);
                tvLabel.setTextSize(16f);
                tvLabel.setTextColor(0xFF333333);
                LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                tvLabel.setLayoutParams(txtParams);
                optionLayout.addView(tvLabel);

                final double finalScore = score;
                // The card is added before the listener is built, and each listener keeps this
                // same list, so cards appended later in the loop are also reset on a tap.
                optionViews.add(optionLayout);

                final int qIndex = questionIndex;
                final double[] answersRef = this.answers;
                // this.index is passed as the listener's count, and OptionFeedbackRunnable
                // compares against it to detect the last question.
                optionLayout.setOnClickListener(new OptionClickListener(this, optionViews, optionLayout, tvLetter, tvLabel, page.container, answersRef, qIndex, finalScore, this.index, this.prevButton));

                page.container.addView(optionLayout, optionLayoutParams);
                optChar++;
            }
        } else {
            // 无选项时显示提示
            TextView opt = new TextView(page.activity);
            opt.setText("无可用选项");
            page.container.addView(opt);
        }

        // “上一题”按钮；最后一题时显示提交按钮
        Button previousBtn = new Button(page.activity);
        previousBtn.setText("上一题");
        previousBtn.setTextColor(0xFFFFFFFF);
        LinearLayout.LayoutParams prevParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        prevParams.topMargin = page.activity.dpToPx(16);

        // 使用 LinearLayout 容器，以便控制按钮位置（上一题、提交左右分隔）
        LinearLayout btnRow = new LinearLayout(page.activity);
        btnRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rowParams.topMargin = page.activity.dpToPx(16);

        // The previous-question button appears only from the second question on; on the first
        // question a zero-size spacer takes its place.
        if (questionIndex > 0) {

            btnRow.addView(previousBtn, prevParams);
        } else {
            // 如果第 0   题则不显示上一题
            View spacer = new View(page.activity);
            LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(0, 0, 0f);
            btnRow.addView(spacer, sp);
        }
        // spacer to right-align the submit button
        View fill = new View(page.activity);
        LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        // The weight-1 filler takes the free width and pushes the shared button to the right edge.
        btnRow.addView(fill, fillParams);

        // 先把 prevButton 从任何父容器移除，避免 "specified child already has a parent" 异常
        View maybePrev = this.prevButton;
        // removeAllViews detaches the old row from the container, but the button is still that
        // row's child; adding it to the new row without this removal throws IllegalStateException.
        if (maybePrev.getParent() != null) {
            if (maybePrev.getParent() instanceof ViewGroup) {
                ((ViewGroup) maybePrev.getParent()).removeView(maybePrev);
            }
        }
        // 隐藏时不占用布局空间
        this.prevButton.setVisibility(questionIndex == this.index - 1 ? android.view.View.VISIBLE : android.view.View.GONE);
        // Visible only on the last question, e.g. index 9 of 10; GONE elsewhere, so it takes no
        // space in the row.
        btnRow.addView(this.prevButton, this.buttonParams);
        page.container.addView(btnRow);

        // Kind 0 makes the click fade this container and hand off to the previous-question action
        // for this index.
        previousBtn.setOnClickListener(new ActionClickListener2(this, questionIndex, 0));
    }

}
