package divination;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import almanac2.GanzhiTables;
import hexagram.MhResultData;

/**
 * A six-line (六爻) chart cast by time, the same way as the plum-blossom cast (upper, lower and
 * moving line from the lunar year, month, day and hour), read the 纳甲 way: each line gets the
 * stem and branch its trigram carries (纳甲), the branch's element, its relation (六亲) to the
 * element of the hexagram's palace (八宫), the 世 and 应 lines of its place in the palace, and
 * the six spirits (六神) starting from the day stem. Line lists run from the top line down.
 */
public final class LyResultData {
    /** 纳甲 per trigram (先天 order 乾兑离震巽坎艮坤): inner three then outer three, bottom first. */
    static final String[][] NAJIA = {
            {"甲子", "甲寅", "甲辰", "壬午", "壬申", "壬戌"},
            {"丁巳", "丁卯", "丁丑", "丁亥", "丁酉", "丁未"},
            {"己卯", "己丑", "己亥", "己酉", "己未", "己巳"},
            {"庚子", "庚寅", "庚辰", "庚午", "庚申", "庚戌"},
            {"辛丑", "辛亥", "辛酉", "辛未", "辛巳", "辛卯"},
            {"戊寅", "戊辰", "戊午", "戊申", "戊戌", "戊子"},
            {"丙辰", "丙午", "丙申", "丙戌", "丙子", "丙寅"},
            {"乙未", "乙巳", "乙卯", "癸丑", "癸亥", "癸酉"}};
    static final String[] SPIRITS = {"青龙", "朱雀", "勾陈", "螣蛇", "白虎", "玄武"};
    static final String ELEMENTS = "木火土金水";

    public final String yearPillar, monthPillar, dayPillar, hourPillar;
    public final String guaTitle, guaSubtitle;
    public final List<String> fourthTexts, fifthTexts, sixthTexts, seventhTexts;
    public final String benGuaName, bianGuaName, huGuaName, cuoGuaName, zongGuaName;
    /** Line names (上九 …), line shapes ("—" or "--") and line notes, for each hexagram. */
    public final List<String> benYao1, benYao2, benYaoJie;
    public final List<String> bianYao1, bianYao2, bianYaoJie;
    public final List<String> huYao1, huYao2, huYaoJie;
    public final List<String> cuoYao1, cuoYao2, cuoYaoJie;
    public final List<String> zongYao1, zongYao2, zongYaoJie;
    /** Main hexagram: 世/应 marks, 六亲, 纳甲, elements, six spirits, and the moving mark. */
    public final List<String> benGua11, ying, zhi, yongShen, xiangShen;
    public final ArrayList<String> qGuaYaoJi;
    /** Other hexagrams: 世/应 marks, 六亲, 纳甲, elements, six spirits. */
    public final List<String> bianGua11, bianGua12, bianGua13, bianGua14, bianGua15;
    public final List<String> huGua11, huGua12, huGua13, huGua14, huGua15;
    public final List<String> cuoGua11, cuoGua12, cuoGua13, cuoGua14, cuoGua15;
    public final List<String> zongGua11, zongGua12, zongGua13, zongGua14, zongGua15;

    public LyResultData(LyParams params) {
        MhResultData cast = new hexagram.MhResultData(builderOf(params));
        Lunar lunar = Solar.fromDate(params.date).getLunar();
        yearPillar = lunar.getYearInGanZhiExact();
        monthPillar = lunar.getMonthInGanZhiExact();
        dayPillar = lunar.getDayInGanZhiExact();
        hourPillar = lunar.getTimeInGanZhi();
        String dayStem = dayPillar.substring(0, 1);

        int sum = 0;
        for (int i = 0; i < 3; i++) {
            sum += Integer.parseInt(cast.fifthTexts.get(i));
        }
        int upper = MhResultData.mod(sum, 8);
        int lower = MhResultData.mod(sum + Integer.parseInt(cast.fifthTexts.get(3)), 8);
        int moving = Integer.parseInt(cast.sixthTexts.get(2).substring(2));
        int[] ben = MhResultData.lines(upper, lower);
        int[] bian = ben.clone();
        bian[moving - 1] ^= 1;
        int[] hu = {ben[1], ben[2], ben[3], ben[2], ben[3], ben[4]};
        int[] cuo = new int[6];
        int[] zong = new int[6];
        for (int i = 0; i < 6; i++) {
            cuo[i] = ben[i] ^ 1;
            zong[i] = ben[5 - i];
        }

        guaTitle = "本卦" + cast.benGuaName + " 之 " + cast.bianGuaName;
        guaSubtitle = cast.guaSubtitle;
        fourthTexts = cast.fourthTexts;
        fifthTexts = cast.fifthTexts;
        sixthTexts = cast.sixthTexts;
        seventhTexts = Arrays.asList("旬空" + GanzhiTables.voidBranchesByPillar.get(dayPillar),
                "月建" + monthPillar.substring(1), "日辰" + dayPillar.substring(1));

        benGuaName = cast.benGuaName + "（" + palaceText(ben) + "）";
        bianGuaName = cast.bianGuaName + "（" + palaceText(bian) + "）";
        huGuaName = cast.huGuaName + "（" + palaceText(hu) + "）";
        cuoGuaName = cast.cuoGuaName + "（" + palaceText(cuo) + "）";
        zongGuaName = cast.zongGuaName + "（" + palaceText(zong) + "）";
        benYao1 = cast.benYaoNames;
        benYao2 = cast.benYaos;
        benYaoJie = notes(ben, moving);
        bianYao1 = cast.bianYaoNames;
        bianYao2 = cast.bianYaos;
        bianYaoJie = notes(bian, 0);
        huYao1 = cast.huYaoNames;
        huYao2 = cast.huYaos;
        huYaoJie = notes(hu, 0);
        cuoYao1 = cast.cuoYaoNames;
        cuoYao2 = cast.cuoYaos;
        cuoYaoJie = notes(cuo, 0);
        zongYao1 = cast.zongYaoNames;
        zongYao2 = cast.zongYaos;
        zongYaoJie = notes(zong, 0);

        benGua11 = shiYing(ben);
        ying = relatives(ben);
        zhi = najia(ben);
        yongShen = elements(ben);
        xiangShen = spirits(dayStem);
        qGuaYaoJi = new ArrayList<>();
        for (int i = 5; i >= 0; i--) {
            qGuaYaoJi.add(i + 1 == moving ? (ben[i] == 1 ? "○ " : "× ") : "");
        }
        bianGua11 = shiYing(bian);
        bianGua12 = relatives(bian);
        bianGua13 = najia(bian);
        bianGua14 = elements(bian);
        bianGua15 = spirits(dayStem);
        huGua11 = shiYing(hu);
        huGua12 = relatives(hu);
        huGua13 = najia(hu);
        huGua14 = elements(hu);
        huGua15 = spirits(dayStem);
        cuoGua11 = shiYing(cuo);
        cuoGua12 = relatives(cuo);
        cuoGua13 = najia(cuo);
        cuoGua14 = elements(cuo);
        cuoGua15 = spirits(dayStem);
        zongGua11 = shiYing(zong);
        zongGua12 = relatives(zong);
        zongGua13 = najia(zong);
        zongGua14 = elements(zong);
        zongGua15 = spirits(dayStem);
    }

