package app.zeri;

/**
 * One day of an auspicious-day list as the row shows it: the solar date (year, month, day; the
 * row's date cell reads month.day and its big number the day), the
 * weekday (title), the lunar month and day, the zodiac of the year, the day's duty god (valueGod),
 * 建除 god (twelveGod) and lunar mansion (starMansion), and how many days from today it lies
 * (extraDays). auspicious colours it as a 宜 or 忌 day; liked marks a saved favourite, stored as
 * row id with dateKey ("yyyy-MM-dd").
 */
public final class ZeriItem {
    public long id;
    public String dateKey;
    public int year;
    public int month;
    public int day;
    public String title;
    public String lunarMonth;
    public String lunarDay;
    public String zodiac;
    public String valueGod;
    public String twelveGod;
    public String starMansion;
    public int extraDays;
    public boolean auspicious;
    public boolean liked;
    /** Set by the day search (DeferredTask 21): the lunar year and the three pillars of the day. */
    public String lunarYear;
    public String yearGanZhi;
    public String monthGanZhi;
    public String dayGanZhi;
    /** Saturday or Sunday; the day search keeps only these once its list has loaded. */
    public boolean weekend;
}
