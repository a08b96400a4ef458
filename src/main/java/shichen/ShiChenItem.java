package shichen;

/** One two-hour period of the hour-by-hour luck list, as shown in its row. */
public final class ShiChenItem {
    public String name;
    public String timeRange;
    public String luck;
    public int luckColor;
    public String chongSha;
    public String tianShen;
    public String note;
    public String yi;
    public String ji;
    public String caiShen;
    public String fuShen;
    public String xiShen;
    public String yangGui;
    public String yinGui;
}
