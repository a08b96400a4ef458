package cycle;

/**
 * One row of the hundred-year chart: the year, its place in the list (1 = this year), its
 * stem-branch pair, zodiac animal and nayin.
 */
public final class CycleItem {
    public String year;
    public String index;
    public String ganzhi;
    public String zodiac;
    public String element;
}
