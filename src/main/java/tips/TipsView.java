package tips;

/** The screen a TipsPresenter's index belongs to (an LHLTipsActivity). */
public final class TipsView {
    public final Object activity;

    public TipsView(Object activity) {
        this.activity = activity;
    }
}
