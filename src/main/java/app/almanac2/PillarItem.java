package app.almanac2;

import com.nlf.calendar.Lunar;

import java.util.List;

/**
 * One pillar row of the chart result: a luck period, a year or a month (or a day of the small
 * luck), with its stem and branch, their elements and ten gods, hidden stems, 纳音, twelve stage
 * and 神煞. ItemAdapter shows title, label, stemBranch and subText in a row; the year rows of a
 * period hang under subItems and the month rows of a year under extraItems.
 */
public final class PillarItem {
    public Lunar lunar;
    public String title;
    public String label;
    public String stem;
    public String branch;
    public String stemElement;
    public String branchElement;
    public String stemGod;
    public String branchGod;
    public List<String> hiddenStems;
    public String stemBranch;
    public String subText;
    public String naYin;
    public String twelveStage;
    public List<String> shenSha;
    public List<PillarItem> subItems;
    public List<PillarItem> extraItems;
}
