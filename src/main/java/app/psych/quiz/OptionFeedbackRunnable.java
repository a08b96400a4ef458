/*
 * Completes an option tap after the feedback delay: it clears the pressed state, writes score into
 * scores at index, and then either reveals nextButton when index is the last question, or fades
 * the question layout out over 160 ms and passes itself to UiTaskRunnable when the fade ends.
 */
package app.psych.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.callback.UiTaskRunnable;

public final class OptionFeedbackRunnable implements Runnable {
  public final QuestionRenderer renderer;
  public final LinearLayout option;
  public final double[] scores;
  public final int index;
  public final double score;
  public final int optionCount;
  public final Button nextButton;
  public final LinearLayout questionLayout;

  public OptionFeedbackRunnable(QuestionRenderer renderer, LinearLayout option, double[] scores, int index, double score, int optionCount, Button nextButton, LinearLayout questionLayout) {
    this.renderer = renderer;
    this.option = option;
    this.scores = scores;
    this.index = index;
    this.score = score;
    this.optionCount = optionCount;
    this.nextButton = nextButton;
    this.questionLayout = questionLayout;
  }

  @Override
  public final void run() {
    option.setPressed(false);
    scores[index] = score;
    // optionCount receives the renderer's question count, so with 10 questions only index 9
    // reveals the button.
    if (index == optionCount - 1) {
      nextButton.setVisibility(View.VISIBLE);
    } else {
      questionLayout.animate().alpha(0f).setDuration(160).withEndAction(new UiTaskRunnable(3, this)).start();
    }
  }
}
