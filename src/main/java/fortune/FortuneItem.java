package fortune;

/**
 * One two-hour period of the meridian clock: title is the meridian in charge (胆, 肝, ...), shown
 * with the suffix 经.
 */
public final class FortuneItem {
    public final String title;
    /** The calendar page's lines for the period (see FortuneData). */
    public String shenWei;
    public String chong;
    public String cai;
    public String xi;

    public FortuneItem(String title) {
        this.title = title;
    }
}
