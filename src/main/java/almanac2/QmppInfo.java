package almanac2;

import com.nlf.calendar.JieQi;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.qimen.QmppBuilder;

/**
 * A rotating-plate (转盘) Qimen chart, ju found by 拆补法: the solar term in force gives 阴遁 or
 * 阳遁 and its three ju numbers, the day pillar's 元 picks one of them. The earth plate lays
 * 戊己庚辛壬癸丁丙乙 from the ju's palace (forward for 阳遁, backward for 阴遁). The turning pillar
 * (the hour for 时家, else the year, month or day) gives the 旬首 and its hidden 仪: the star and
 * gate of the palace holding that 仪 become 值符 and 值使. The stars turn round the eight outer
 * palaces until 值符 stands over the turning pillar's stem, the gates until 值使 has walked one
 * palace per hour since the 旬首, and the eight spirits follow 值符 (clockwise for 阳遁).
 * Palace lists are indexed by palace number minus one (坎一 first, 离九 last); 中五 lends its
 * star and 仪 to 坤二.
 */
public final class QmppInfo {
    /** The eight outer palaces in clockwise order on the 洛书 square. */
    static final int[] RING = {1, 8, 3, 4, 9, 2, 7, 6};
    static final String[] PALACE_NAMES = {"坎一", "坤二", "震三", "巽四", "中五", "乾六", "兑七", "艮八", "离九"};
    static final String PALACE_ELEMENTS = "水土木木土金金土火";
    static final String SEQUENCE = "戊己庚辛壬癸丁丙乙";
    static final String[] SPIRITS = {"值符", "螣蛇", "太阴", "六合", "白虎", "玄武", "九地", "九天"};
    static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    /** Palace of each branch, 子 to 亥. */
    static final int[] BRANCH_PALACE = {1, 8, 8, 3, 4, 4, 9, 2, 2, 7, 6, 6};
    /** The palace a stem is 入墓 in (乙丙戊 at 乾, 丁己庚 at 艮, 辛壬 at 巽, 癸 at 坤). */
    static final String TOMB_STEMS = "乙丙戊丁己庚辛壬癸";
    static final int[] TOMB_PALACE = {6, 6, 6, 8, 8, 8, 4, 4, 2};
    /** 六仪击刑: 戊 at 震, 己 at 坤, 庚 at 艮, 辛 at 离, 壬 and 癸 at 巽. */
    static final String PUNISH_STEMS = "戊己庚辛壬癸";
    static final int[] PUNISH_PALACE = {3, 2, 8, 9, 4, 4};

    public final String title;
    public final String subtitle;
    /** The four pillars, 年 月 日 时. */
    public final List<String> firstRow = new ArrayList<>();
    /** Their 纳音. */
    public final List<String> secondRow = new ArrayList<>();
    /** Their 旬首 with its hidden 仪, e.g. 甲子戊. */
    public final List<String> thirdRow = new ArrayList<>();
    /** Their empty branches (旬空). */
    public final List<String> fourthRow = new ArrayList<>();
    /** The solar term and 元, e.g. 冬至 + 上元. */
    public final String ganzhiHead;
    public final String ganzhiTail;
    /** 阳遁 or 阴遁, and the ju number 1 to 9. */
    public final String juPrefix;
    public final int juNumber;
    public final String detail1, detail2, detail3, detail4, detail5, detail6, detail7, detail8;
    /** 伏吟, 反吟, 六仪击刑 and 奇仪入墓 found in the chart; each reads as its entries or 无. */
    public final List<String> fuYin = new Marks();
    public final List<String> fanYin = new Marks();
    public final List<String> jiXing = new Marks();
    public final List<String> ruMu = new Marks();
    /** Eight spirits. */
    public final List<String> thirdLayer = new ArrayList<>();
    /** Nine stars (天禽 rides with 天芮). */
    public final List<String> fourthLayer = new ArrayList<>();
    /** Heaven-plate stems. */
    public final List<String> fifthLayer = new ArrayList<>();
    /** Palace trigrams. */
    public final List<String> sixthLayer = new ArrayList<>();
    /** Eight gates. */
    public final List<String> seventhLayer = new ArrayList<>();
    /** Per palace, the notes 击刑 / 入墓 of its heaven stems. */
    public final List<List<String>> eighthLayer = new ArrayList<>();
    /** Earth-plate stems. */
    public final List<String> ninthLayer = new ArrayList<>();
    /** Per palace, the marks 空 (旬空 of the turning pillar) and 马 (马星). */
    public final List<List<String>> tenthLayer = new ArrayList<>();
    /**
     * The detail lines of a tapped palace, keyed by palace index (palace number minus one): its
     * trigram and element, star, gate, spirit, stems, and marks.
     */
    public final Map<Integer, List<String>> yearDetails = new HashMap<>();
    public final Map<Integer, List<String>> monthDetails = new HashMap<>();
    public final Map<Integer, List<String>> dayDetails = new HashMap<>();
    public final Map<Integer, List<String>> hourDetails = new HashMap<>();
    public final Map<Integer, List<String>> solarTermDetails = new HashMap<>();
    public final Map<Integer, List<String>> lunarDetails = new HashMap<>();

