package app.psych.quiz;

/**
 * Target of DispatchRunnable kind 0: the renderer that shows the previous question and the page
 * whose container fades back in.
 */
public final class PrevButtonHolder {
    public QuestionRenderer renderer;
    public QuizPage page;
}
