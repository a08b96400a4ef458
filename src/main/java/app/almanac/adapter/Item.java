package app.almanac.adapter;

/**
 * One cell of the sixty JiaZi table: the pair's stem and branch, the two small lines shown under
 * them (upper the nayin, lower the pair's five elements), and the 宜/忌 texts of its dialog.
 */
public final class Item {
    public String stem;
    public String branch;
    public String upper;
    public String lower;
    public String nayin;
    public String element;
    public String yi;
    public String ji;
}
