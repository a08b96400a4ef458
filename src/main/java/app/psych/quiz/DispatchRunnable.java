/*
 * Runs one deferred action chosen by kind against a target of the matching type. Kind 0 renders
 * the question before position through the holder's renderer and fades its page container back in
 * over 160 ms. Kinds 1 and 2 pass position to an IndexCallback, directly or through a Wrapper
 * whose target may be null. Kind 3 sets a navigation item's position, kind 4 smooth-scrolls the
 * target's c0 field, and every other kind smooth-scrolls a RecyclerView.
 */
package app.psych.quiz;

import androidx.recyclerview.widget.RecyclerView;

import app.common.IndexCallback;
import app.map.Wrapper;
import com.google.android.material.datepicker.h;
import com.google.android.material.navigation.NavigationBarItemView;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final int position;
  public final Object target;

  public DispatchRunnable(Object target, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  public DispatchRunnable(int position, RecyclerView recyclerView) {
    // Any kind of 5 or more reaches the default branch; 5 is used here for a plain RecyclerView
    // scroll.
    this(recyclerView, position, 5);
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        PrevButtonHolder holder = (PrevButtonHolder) target;
        QuestionRenderer renderer = (QuestionRenderer) holder.renderer;
        // Renders first, then resets alpha to 0 and fades to 1, so the new question appears as the
        // fade runs even if an earlier fade stopped partway.
        renderer.renderQuestion(position - 1);
        ((QuizPage) holder.page).container.setAlpha(0f);
        ((QuizPage) holder.page).container.animate().alpha(1f).setDuration(160).start();
        break;
      case 1:
        ((IndexCallback) target).onIndex(position);
        break;
      case 2:
        Wrapper wrapper = (Wrapper) target;
        IndexCallback callback = (IndexCallback) wrapper.target;
        if (callback != null) {
          callback.onIndex(position);
        }
        break;
      case 3:
        NavigationBarItemView itemView = (NavigationBarItemView) target;
        itemView.setItemPosition(position);
        break;
      case 4:
        h picker = (h) target;
        picker.c0.smoothScrollToPosition(position);
        break;
      default:
        RecyclerView recyclerView = (RecyclerView) target;
        recyclerView.smoothScrollToPosition(position);
        break;
    }
  }
}
