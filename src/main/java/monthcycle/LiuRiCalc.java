package monthcycle;

import app.almanac.SolarTermDay;

/**
 * One month of a 流年: index 0 is the 寅 month that opens at 立春, index 11 the 丑 month.
 */
public final class LiuRiCalc {
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "寅卯辰巳午未申酉戌亥子丑";

    public final int index;
    public final SolarTermDay liuNian;

    public LiuRiCalc(int index, SolarTermDay liuNian) {
        this.index = index;
        this.liuNian = liuNian;
    }

    /**
     * The month's ganzhi by 五虎遁: the 寅 month of a 甲 or 己 year is 丙寅, of 乙/庚 戊寅, of 丙/辛
     * 庚寅, of 丁/壬 壬寅 and of 戊/癸 甲寅; later months step on one stem and one branch each.
     */
    public final String getGanZhi() {
        int yearStem = STEMS.indexOf(this.liuNian.getGanZhi().substring(0, 1));
        int firstStem = (yearStem % 5) * 2 + 2;
        int stem = (firstStem + this.index) % 10;
        return STEMS.substring(stem, stem + 1) + BRANCHES.substring(this.index % 12, this.index % 12 + 1);
    }
}