    static hexagram.YaoResultBuilder builderOf(LyParams params) {
        hexagram.YaoResultBuilder builder = new hexagram.YaoResultBuilder();
        builder.date = params.date;
        return builder;
    }

    /**
     * The palace (八宫) of a hexagram and the 世 line (1-6): the pure hexagram of a trigram, with
     * the lines from the bottom flipped one by one (世 at the last flipped line, 1 to 5), then 游魂
     * (fourth line back, 世 4) and 归魂 (lower trigram back, 世 3). Returns {palace, 世}.
     */
    public static int[] palace(int[] six) {
        int[][] flips = {{}, {0}, {0, 1}, {0, 1, 2}, {0, 1, 2, 3}, {0, 1, 2, 3, 4}, {0, 1, 2, 4}, {4}};
        int[] shi = {6, 1, 2, 3, 4, 5, 4, 3};
        for (int p = 1; p <= 8; p++) {
            int[] pure = MhResultData.lines(p, p);
            for (int g = 0; g < 8; g++) {
                int[] h = pure.clone();
                for (int f : flips[g]) {
                    h[f] ^= 1;
                }
                if (Arrays.equals(h, six)) {
                    return new int[]{p, shi[g]};
                }
            }
        }
        throw new IllegalArgumentException();
    }

    static String palaceText(int[] six) {
        int p = palace(six)[0];
        return MhResultData.TRIGRAMS[p - 1] + "宫" + MhResultData.TRIGRAM_ELEMENTS[p - 1];
    }

    /** 纳甲 of the six lines, top first: inner lines from the lower trigram, outer from the upper. */
    static List<String> najia(int[] six) {
        int upper = MhResultData.trigram(six[3], six[4], six[5]);
        int lower = MhResultData.trigram(six[0], six[1], six[2]);
        List<String> list = new ArrayList<>();
        for (int i = 5; i >= 0; i--) {
            list.add(NAJIA[(i >= 3 ? upper : lower) - 1][i]);
        }
        return list;
    }

    static List<String> elements(int[] six) {
        List<String> list = new ArrayList<>();
        for (String gz : najia(six)) {
            list.add((String) GanzhiTables.branchElements.get(gz.substring(1)));
        }
        return list;
    }

    /** 兄弟 same element as the palace, 父母 produces it, 子孙 is produced, 官鬼 controls it, 妻财 is controlled. */
    static List<String> relatives(int[] six) {
        int self = ELEMENTS.indexOf(MhResultData.TRIGRAM_ELEMENTS[palace(six)[0] - 1]);
        List<String> list = new ArrayList<>();
        for (String element : elements(six)) {
            int e = ELEMENTS.indexOf(element);
            int d = (e - self + 5) % 5;
            list.add(new String[]{"兄弟", "子孙", "妻财", "官鬼", "父母"}[d]);
        }
        return list;
    }

    static List<String> shiYing(int[] six) {
        int shi = palace(six)[1];
        int ying = shi > 3 ? shi - 3 : shi + 3;
        List<String> list = new ArrayList<>();
        for (int line = 6; line >= 1; line--) {
            list.add(line == shi ? "世" : line == ying ? "应" : "");
        }
        return list;
    }

    /** 甲乙 start at 青龙, 丙丁 朱雀, 戊 勾陈, 己 螣蛇, 庚辛 白虎, 壬癸 玄武, from the first line up. */
    static List<String> spirits(String dayStem) {
        int start = new int[]{0, 0, 1, 1, 2, 3, 4, 4, 5, 5}["甲乙丙丁戊己庚辛壬癸".indexOf(dayStem)];
        List<String> list = new ArrayList<>();
        for (int line = 5; line >= 0; line--) {
            list.add(SPIRITS[(start + line) % 6]);
        }
        return list;
    }

    static List<String> notes(int[] six, int moving) {
        List<String> list = new ArrayList<>();
        for (int i = 5; i >= 0; i--) {
            String kind = six[i] == 1 ? "阳爻" : "阴爻";
            list.add(i + 1 == moving ? kind + "（动，" + (six[i] == 1 ? "老阳" : "老阴") + "）" : kind);
        }
        return list;
    }
}
