package app.psych.quiz;

/**
 * One test of the list, read from a raw "psychological*" JSON resource. summary is the JSON
 * "listDesc" (null when absent); testId keys the stored result in "psy_results".
 */
public final class PsyItem {
    public final String title;
    public final String description;
    public final int resId;
    public final int iconRes;
    public final String summary;
    public final String testId;

    public PsyItem(String title, String description, int resId, int iconRes, String summary, String testId) {
        this.title = title;
        this.description = description;
        this.resId = resId;
        this.iconRes = iconRes;
        this.summary = summary;
        this.testId = testId;
    }
}
