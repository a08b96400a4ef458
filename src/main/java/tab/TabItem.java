package tab;

/** One tab of a TabIndicatorView: its title and its index. */
public final class TabItem {
    public String title;
    public int index;
}
