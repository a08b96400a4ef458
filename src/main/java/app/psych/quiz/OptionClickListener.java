/*
 * Gives immediate selection feedback when an option card is tapped, then defers recording the
 * answer. It returns every card in the shared list to the normal look and highlights the tapped
 * card and its two labels. It then posts an OptionFeedbackRunnable on the container 160 ms later,
 * and that runnable stores the score and moves on.
 */
package app.psych.quiz;

import com.prilavik.calendar.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class OptionClickListener implements View.OnClickListener {

  public final QuestionRenderer renderer;
  /**
   * The same list instance that QuestionRenderer fills in its loop, so by click time it holds
   * every card of the current question.
   */
  public final List optionLayouts;
  public final LinearLayout selectedLayout;
  public final TextView labelA;
  public final TextView labelB;
  public final LinearLayout container;
  public final double[] scores;
  public final int questionIndex;
  public final double score;
  public final int optionCount;
  public final Button nextButton;

  public OptionClickListener(QuestionRenderer renderer, ArrayList optionLayouts, LinearLayout selectedLayout, TextView labelA, TextView labelB, LinearLayout container, double[] scores, int questionIndex, double score, int optionCount, Button nextButton) {
    this.renderer = renderer;
    this.optionLayouts = optionLayouts;
    this.selectedLayout = selectedLayout;
    this.labelA = labelA;
    this.labelB = labelB;
    this.container = container;
    this.scores = scores;
    this.questionIndex = questionIndex;
    this.score = score;
    this.optionCount = optionCount;
    this.nextButton = nextButton;
  }

  @Override
  public final void onClick(View v) {
    // 重置样式
    for (LinearLayout l : (List<LinearLayout>) optionLayouts) {
      l.setBackgroundResource(R.drawable.psy_option_normal);
      // Only the first two children are recolored, matching the letter and label TextViews the
      // renderer adds in that order; cards with fewer children keep their colors.
      if (l.getChildCount() >= 2) {
        View letter = l.getChildAt(0);
        View lab = l.getChildAt(1);
        if (letter instanceof TextView) {
          ((TextView)letter).setTextColor(0xFF333333);
        }
        if (lab instanceof TextView) {
          ((TextView)lab).setTextColor(0xFF333333);
        }
      }
    }

    // 设置选中反馈
    selectedLayout.setPressed(true);
    // The pressed state set here stays on until the posted runnable clears it, so the card looks
    // pressed for the 160 ms delay; the score is not written until then.
    selectedLayout.setBackgroundResource(R.drawable.psy_option_selected);
    labelA.setTextColor(0xFF2196F3);
    labelB.setTextColor(0xFF2196F3);

    // 延迟记录得分并进入后续逻辑
    container.postDelayed(new OptionFeedbackRunnable(renderer, selectedLayout, scores, questionIndex, score, optionCount, nextButton, container), 160);
  }

}
