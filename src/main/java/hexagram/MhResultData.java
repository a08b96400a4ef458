package hexagram;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A plum-blossom cast by time (年月日时起卦): the year branch number (子 1 to 亥 12) plus the lunar
 * month and day, modulo 8, gives the upper trigram by its 先天 number (乾1 兑2 离3 震4 巽5 坎6 艮7
 * 坤8, remainder 0 counting as 8); adding the hour branch number gives the lower trigram, and
 * that sum modulo 6 the moving line (0 counting as 6). From the main hexagram (本卦) come the
 * changed one (变卦, moving line flipped), the mutual one (互卦, lines 2-4 under lines 3-5), the
 * opposite one (错卦, every line flipped) and the reversed one (综卦, upside down).
 * Line lists run from the top line (上) down to the first (初), as the screen shows them.
 */
public final class MhResultData {
    /** Trigrams by 先天 number minus one. */
    public static final String[] TRIGRAMS = {"乾", "兑", "离", "震", "巽", "坎", "艮", "坤"};
    /** Their lines from the bottom, 1 for a solid (yang) line. */
    public static final int[][] TRIGRAM_LINES = {
            {1, 1, 1}, {1, 1, 0}, {1, 0, 1}, {1, 0, 0}, {0, 1, 1}, {0, 1, 0}, {0, 0, 1}, {0, 0, 0}};
    public static final String[] TRIGRAM_ELEMENTS = {"金", "金", "火", "木", "木", "水", "土", "土"};
    /** The 64 names, row = upper trigram, column = lower trigram, both in 先天 order. */
    public static final String[][] NAMES = {
            {"乾为天", "天泽履", "天火同人", "天雷无妄", "天风姤", "天水讼", "天山遯", "天地否"},
            {"泽天夬", "兑为泽", "泽火革", "泽雷随", "泽风大过", "泽水困", "泽山咸", "泽地萃"},
            {"火天大有", "火泽睽", "离为火", "火雷噬嗑", "火风鼎", "火水未济", "火山旅", "火地晋"},
            {"雷天大壮", "雷泽归妹", "雷火丰", "震为雷", "雷风恒", "雷水解", "雷山小过", "雷地豫"},
            {"风天小畜", "风泽中孚", "风火家人", "风雷益", "巽为风", "风水涣", "风山渐", "风地观"},
            {"水天需", "水泽节", "水火既济", "水雷屯", "水风井", "坎为水", "水山蹇", "水地比"},
            {"山天大畜", "山泽损", "山火贲", "山雷颐", "山风蛊", "山水蒙", "艮为山", "山地剥"},
            {"地天泰", "地泽临", "地火明夷", "地雷复", "地风升", "地水师", "地山谦", "坤为地"}};
    static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";

    public final String primaryHex, changedHex, mutualHex, auxHex;
    public final String guaTitle, guaSubtitle;
    /** The four pillars of the moment. */
    public final List<String> fourthTexts;
    /** The numbers cast from: year branch, lunar month, lunar day, hour branch. */
    public final List<String> fifthTexts;
    /** Upper number, lower number, moving line. */
    public final List<String> sixthTexts;
    /** 体卦, 用卦 and how they act on each other. */
    public final List<String> seventhTexts;
    public final String benGuaName, bianGuaName, huGuaName, cuoGuaName, zongGuaName;
    public final List<String> benYaoNames, bianYaoNames, huYaoNames, cuoYaoNames, zongYaoNames;
    /** "—" for a solid line, "--" for a broken one. */
    public final List<String> benYaos, bianYaos, huYaos, cuoYaos, zongYaos;
    /** Per line: which trigram it belongs to, and the moving mark. */
    public final List<String> benGuaValues, bianGuaValues, huGuaValues, cuoGuaValues, zongGuaValues;
    /** The trigrams by number and element. */
    public final String benGuaNumber, bianGuaNumber, huGuaNumber, cuoGuaNumber, zongGuaNumber;

