package app.psych.quiz;

/**
 * A stored result as the results list shows it: the test it belongs to, its title, the raw quiz
 * resource and when it was saved (ms since the epoch).
 */
public final class SavedResult {
    public final String testId;
    public final String title;
    public final int resId;
    public final long timestamp;

    public SavedResult(String testId, String title, int resId, long timestamp) {
        this.testId = testId;
        this.title = title;
        this.resId = resId;
        this.timestamp = timestamp;
    }
}
