package app.psych.quiz;

/**
 * End action of the "上一题" fade-out (UiTaskRunnable case 4): target is the QuestionRenderer and
 * position the question being left, so the one before it is shown.
 */
public final class QuestionBackAction {
    public final Object target;
    public final int position;

    public QuestionBackAction(Object target, int position) {
        this.target = target;
        this.position = position;
    }
}
