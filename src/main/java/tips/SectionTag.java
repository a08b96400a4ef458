package tips;

/** A section card of the almanac tips page: the card's generated view id and its short name. */
public final class SectionTag {
    public int viewId;
    public String tag;
}