    public MhResultData(YaoResultBuilder builder) {
        Lunar lunar = Solar.fromDate(builder.date).getLunar();
        int yearNumber = BRANCHES.indexOf(lunar.getYearZhi()) + 1;
        int month = Math.abs(lunar.getMonth());
        int day = lunar.getDay();
        int hourNumber = BRANCHES.indexOf(lunar.getTimeZhi()) + 1;
        int upperSum = yearNumber + month + day;
        int upper = mod(upperSum, 8);
        int lower = mod(upperSum + hourNumber, 8);
        int moving = mod(upperSum + hourNumber, 6);

        int[] ben = lines(upper, lower);
        int[] bian = ben.clone();
        bian[moving - 1] ^= 1;
        int[] hu = {ben[1], ben[2], ben[3], ben[2], ben[3], ben[4]};
        int[] cuo = new int[6];
        int[] zong = new int[6];
        for (int i = 0; i < 6; i++) {
            cuo[i] = ben[i] ^ 1;
            zong[i] = ben[5 - i];
        }

        benGuaName = name(ben);
        bianGuaName = name(bian);
        huGuaName = name(hu);
        cuoGuaName = name(cuo);
        zongGuaName = name(zong);
        primaryHex = benGuaName;
        changedHex = bianGuaName;
        mutualHex = huGuaName;
        auxHex = cuoGuaName;
        benYaoNames = lineNames(ben);
        bianYaoNames = lineNames(bian);
        huYaoNames = lineNames(hu);
        cuoYaoNames = lineNames(cuo);
        zongYaoNames = lineNames(zong);
        benYaos = shapes(ben);
        bianYaos = shapes(bian);
        huYaos = shapes(hu);
        cuoYaos = shapes(cuo);
        zongYaos = shapes(zong);
        benGuaValues = values(ben, moving);
        bianGuaValues = values(bian, moving);
        huGuaValues = values(hu, 0);
        cuoGuaValues = values(cuo, 0);
        zongGuaValues = values(zong, 0);
        benGuaNumber = numbers(ben);
        bianGuaNumber = numbers(bian);
        huGuaNumber = numbers(hu);
        cuoGuaNumber = numbers(cuo);
        zongGuaNumber = numbers(zong);

        guaTitle = "本卦" + benGuaName + " 之 " + bianGuaName;
        guaSubtitle = Solar.fromDate(builder.date).toYmdHms().substring(0, 16) + "  农历"
                + lunar.getYearInGanZhi() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese()
                + " " + lunar.getTimeZhi() + "时";
        fourthTexts = Arrays.asList(lunar.getYearInGanZhiExact(), lunar.getMonthInGanZhiExact(),
                lunar.getDayInGanZhiExact(), lunar.getTimeInGanZhi());
        fifthTexts = Arrays.asList(String.valueOf(yearNumber), String.valueOf(month),
                String.valueOf(day), String.valueOf(hourNumber));
        sixthTexts = Arrays.asList(upper + TRIGRAMS[upper - 1], lower + TRIGRAMS[lower - 1], "动爻" + moving);
        // The trigram without the moving line is the self (体), the other one the matter (用).
        int body = moving > 3 ? lower : upper;
        int use = moving > 3 ? upper : lower;
        seventhTexts = Arrays.asList("体卦" + TRIGRAMS[body - 1] + "（" + TRIGRAM_ELEMENTS[body - 1] + "）",
                "用卦" + TRIGRAMS[use - 1] + "（" + TRIGRAM_ELEMENTS[use - 1] + "）",
                relation(TRIGRAM_ELEMENTS[body - 1], TRIGRAM_ELEMENTS[use - 1]));
    }

    /** n modulo m, with 0 counting as m. */
    public static int mod(int n, int m) {
        int r = n % m;
        return r == 0 ? m : r;
    }

    /** The six lines, bottom first, of upper over lower (先天 numbers). */
    public static int[] lines(int upper, int lower) {
        int[] l = TRIGRAM_LINES[lower - 1];
        int[] u = TRIGRAM_LINES[upper - 1];
        return new int[]{l[0], l[1], l[2], u[0], u[1], u[2]};
    }

    /** The 先天 number of the trigram made of three lines, bottom first. */
    public static int trigram(int a, int b, int c) {
        for (int i = 0; i < 8; i++) {
            int[] t = TRIGRAM_LINES[i];
            if (t[0] == a && t[1] == b && t[2] == c) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException();
    }

    public static String name(int[] six) {
        return NAMES[trigram(six[3], six[4], six[5]) - 1][trigram(six[0], six[1], six[2]) - 1];
    }

    /** 上九 … 初六, top line first. */
    public static List<String> lineNames(int[] six) {
        String[] places = {"初", "二", "三", "四", "五", "上"};
        List<String> names = new ArrayList<>();
        for (int i = 5; i >= 0; i--) {
            String number = six[i] == 1 ? "九" : "六";
            names.add(i == 0 || i == 5 ? places[i] + number : number + places[i]);
        }
        return names;
    }

    public static List<String> shapes(int[] six) {
        List<String> shapes = new ArrayList<>();
        for (int i = 5; i >= 0; i--) {
            shapes.add(six[i] == 1 ? "—" : "--");
        }
        return shapes;
    }

    /** Per line, top first: 上卦/下卦 with its trigram, and 动 on the moving line (1-6, 0 none). */
    static List<String> values(int[] six, int moving) {
        String upper = TRIGRAMS[trigram(six[3], six[4], six[5]) - 1];
        String lower = TRIGRAMS[trigram(six[0], six[1], six[2]) - 1];
        List<String> values = new ArrayList<>();
        for (int i = 5; i >= 0; i--) {
            values.add((i >= 3 ? "上卦" + upper : "下卦" + lower) + (i + 1 == moving ? "  动" : ""));
        }
        return values;
    }

    static String numbers(int[] six) {
        int upper = trigram(six[3], six[4], six[5]);
        int lower = trigram(six[0], six[1], six[2]);
        return "上" + TRIGRAMS[upper - 1] + upper + TRIGRAM_ELEMENTS[upper - 1]
                + "  下" + TRIGRAMS[lower - 1] + lower + TRIGRAM_ELEMENTS[lower - 1];
    }

    /** How the matter's element acts on the self's: 生 and 比和 are good, 克 bad. */
    static String relation(String body, String use) {
        String order = "木火土金水";
        int b = order.indexOf(body);
        int u = order.indexOf(use);
        if (b == u) {
            return "体用比和，吉";
        } else if ((u + 1) % 5 == b) {
            return "用生体，吉";
        } else if ((b + 1) % 5 == u) {
            return "体生用，泄气";
        } else if ((u + 2) % 5 == b) {
            return "用克体，凶";
        }
        return "体克用，可成";
    }
}
