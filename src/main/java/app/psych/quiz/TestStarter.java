package app.psych.quiz;

import android.app.Activity;
import android.view.View;

/**
 * Target of ActionClickListener kind 1 (a paged test): the page view that fades out and the
 * activity that closes when no page is left.
 */
public final class TestStarter {
    public Activity activity;
    public View pageView;
}