    public QmppInfo(QmppBuilder builder) {
        this.title = builder.title;
        Solar solar = Solar.fromDate(builder.date);
        Lunar lunar = solar.getLunar();
        String[] pillars = {lunar.getYearInGanZhiExact(), lunar.getMonthInGanZhiExact(),
                lunar.getDayInGanZhiExact(), lunar.getTimeInGanZhi()};
        this.subtitle = solar.toYmdHms().substring(0, 16) + "  农历" + lunar.getMonthInChinese() + "月"
                + lunar.getDayInChinese() + " " + lunar.getTimeZhi() + "时";
        for (String pillar : pillars) {
            List<String> xun = (List<String>) GanzhiTables.hiddenStemPairs.get(pillar);
            firstRow.add(pillar);
            secondRow.add((String) GanzhiTables.naYinByPillar.get(pillar));
            thirdRow.add(xun.get(0) + xun.get(1));
            fourthRow.add((String) GanzhiTables.voidBranchesByPillar.get(pillar));
        }

        // Ju: term in force, 阴/阳遁, 元 of the day pillar.
        JieQi term = lunar.getPrevJieQi(false);
        JieQi next = lunar.getNextJieQi(false);
        String termName = term.getName();
        boolean yang = "阳遁".equals(GanzhiTables.termDun.get(termName));
        String yuan = (String) GanzhiTables.yuanByPillar.get(pillars[2]);
        int yuanIndex = "上元".equals(yuan) ? 0 : "中元".equals(yuan) ? 1 : 2;
        int ju = (Integer) ((List<?>) GanzhiTables.juNumbers.get(termName)).get(yuanIndex);
        this.ganzhiHead = termName;
        this.ganzhiTail = yuan;
        this.juPrefix = yang ? "阳遁" : "阴遁";
        this.juNumber = ju;

        // Earth plate: palace -> stem.
        String[] earth = new String[10];
        for (int k = 0; k < 9; k++) {
            int palace = yang ? (ju - 1 + k) % 9 + 1 : ((ju - 1 - k) % 9 + 9) % 9 + 1;
            earth[palace] = String.valueOf(SEQUENCE.charAt(k));
        }

        // Turning pillar and its 旬首.
        int type = builder.type >= 0 && builder.type <= 3 ? builder.type : 3;
        String turning = pillars[type];
        List<String> xun = (List<String>) GanzhiTables.hiddenStemPairs.get(turning);
        String yi = xun.get(1);
        int yiPalace = palaceOf(earth, yi);
        int fuPalace = yiPalace == 5 ? 2 : yiPalace;
        String zhiFu = GanzhiTables.celestialStars[fuPalace - 1];
        String zhiShi = GanzhiTables.eightGates[fuPalace - 1];

        // Stars: 值符 goes over the palace of the turning stem (甲 hides under its 仪).
        String stem = turning.substring(0, 1);
        int target = palaceOf(earth, "甲".equals(stem) ? yi : stem);
        if (target == 5) {
            target = 2;
        }
        int starSteps = (ringIndex(target) - ringIndex(fuPalace) + 8) % 8;
        String[] stars = new String[10];
        String[] heaven = new String[10];
        for (int i = 0; i < 8; i++) {
            int from = RING[i];
            int to = RING[(i + starSteps) % 8];
            stars[to] = GanzhiTables.celestialStars[from - 1];
            heaven[to] = earth[from];
            if (from == 2) {
                stars[to] += "禽";
                heaven[to] += earth[5];
            }
        }

        // Gates: 值使 walks one palace per hour since the 旬首, forward for 阳遁.
        int hours = (BRANCHES.indexOf(turning.charAt(1)) - BRANCHES.indexOf(xun.get(0).charAt(1)) + 12) % 12;
        int walked = yang ? (yiPalace - 1 + hours) % 9 + 1 : ((yiPalace - 1 - hours) % 9 + 9) % 9 + 1;
        if (walked == 5) {
            walked = 2;
        }
        int gateSteps = (ringIndex(walked) - ringIndex(fuPalace) + 8) % 8;
        String[] gates = new String[10];
        for (int i = 0; i < 8; i++) {
            gates[RING[(i + gateSteps) % 8]] = GanzhiTables.eightGates[RING[i] - 1];
        }

        // Spirits follow 值符: clockwise for 阳遁, counter-clockwise for 阴遁.
        String[] spirits = new String[10];
        for (int i = 0; i < 8; i++) {
            int at = yang ? (ringIndex(target) + i) % 8 : (ringIndex(target) - i + 8) % 8;
            spirits[RING[at]] = SPIRITS[i];
        }

        // Marks: empty branches of the turning pillar, horse star of its branch.
        String voids = (String) GanzhiTables.voidBranchesByPillar.get(turning);
        int branch = BRANCHES.indexOf(turning.charAt(1));
        String horse = String.valueOf("寅亥申巳".charAt(branch % 4));
        int horsePalace = BRANCH_PALACE[BRANCHES.indexOf(horse)];

        for (int palace = 1; palace <= 9; palace++) {
            boolean centre = palace == 5;
            thirdLayer.add(centre ? "" : spirits[palace]);
            fourthLayer.add(centre ? "" : stars[palace]);
            fifthLayer.add(centre ? "" : heaven[palace]);
            sixthLayer.add(GanzhiTables.trigrams[palace - 1]);
            seventhLayer.add(centre ? "" : gates[palace]);
            ninthLayer.add(earth[palace]);
            List<String> notes = new ArrayList<>();
            List<String> marks = new ArrayList<>();
            if (!centre) {
                for (char c : heaven[palace].toCharArray()) {
                    int p = PUNISH_STEMS.indexOf(c);
                    if (p >= 0 && PUNISH_PALACE[p] == palace) {
                        notes.add("击刑");
                        jiXing.add(c + GanzhiTables.trigrams[palace - 1]);
                    }
                    int t = TOMB_STEMS.indexOf(c);
                    if (t >= 0 && TOMB_PALACE[t] == palace) {
                        notes.add("入墓");
                        ruMu.add(c + GanzhiTables.trigrams[palace - 1]);
                    }
                }
                for (char v : voids.toCharArray()) {
                    if (BRANCH_PALACE[BRANCHES.indexOf(v)] == palace && !marks.contains("空")) {
                        marks.add("空");
                    }
                }
                if (horsePalace == palace) {
                    marks.add("马");
                }
            }
            eighthLayer.add(notes);
            tenthLayer.add(marks);
            int index = palace - 1;
            yearDetails.put(index, Arrays.asList(PALACE_NAMES[index] + "宫（" + GanzhiTables.trigrams[index]
                    + "）", "五行：" + PALACE_ELEMENTS.charAt(index)));
            monthDetails.put(index, Arrays.asList("九星：" + (centre ? "天禽（寄坤二）" : stars[palace])));
            dayDetails.put(index, Arrays.asList("八门：" + (centre ? "无" : gates[palace])));
            hourDetails.put(index, Arrays.asList("八神：" + (centre ? "无" : spirits[palace])));
            solarTermDetails.put(index, Arrays.asList("天盘：" + (centre ? "无" : heaven[palace]), "地盘：" + earth[palace]));
            List<String> all = new ArrayList<>(notes);
            all.addAll(marks);
            lunarDetails.put(index, all);
        }
        if (starSteps == 0) {
            fuYin.add("星伏吟");
        }
        if (gateSteps == 0) {
            fuYin.add("门伏吟");
        }
        if (starSteps == 4) {
            fanYin.add("星反吟");
        }
        if (gateSteps == 4) {
            fanYin.add("门反吟");
        }

        this.detail1 = "值符：" + zhiFu + "落" + GanzhiTables.trigrams[target - 1] + target + "宫";
        this.detail2 = "值使：" + zhiShi + "落" + GanzhiTables.trigrams[walked - 1] + walked + "宫";
        this.detail3 = "旬首：" + xun.get(0) + yi;
        this.detail4 = "旬空：" + voids;
        this.detail5 = "马星：" + horse;
        this.detail6 = "符头：" + GanzhiTables.xunHeadByPillar.get(pillars[2]) + "（" + yuan + "）";
        this.detail7 = "节气：" + termName + " " + term.getSolar().toYmdHms();
        this.detail8 = "下一节气：" + next.getName() + " " + next.getSolar().toYmdHms();
    }

    static int palaceOf(String[] plate, String stem) {
        for (int palace = 1; palace <= 9; palace++) {
            if (stem.equals(plate[palace])) {
                return palace;
            }
        }
        return 5;
    }

    static int ringIndex(int palace) {
        for (int i = 0; i < 8; i++) {
            if (RING[i] == palace) {
                return i;
            }
        }
        return ringIndex(2);
    }

    /** A list that reads as its entries joined by 、, or 无 when empty. */
    static final class Marks extends ArrayList<String> {
        @Override
        public String toString() {
            return isEmpty() ? "无" : String.join("、", this);
        }
    }
}
