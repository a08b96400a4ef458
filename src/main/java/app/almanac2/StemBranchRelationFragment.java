/*
 * Builds a fixed table of stem, branch and shen-sha rule texts when the fragment is constructed,
 * then renders them into three sections of a layout. Each rule is one string of the form
 * title&&body. The constructor fills three lists on a RuleTable and publishes the table through
 * the final ruleTable field. onCreateView inflates the layout, looks up the three LinearLayout
 * containers and resolves five element colours into fields, and onViewCreated then reads those
 * fields, so the framework's order of view creation before view-created is required. onViewCreated
 * splits each rule at the separator, colours stem and branch bodies character by character with
 * highlightText, and passes each title and body with one shared TipsAdapter to addGroup.
 */
package app.almanac2;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilavik.calendar.R;

import app.calendar.ui.ExpandableFragment;
import app.calendar.ui.TipsAdapter;
import model.RuleTable;

import java.util.ArrayList;

// 干支关系和 神煞 规则
public class StemBranchRelationFragment extends ExpandableFragment {
    /**
     * Built once in the constructor and never replaced. onViewCreated reads its three lists in
     * order to build the displayed groups.
     */
    public final RuleTable ruleTable;

    /**
     * Containers for the stem, branch and shen-sha sections. They are null until onCreateView
     * looks them up in the inflated layout, so onViewCreated depends on running after it.
     */
    public LinearLayout stemLayout, branchLayout, shenShaLayout;

    /**
     * Resolved colour ints, zero until onCreateView reads them from resources. highlightText
     * receives them to tint element characters, for example wood for 甲 and 乙 and metal for 庚 and
     * 辛.
     */
    public int woodColor, fireColor, earthColor, metalColor, waterColor;

    /**
     * Runs on every instantiation, including when the framework recreates the fragment, so the
     * rule lists are rebuilt rather than restored from saved state. The order of the add calls
     * below is the order in which groups are handed to addGroup.
     */
    public StemBranchRelationFragment() {
        // The constructor arguments are passed as given. The three list fields are then set to
        // fresh ArrayLists, and the local variables alias those same lists, so adding through the
        // locals fills the table.
        RuleTable table = new RuleTable(21, false);
        ArrayList<String> stemRules = new ArrayList<String>();
        table.stemRules = stemRules;
        ArrayList<String> branchRules = new ArrayList<String>();
        table.branchRules = branchRules;
        ArrayList<String> shenShaRules = new ArrayList<String>();
        table.shenShaRules = shenShaRules;

        // Every entry follows this format: text before the first && becomes the group title, text
        // after it the body, and each \n inside the body starts a new line of displayed text. A
        // body must not itself contain &&, because split would cut it there and only the piece up
        // to that point would be shown.
        stemRules.add("天干相生&&甲丙相生，甲丁相生，乙丙相生，乙丁相生\n" +
                "丙戊相生，丙己相生，丁戊相生，丁己相生\n" +
                "戊庚相生，戊辛相生，己庚相生，己辛相生\n" +
                "庚壬相生，庚癸相生，辛壬相生，辛癸相生\n" +
                "壬甲相生，壬乙相生，癸甲相生，癸乙相生");

        // The element word at the end of each line (土, 金, 水, 木, 火) is also a highlight key in
        // onViewCreated, so it takes the same palette as the stems; for example, 土 in the first
        // line gets earthColor.
        stemRules.add("天干相合&&甲己合化土\n" +
                "乙庚合化金\n" +
                "丙辛合化水\n" +
                "丁壬合化木\n" +
                "戊癸合化火");

        stemRules.add("天干相冲&&甲庚相冲\n" +
                "乙辛相冲\n" +
                "丙壬相冲\n" +
                "丁癸相冲");

        stemRules.add("天干相克&&甲戊相克，乙己相克\n" +
                "丙庚相克，丁辛相克\n" +
                "戊壬相克，己癸相克\n" +
                "庚甲相克，辛乙相克\n" +
                "壬丙相克，癸丁相克");

        // Branch bodies are coloured by the second loop in onViewCreated, which gives each of the
        // twelve branch characters used here one of the five element colours.
        branchRules.add("地支半合&&寅午半合火局，申子半合水局\n" +
                "巳酉半合金局，亥卯半合木局\n" +
                "子辰半合水局，午戌半合火局\n" +
                "卯未半合木局，酉丑半合金局");

        branchRules.add("地支拱合&&寅戌拱合午（火局）\n" +
                "申辰拱合子（水局）\n" +
                "巳丑拱合酉（金局）\n" +
                "亥未拱合卯（木局）");

        branchRules.add("地支暗合&&卯申暗合，午亥暗合\n" +
                "丑寅暗合，寅未暗合\n" +
                "寅午暗合，子戌暗合\n" +
                "子辰暗合，子巳暗合\n" +
                "巳酉暗合");

        branchRules.add("地支三合&&寅午戌三合火局\n" +
                "申子辰三合水局\n" +
                "巳酉丑三合金局\n" +
                "亥卯未三合木局");

        branchRules.add("地支六合&&子丑合化土\n" +
                "寅亥合化木\n" +
                "卯戌合化火\n" +
                "辰酉合化金\n" +
                "巳申合化水\n" +
                "午未合化火");

        branchRules.add("地支相刑&&寅巳相刑，巳申相刑\n" +
                "申寅相刑，丑戌相刑\n" +
                "戌未相刑，未丑相刑\n" +
                "子卯相刑，酉酉自刑\n" +
                "亥亥自刑，午午自刑\n" +
                "辰辰自刑");

        // A body may be as short as two lines; only the single \n between them breaks the text.
        branchRules.add("地支三刑&&寅巳申三刑\n" +
                "丑戌未三刑");

        branchRules.add("地支相冲&&子午相冲\n" +
                "丑未相冲\n" +
                "寅申相冲\n" +
                "卯酉相冲\n" +
                "辰戌相冲\n" +
                "巳亥相冲");

        branchRules.add("地支相破&&子酉相破\n" +
                "寅亥相破\n" +
                "卯午相破\n" +
                "辰丑相破\n" +
                "巳申相破\n" +
                "戌未相破");

        branchRules.add("地支相害&&子未相害\n" +
                "丑午相害\n" +
                "寅巳相害\n" +
                "卯辰相害\n" +
                "申亥相害\n" +
                "酉戌相害");

        // 神煞 规则
        shenShaRules.add("太极贵人&&查法：年干或日干 + 地支。\n\n" +
                "年干或日干为甲或乙，地支见子或午。\n" +
                "年干或日干为丙或丁，地支见卯或酉。\n" +
                "年干或日干为戊或己，地支见辰或戌或丑或未。\n" +
                "年干或日干为庚或辛，地支见寅或亥。\n" +
                "年干或日干为壬或癸，地支见巳或申。");

        // Shen-sha entries are shown as plain text: onViewCreated hands their body String to
        // addGroup without any highlightText pass, so stems and branches in these lines stay
        // uncoloured. The blank line (\n\n) inside each body separates the lookup method from the
        // per-case lines.
        shenShaRules.add("天乙贵人&&查法：年干或日干 + 地支。\n\n" +
                "年干或日干为甲，地支见丑或未。\n" +
                "年干或日干为乙，地支见子或申。\n" +
                "年干或日干为丙，地支见酉或亥。\n" +
                "年干或日干为丁，地支见酉或亥。\n" +
                "年干或日干为戊，地支见丑或未。\n" +
                "年干或日干为己，地支见子或申。\n" +
                "年干或日干为庚，地支见丑或未。\n" +
                "年干或日干为辛，地支见寅或午。\n" +
                "年干或日干为壬，地支见卯或巳。\n" +
                "年干或日干为癸，地支见卯或巳。");

        shenShaRules.add("福星贵人&&查法：年干或日干 + 地支。\n\n" +
                "年干或日干为甲，地支见子或寅。\n" +
                "年干或日干为乙，地支见丑或卯。\n" +
                "年干或日干为丙，地支见子或寅。\n" +
                "年干或日干为丁，地支见亥。\n" +
                "年干或日干为戊，地支见申。\n" +
                "年干或日干为己，地支见未。\n" +
                "年干或日干为庚，地支见午。\n" +
                "年干或日干为辛，地支见巳。\n" +
                "年干或日干为壬，地支见辰。\n" +
                "年干或日干为癸，地支见丑或卯。");

        shenShaRules.add("文昌贵人&&查法：年干或日干 + 地支。\n\n" +
                "年干或日干为甲，地支见巳。\n" +
                "年干或日干为乙，地支见午。\n" +
                "年干或日干为丙，地支见申。\n" +
                "年干或日干为丁，地支见酉。\n" +
                "年干或日干为戊，地支见申。\n" +
                "年干或日干为己，地支见酉。\n" +
                "年干或日干为庚，地支见亥。\n" +
                "年干或日干为辛，地支见子。\n" +
                "年干或日干为壬，地支见寅。\n" +
                "年干或日干为癸，地支见卯。");

        shenShaRules.add("天厨贵人&&查法：年干或日干 + 地支。\n\n" +
                "年干或日干为甲，地支见巳。\n" +
                "年干或日干为乙，地支见午。\n" +
                "年干或日干为丙，地支见巳。\n" +
                "年干或日干为丁，地支见午。\n" +
                "年干或日干为戊，地支见申。\n" +
                "年干或日干为己，地支见酉。\n" +
                "年干或日干为庚，地支见亥。\n" +
                "年干或日干为辛，地支见子。\n" +
                "年干或日干为壬，地支见寅。\n" +
                "年干或日干为癸，地支见卯。");

        shenShaRules.add("月德贵人&&查法：月支 + 天干。\n\n" +
                "月支为子，天干见壬。\n" +
                "月支为丑，天干见庚。\n" +
                "月支为寅，天干见丙。\n" +
                "月支为卯，天干见甲。\n" +
                "月支为辰，天干见壬。\n" +
                "月支为巳，天干见庚。\n" +
                "月支为午，天干见丙。\n" +
                "月支为未，天干见甲。\n" +
                "月支为申，天干见壬。\n" +
                "月支为酉，天干见庚。\n" +
                "月支为戌，天干见丙。\n" +
                "月支为亥，天干见甲。");

        shenShaRules.add("德秀贵人&&查法：月支 + 天干。\n\n" +
                "月支为子，天干见甲或丙或戊或己或辛或壬或癸。\n" +
                "月支为丑，天干见乙或庚或辛。\n" +
                "月支为寅，天干见丙或丁或戊或癸。\n" +
                "月支为卯，天干见甲或乙或丁或壬。\n" +
                "月支为辰，天干见甲或丙或戊或己或辛或壬或癸。\n" +
                "月支为巳，天干见乙或庚或辛。\n" +
                "月支为午，天干见丙或丁或戊或癸。\n" +
                "月支为未，天干见甲或乙或丁或壬。\n" +
                "月支为申，天干见甲或丙或戊或己或辛或壬或癸。\n" +
                "月支为酉，天干见乙或庚或辛。\n" +
                "月支为戌，天干见丙或丁或戊或癸。\n" +
                "月支为亥，天干见甲或乙或丁或壬。");

        shenShaRules.add("天德贵人&&查法：月支 + 天干或地支。\n\n" +
                "月支为子，地支见巳。\n" +
                "月支为丑，天干见庚。\n" +
                "月支为寅，天干见丁。\n" +
                "月支为卯，地支见申。\n" +
                "月支为辰，天干见壬。\n" +
                "月支为巳，天干见辛。\n" +
                "月支为午，地支见亥。\n" +
                "月支为未，天干见甲。\n" +
                "月支为申，天干见癸。\n" +
                "月支为酉，地支见寅。\n" +
                "月支为戌，天干见丙。\n" +
                "月支为亥，天干见乙。");

        // Day-pillar entries list stem-branch pairs on one line, separated by full-width commas,
        // after the blank line.
        shenShaRules.add("十恶大败&&查法：日柱。\n\n" +
                "甲辰，乙巳，丙申，丁亥，戊戌，己丑，庚辰，辛巳，壬申，癸亥");

        shenShaRules.add("阴差阳错&&查法：日柱。\n\n" +
                "丙午，丙子，丁未，丁丑，戊申，戊寅，辛酉，辛卯，壬戌，壬辰，癸巳，癸亥");

        // The lookup here is keyed by season, with each season naming two day pillars.
        shenShaRules.add("四废日&&查法：季节+日干支。\n\n" +
                "季节为春：日干支见庚申或辛酉。\n" +
                "季节为夏：日干支见壬子或癸亥。\n" +
                "季节为秋：日干支见甲寅或乙卯。\n" +
                "季节为冬：日干支见丙午或丁巳。");

        shenShaRules.add("六秀日&&查法：日柱。\n\n" +
                "丙午，丁未，戊子，戊午，己丑，己未");

        shenShaRules.add("十灵日&&查法：日柱。\n\n" +
                "甲辰，乙亥，丙辰，丁酉，戊午，庚戌，庚寅，辛亥，壬寅，癸未");

        shenShaRules.add("魁罡日&&查法：日柱。\n\n" +
                "戊戌，庚辰，庚戌，壬辰");

        shenShaRules.add("八专日&&查法：日柱。\n\n" +
                "甲寅，乙卯，丁未，戊戌，己未，庚申，辛酉，癸丑");

        shenShaRules.add("九丑日&&查法：日柱。\n\n" +
                "丁酉，戊子，戊午，己卯，己酉，辛卯，辛酉，壬子，壬午");

        shenShaRules.add("孤鸾煞&&查法：日柱。\n\n" +
                "甲寅，乙巳，丙午，丁巳，戊午，戊申，辛亥，壬子");

        shenShaRules.add("红艳煞&&查法：日干 + 地支。\n\n" +
                "日干为甲，地支见午。\n" +
                "日干为乙，地支见申。\n" +
                "日干为丙，地支见寅。\n" +
                "日干为丁，地支见未。\n" +
                "日干为戊，地支见辰。\n" +
                "日干为己，地支见辰。\n" +
                "日干为庚，地支见戌。\n" +
                "日干为辛，地支见酉。\n" +
                "日干为壬，地支见子。\n" +
                "日干为癸，地支见申。");

        shenShaRules.add("勾绞煞&&查法：年支 + 地支。\n\n" +
                "年支为子，地支见卯。\n" +
                "年支为丑，地支见辰。\n" +
                "年支为寅，地支见巳。\n" +
                "年支为卯，地支见午。\n" +
                "年支为辰，地支见未。\n" +
                "年支为巳，地支见申。\n" +
                "年支为午，地支见酉。\n" +
                "年支为未，地支见戌。\n" +
                "年支为申，地支见亥。\n" +
                "年支为酉，地支见子。\n" +
                "年支为戌，地支见丑。\n" +
                "年支为亥，地支见寅。");

        // A header may name more than one lookup method separated by a full-width comma. The case
        // lines that follow then mix conditions keyed by season with conditions keyed by the year
        // pillar's element.
        shenShaRules.add("童子煞&&查法：季节 + 日支或时支，年柱纳音五行 + 日支或时支。\n\n" +
                "季节为春或秋：日支或时支见寅或子。\n" +
                "季节为夏或冬：日支或时支见卯或未或辰。\n" +
                "年柱纳音五行为木或金：日支或时支见午或卯。\n" +
                "年柱纳音五行为水或火：日支或时支见酉或戌。\n" +
                "年柱纳音五行为土：日支或时支见辰或巳。");

        shenShaRules.add("华盖&&查法：年支或日支 + 其余地支。年支或日支为子，其余地支见辰。\n\n" +
                "年支或日支为丑，其余地支见丑。\n" +
                "年支或日支为寅，其余地支见戌。\n" +
                "年支或日支为卯，其余地支见未。\n" +
                "年支或日支为辰，其余地支见辰。\n" +
                "年支或日支为巳，其余地支见丑。\n" +
                "年支或日支为午，其余地支见戌。\n" +
                "年支或日支为未，其余地支见未。\n" +
                "年支或日支为申，其余地支见辰。\n" +
                "年支或日支为酉，其余地支见丑。\n" +
                "年支或日支为戌，其余地支见戌。\n" +
                "年支或日支为亥，其余地支见未。");

        shenShaRules.add("国印&&查法：年干或日干 + 地支。年干或日干为甲，地支见戌。\n\n" +
                "年干或日干为乙，地支见亥。\n" +
                "年干或日干为丙，地支见丑。\n" +
                "年干或日干为丁，地支见寅。\n" +
                "年干或日干为戊，地支见丑。\n" +
                "年干或日干为己，地支见寅。\n" +
                "年干或日干为庚，地支见辰。\n" +
                "年干或日干为辛，地支见巳。\n" +
                "年干或日干为壬，地支见未。\n" +
                "年干或日干为癸，地支见申。");

        shenShaRules.add("金舆&&查法：年干或日干 + 地支。年干或日干为甲，地支见辰。\n\n" +
                "年干或日干为乙，地支见巳。\n" +
                "年干或日干为丙，地支见未。\n" +
                "年干或日干为丁，地支见申。\n" +
                "年干或日干为戊，地支见未。\n" +
                "年干或日干为己，地支见申。\n" +
                "年干或日干为庚，地支见戌。\n" +
                "年干或日干为辛，地支见亥。\n" +
                "年干或日干为壬，地支见丑。\n" +
                "年干或日干为癸，地支见寅。");

        shenShaRules.add("羊刃&&查法：日干 + 地支。日干为甲，地支见卯。\n\n" +
                "日干为乙，地支见寅。\n" +
                "日干为丙，地支见午。\n" +
                "日干为丁，地支见巳。\n" +
                "日干为戊，地支见午。\n" +
                "日干为己，地支见巳。\n" +
                "日干为庚，地支见酉。\n" +
                "日干为辛，地支见申。\n" +
                "日干为壬，地支见子。\n" +
                "日干为癸，地支见亥。");

        shenShaRules.add("飞刃&&查法：日干 + 地支。日干为甲，地支见酉。\n\n" +
                "日干为乙，地支见申。\n" +
                "日干为丙，地支见子。\n" +
                "日干为丁，地支见亥。\n" +
                "日干为戊，地支见子。\n" +
                "日干为己，地支见亥。\n" +
                "日干为庚，地支见卯。\n" +
                "日干为辛，地支见寅。\n" +
                "日干为壬，地支见午。\n" +
                "日干为癸，地支见巳。");

        shenShaRules.add("流霞&&查法：日干 + 地支。日干为甲，地支见酉。\n\n" +
                "日干为乙，地支见戌。\n" +
                "日干为丙，地支见未。\n" +
                "日干为丁，地支见申。\n" +
                "日干为戊，地支见巳。\n" +
                "日干为己，地支见午。\n" +
                "日干为庚，地支见辰。\n" +
                "日干为辛，地支见卯。\n" +
                "日干为壬，地支见亥。\n" +
                "日干为癸，地支见寅。");

        shenShaRules.add("禄神&&查法：日干 + 地支。日干为甲，地支见寅。\n\n" +
                "日干为乙，地支见卯。\n" +
                "日干为丙，地支见巳。\n" +
                "日干为丁，地支见午。\n" +
                "日干为戊，地支见巳。\n" +
                "日干为己，地支见午。\n" +
                "日干为庚，地支见申。\n" +
                "日干为辛，地支见酉。\n" +
                "日干为壬，地支见亥。\n" +
                "日干为癸，地支见子。");

        shenShaRules.add("驿马&&查法：年支或日支 + 地支。年支或日支为子，地支见寅。\n\n" +
                "年支或日支为丑，地支见亥。\n" +
                "年支或日支为寅，地支见申。\n" +
                "年支或日支为卯，地支见巳。\n" +
                "年支或日支为辰，地支见寅。\n" +
                "年支或日支为巳，地支见亥。\n" +
                "年支或日支为午，地支见申。\n" +
                "年支或日支为未，地支见巳。\n" +
                "年支或日支为申，地支见寅。\n" +
                "年支或日支为酉，地支见亥。\n" +
                "年支或日支为戌，地支见申。\n" +
                "年支或日支为亥，地支见巳。");


        shenShaRules.add("劫煞&&查法：年支或日支 + 地支。年支或日支为子，地支见巳。\n\n" +
                "年支或日支为丑，地支见寅。\n" +
                "年支或日支为寅，地支见亥。\n" +
                "年支或日支为卯，地支见申。\n" +
                "年支或日支为辰，地支见巳。\n" +
                "年支或日支为巳，地支见寅。\n" +
                "年支或日支为午，地支见亥。\n" +
                "年支或日支为未，地支见申。\n" +
                "年支或日支为申，地支见巳。\n" +
                "年支或日支为酉，地支见寅。\n" +
                "年支或日支为戌，地支见亥。\n" +
                "年支或日支为亥，地支见申。");

        shenShaRules.add("将星&&查法：年支或日支 + 地支。年支或日支为子，地支见子。\n\n" +
                "年支或日支为丑，地支见酉。\n" +
                "年支或日支为寅，地支见午。\n" +
                "年支或日支为卯，地支见卯。\n" +
                "年支或日支为辰，地支见子。\n" +
                "年支或日支为巳，地支见酉。\n" +
                "年支或日支为午，地支见午。\n" +
                "年支或日支为未，地支见卯。\n" +
                "年支或日支为申，地支见子。\n" +
                "年支或日支为酉，地支见酉。\n" +
                "年支或日支为戌，地支见午。\n" +
                "年支或日支为亥，地支见卯。");

        shenShaRules.add("桃花&&查法：年支或日支 + 地支。年支或日支为子，地支见酉。\n\n" +
                "年支或日支为丑，地支见午。\n" +
                "年支或日支为寅，地支见卯。\n" +
                "年支或日支为卯，地支见子。\n" +
                "年支或日支为辰，地支见酉。\n" +
                "年支或日支为巳，地支见午。\n" +
                "年支或日支为午，地支见卯。\n" +
                "年支或日支为未，地支见子。\n" +
                "年支或日支为申，地支见酉。\n" +
                "年支或日支为酉，地支见午。\n" +
                "年支或日支为戌，地支见卯。\n" +
                "年支或日支为亥，地支见子。");

        shenShaRules.add("亡神&&查法：年支或日支 + 地支。年支或日支为子，地支见亥。\n\n" +
                "年支或日支为丑，地支见申。\n" +
                "年支或日支为寅，地支见巳。\n" +
                "年支或日支为卯，地支见寅。\n" +
                "年支或日支为辰，地支见亥。\n" +
                "年支或日支为巳，地支见申。\n" +
                "年支或日支为午，地支见巳。\n" +
                "年支或日支为未，地支见寅。\n" +
                "年支或日支为申，地支见亥。\n" +
                "年支或日支为酉，地支见申。\n" +
                "年支或日支为戌，地支见巳。\n" +
                "年支或日支为亥，地支见寅。");

        shenShaRules.add("吊客&&查法：年支或日支 + 地支。年支或日支为子，地支见戌。\n\n" +
                "年支或日支为丑，地支见亥。\n" +
                "年支或日支为寅，地支见子。\n" +
                "年支或日支为卯，地支见丑。\n" +
                "年支或日支为辰，地支见寅。\n" +
                "年支或日支为巳，地支见卯。\n" +
                "年支或日支为午，地支见辰。\n" +
                "年支或日支为未，地支见巳。\n" +
                "年支或日支为申，地支见午。\n" +
                "年支或日支为酉，地支见未。\n" +
                "年支或日支为戌，地支见申。\n" +
                "年支或日支为亥，地支见酉。");

        shenShaRules.add("披麻&&查法：年支或日支 + 地支。年支或日支为子，地支见酉。\n\n" +
                "年支或日支为丑，地支见戌。\n" +
                "年支或日支为寅，地支见亥。\n" +
                "年支或日支为卯，地支见子。\n" +
                "年支或日支为辰，地支见丑。\n" +
                "年支或日支为巳，地支见寅。\n" +
                "年支或日支为午，地支见卯。\n" +
                "年支或日支为未，地支见辰。\n" +
                "年支或日支为申，地支见巳。\n" +
                "年支或日支为酉，地支见午。\n" +
                "年支或日支为戌，地支见未。\n" +
                "年支或日支为亥，地支见申。");

        shenShaRules.add("天喜&&查法：年支 + 地支。年支为子，地支见酉。\n\n" +
                "年支为丑，地支见申。\n" +
                "年支为寅，地支见未。\n" +
                "年支为卯，地支见午。\n" +
                "年支为辰，地支见巳。\n" +
                "年支为巳，地支见辰。\n" +
                "年支为午，地支见卯。\n" +
                "年支为未，地支见寅。\n" +
                "年支为申，地支见丑。\n" +
                "年支为酉，地支见子。\n" +
                "年支为戌，地支见亥。\n" +
                "年支为亥，地支见戌。");

        shenShaRules.add("红鸾&&查法：年支 + 地支。年支为子，地支见卯。\n\n" +
                "年支为丑，地支见寅。\n" +
                "年支为寅，地支见丑。\n" +
                "年支为卯，地支见子。\n" +
                "年支为辰，地支见亥。\n" +
                "年支为巳，地支见戌。\n" +
                "年支为午，地支见酉。\n" +
                "年支为未，地支见申。\n" +
                "年支为申，地支见未。\n" +
                "年支为酉，地支见午。\n" +
                "年支为戌，地支见巳。\n" +
                "年支为亥，地支见辰。");

        shenShaRules.add("丧门&&查法：年支 + 地支。年支为子，地支见寅。\n\n" +
                "年支为丑，地支见卯。\n" +
                "年支为寅，地支见辰。\n" +
                "年支为卯，地支见巳。\n" +
                "年支为辰，地支见午。\n" +
                "年支为巳，地支见未。\n" +
                "年支为午，地支见申。\n" +
                "年支为未，地支见酉。\n" +
                "年支为申，地支见戌。\n" +
                "年支为酉，地支见亥。\n" +
                "年支为戌，地支见子。\n" +
                "年支为亥，地支见丑。");

        shenShaRules.add("灾煞&&查法：年支 + 地支。年支为子，地支见午。\n\n" +
                "年支为丑，地支见卯。\n" +
                "年支为寅，地支见子。\n" +
                "年支为卯，地支见酉。\n" +
                "年支为辰，地支见午。\n" +
                "年支为巳，地支见卯。\n" +
                "年支为午，地支见子。\n" +
                "年支为未，地支见酉。\n" +
                "年支为申，地支见午。\n" +
                "年支为酉，地支见卯。\n" +
                "年支为戌，地支见子。\n" +
                "年支为亥，地支见酉。");

        shenShaRules.add("孤辰&&查法：年支 + 地支。年支为子，地支见寅。\n\n" +
                "年支为丑，地支见寅。\n" +
                "年支为寅，地支见巳。\n" +
                "年支为卯，地支见巳。\n" +
                "年支为辰，地支见巳。\n" +
                "年支为巳，地支见申。\n" +
                "年支为午，地支见申。\n" +
                "年支为未，地支见申。\n" +
                "年支为申，地支见亥。\n" +
                "年支为酉，地支见亥。\n" +
                "年支为戌，地支见亥。\n" +
                "年支为亥，地支见寅。");

        shenShaRules.add("寡宿&&查法：年支 + 地支。\n\n" +
                "年支为子，地支见戌。\n" +
                "年支为丑，地支见戌。\n" +
                "年支为寅，地支见丑。\n" +
                "年支为卯，地支见丑。\n" +
                "年支为辰，地支见丑。\n" +
                "年支为巳，地支见辰。\n" +
                "年支为午，地支见辰。\n" +
                "年支为未，地支见辰。\n" +
                "年支为申，地支见未。\n" +
                "年支为酉，地支见未。\n" +
                "年支为戌，地支见未。\n" +
                "年支为亥，地支见戌。");

        shenShaRules.add("元辰&&查法：年支 + 地支。\n\n" +
                "年支为子，地支见未。\n" +
                "年支为丑，地支见申。\n" +
                "年支为寅，地支见酉。\n" +
                "年支为卯，地支见戌。\n" +
                "年支为辰，地支见亥。\n" +
                "年支为巳，地支见子。\n" +
                "年支为午，地支见丑。\n" +
                "年支为未，地支见寅。\n" +
                "年支为申，地支见卯。\n" +
                "年支为酉，地支见辰。\n" +
                "年支为戌，地支见巳。\n" +
                "年支为亥，地支见午。");

        shenShaRules.add("血刃&&查法：月支 + 地支。月支为子，地支见午。\n\n" +
                "月支为丑，地支见子。\n" +
                "月支为寅，地支见丑。\n" +
                "月支为卯，地支见未。\n" +
                "月支为辰，地支见寅。\n" +
                "月支为巳，地支见申。\n" +
                "月支为午，地支见卯。\n" +
                "月支为未，地支见酉。\n" +
                "月支为申，地支见辰。\n" +
                "月支为酉，地支见戌。\n" +
                "月支为戌，地支见巳。\n" +
                "月支为亥，地支见亥。");

        shenShaRules.add("天医&&查法：月支 + 地支。月支为子，地支见亥。\n\n" +
                "月支为丑，地支见子。\n" +
                "月支为寅，地支见丑。\n" +
                "月支为卯，地支见寅。\n" +
                "月支为辰，地支见卯。\n" +
                "月支为巳，地支见辰。\n" +
                "月支为午，地支见巳。\n" +
                "月支为未，地支见午。\n" +
                "月支为申，地支见未。\n" +
                "月支为酉，地支见申。\n" +
                "月支为戌，地支见酉。\n" +
                "月支为亥，地支见戌。");

        // A body can hold several sections. Here it has two numbered lookup methods, each followed
        // by a blank line and its own cases, and addGroup receives all of it as one string.
        shenShaRules.add("词馆&&一、查法（默认查法）：年柱纳音五行 + 月支或日支或时支（禄命法）。\n\n" +
                "年柱纳音五行为木，月支或日支或时支见寅。(庚寅为正词馆)\n" +
                "年柱纳音五行为火，月支或日支或时支见巳。(乙巳为正词馆)\n" +
                "年柱纳音五行为土，月支或日支或时支见亥。(丁亥为正词馆)\n" +
                "年柱纳音五行为金，月支或日支或时支见申。(壬申为正词馆)\n" +
                "年柱纳音五行为水，月支或日支或时支见亥。(癸亥为正词馆)\n\n" +
                "二、查法：年干或日干 + 天干或地支（子平法）。\n\n" +
                "年干或日干为甲，其余天干或地支见己或亥。\n" +
                "年干或日干为乙，其余天干或地支见壬或午。\n" +
                "年干或日干为丙，其余天干或地支见丙或寅。\n" +
                "年干或日干为丁，其余天干或地支见丁或酉。\n" +
                "年干或日干为戊，其余天干或地支见戊或寅。\n" +
                "年干或日干为己，其余天干或地支见己或酉。\n" +
                "年干或日干为庚，其余天干或地支见辛或巳。\n" +
                "年干或日干为辛，其余天干或地支见甲或子。\n" +
                "年干或日干为壬，其余天干或地支见甲或申。\n" +
                "年干或日干为癸，其余天干或地支见乙或卯。");

        shenShaRules.add("学堂&&一、查法（默认查法）：年柱纳音五行 + 月支或日支或时支（禄命法）。\n\n" +
                "年柱纳音五行为木，月支或日支或时支见亥。(己亥为正学堂)\n" +
                "年柱纳音五行为火，月支或日支或时支见寅。(丙寅为正学堂)\n" +
                "年柱纳音五行为土，月支或日支或时支见申。(戊申为正学堂)\n" +
                "年柱纳音五行为金，月支或日支或时支见巳。(辛巳为正学堂)\n" +
                "年柱纳音五行为水，月支或日支或时支见申。(甲申为正学堂)\n\n" +
                "二、查法：年干或日干 + 天干或地支（子平法）。\n\n" +
                "年干或日干为甲，其余天干或地支见己或亥。\n" +
                "年干或日干为乙，其余天干或地支见壬或午。\n" +
                "年干或日干为丙，其余天干或地支见丙或寅。\n" +
                "年干或日干为丁，其余天干或地支见丁或酉。\n" +
                "年干或日干为戊，其余天干或地支见戊或寅。\n" +
                "年干或日干为己，其余天干或地支见己或酉。\n" +
                "年干或日干为庚，其余天干或地支见辛或巳。\n" +
                "年干或日干为辛，其余天干或地支见甲或子。\n" +
                "年干或日干为壬，其余天干或地支见甲或申。\n" +
                "年干或日干为癸，其余天干或地支见乙或卯。");

        // This entry and the two after it key a whole day pillar off the month branch. Runs of
        // consecutive month branches share one pillar, and 子, 丑 and 亥 share the same one.
        shenShaRules.add("天赦&&查法：月支 + 日干支。月支为子，日干支见甲子。\n\n" +
                "月支为丑，日干支见甲子。\n" +
                "月支为寅，日干支见戊寅。\n" +
                "月支为卯，日干支见戊寅。\n" +
                "月支为辰，日干支见戊寅。\n" +
                "月支为巳，日干支见甲午。\n" +
                "月支为午，日干支见甲午。\n" +
                "月支为未，日干支见甲午。\n" +
                "月支为申，日干支见戊申。\n" +
                "月支为酉，日干支见戊申。\n" +
                "月支为戌，日干支见戊申。\n" +
                "月支为亥，日干支见甲子。");

        shenShaRules.add("天转&&查法：月支 + 日干支。月支为子，日干支见壬子。\n\n" +
                "月支为丑，日干支见壬子。\n" +
                "月支为寅，日干支见乙卯。\n" +
                "月支为卯，日干支见乙卯。\n" +
                "月支为辰，日干支见乙卯。\n" +
                "月支为巳，日干支见丙午。\n" +
                "月支为午，日干支见丙午。\n" +
                "月支为未，日干支见丙午。\n" +
                "月支为申，日干支见辛酉。\n" +
                "月支为酉，日干支见辛酉。\n" +
                "月支为戌，日干支见辛酉。\n" +
                "月支为亥，日干支见壬子。");

        shenShaRules.add("地转&&查法：月支+日干支。月支为子，日干支见丙子。\n\n" +
                "月支为丑，日干支见丙子。\n" +
                "月支为寅，日干支见辛卯。\n" +
                "月支为卯，日干支见辛卯。\n" +
                "月支为辰，日干支见辛卯。\n" +
                "月支为巳，日干支见戊午。\n" +
                "月支为午，日干支见戊午。\n" +
                "月支为未，日干支见戊午。\n" +
                "月支为申，日干支见癸酉。\n" +
                "月支为酉，日干支见癸酉。\n" +
                "月支为戌，日干支见癸酉。\n" +
                "月支为亥，日干支见丙子。");

        // Last shen-sha entry. Each case line names a day pillar, an hour pillar and the branch
        // that goes with them.
        shenShaRules.add("拱禄&&查法：日干支 + 时干支 + 地支。\n\n" +
                "日干支为癸亥，时干支为癸丑，地支见子。\n" +
                "日干支为癸丑，时干支为癸亥，地支见子。\n" +
                "日干支为丁巳，时干支为丁未，地支见午。\n" +
                "日干支为己未，时干支为己巳，地支见午。\n" +
                "日干支为戊辰，时干支为戊午，地支见巳。");

        // This is the only write to the final field, and it happens after all three lists are
        // filled, so onViewCreated always sees the complete table.
        ruleTable = table;
    }

    /**
     * Inflates the section layout without attaching it, because the fragment framework attaches
     * the returned view. It caches the three containers and resolves the element colours for
     * onViewCreated. requireContext and requireActivity throw IllegalStateException when the
     * fragment has no host.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_stem_branch_relation, container, false);

        // The casts require these ids to name LinearLayout views in layout_stem_branch_relation,
        // or a ClassCastException is thrown. An id absent from the layout yields null, which fails
        // later when onViewCreated uses that container.
        stemLayout = (LinearLayout) view.findViewById(R.id.layoutStemRelation);
        branchLayout = (LinearLayout) view.findViewById(R.id.layoutBranchRelation);
        shenShaLayout = (LinearLayout) view.findViewById(R.id.layoutShenSha);

        // Colours are resolved once per view creation and kept in fields, so the highlight loops
        // reuse the int values instead of looking up resources for every character.
        woodColor = requireContext().getColor(R.color.wood);
        fireColor = requireContext().getColor(R.color.fire);
        earthColor = requireContext().getColor(R.color.earth);
        metalColor = requireContext().getColor(R.color.metal);
        waterColor = requireContext().getColor(R.color.water);

        // Replaces the host activity's title while this fragment's view is being created.
        requireActivity().setTitle(R.string.stem_branch_relation);

        return view;
    }

    /**
     * Runs after onCreateView, so the containers and colour fields are already set. It builds one
     * TipsAdapter and feeds the rules to addGroup section by section: stem rules into stemLayout,
     * branch rules into branchLayout and shen-sha rules into shenShaLayout.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        requireContext().getColor(R.color.almanacSolarTerm);
        requireContext().getColor(R.color.almanacTip);
        // Of the three colours resolved here, only this one is kept, and it is passed for both
        // colour parameters of the TipsAdapter.
        int tipColor = requireContext().getColor(R.color.relation_tip);

        // One adapter, created with an empty list, is shared by every group in all three sections.
        TipsAdapter adapter = new TipsAdapter(this, new ArrayList<>(),
                tipColor, tipColor);

        // 处理天干关系、地支关系和神煞
        for (String rule : (ArrayList<String>) ruleTable.stemRules) {
            String title; SpannableString text;
            // split takes a regular expression, but && has no special meaning in one, so it splits
            // literally. For example, "天干相冲&&甲庚相冲\n乙辛相冲…" gives the title 天干相冲 and a body starting
            // at 甲. A rule without && would make parts[1] throw ArrayIndexOutOfBoundsException.
            String[] parts = rule.split("&&"); title = parts[0];
            text = new SpannableString(parts[1]);
            // Each call tints every occurrence of one character. Because the keys are single
            // characters, spans from different keys never overlap and the call order does not
            // matter. Tracing 甲庚相冲: 甲 at index 0 gets woodColor, 庚 at index 1 gets metalColor, and
            // 相冲 keeps the default colour.
            highlightText(text, "甲", woodColor); highlightText(text, "乙", woodColor);
            highlightText(text, "丙", fireColor); highlightText(text, "丁", fireColor);
            highlightText(text, "戊", earthColor); highlightText(text, "己", earthColor);
            highlightText(text, "庚", metalColor); highlightText(text, "辛", metalColor);
            highlightText(text, "壬", waterColor); highlightText(text, "癸", waterColor);
            // Element names inside stem bodies are tinted too, so in 甲己合化土 the stems and the final
            // 土 get wood, earth and earth.
            highlightText(text, "木", woodColor); highlightText(text, "火", fireColor);
            highlightText(text, "土", earthColor); highlightText(text, "金", metalColor);
            highlightText(text, "水", waterColor);
            addGroup(stemLayout, title, text, adapter);
        }

        for (String rule : (ArrayList<String>) ruleTable.branchRules) {
            String title; SpannableString text;
            String[] parts = rule.split("&&"); title = parts[0];
            text = new SpannableString(parts[1]);
            // Branch colours: 寅 and 卯 wood, 巳 and 午 fire, 申 and 酉 metal, 子 and 亥 water, and 辰, 戌,
            // 丑 and 未 earth, which are split across two lines. For 子午相冲, 子 at index 0 gets
            // waterColor and 午 at index 1 gets fireColor.
            highlightText(text, "寅", woodColor); highlightText(text, "卯", woodColor);
            highlightText(text, "午", fireColor); highlightText(text, "巳", fireColor);
            highlightText(text, "辰", earthColor); highlightText(text, "戌", earthColor);
            highlightText(text, "申", metalColor); highlightText(text, "酉", metalColor);
            highlightText(text, "丑", earthColor); highlightText(text, "未", earthColor);
            highlightText(text, "子", waterColor); highlightText(text, "亥", waterColor);
            highlightText(text, "木", woodColor); highlightText(text, "火", fireColor);
            highlightText(text, "土", earthColor); highlightText(text, "金", metalColor);
            highlightText(text, "水", waterColor);
            addGroup(branchLayout, title, text, adapter);
        }

        // Shen-sha bodies skip highlighting. Each goes to addGroup as a plain String rather than a
        // SpannableString, so it carries no colour spans.
        for (String rule : (ArrayList<String>) ruleTable.shenShaRules) {
            String title; String text;
            // The same title&&body split applies here; a rule without && throws, and text after a
            // second && is dropped.
            String[] parts = rule.split("&&"); title = parts[0]; text = parts[1];
            addGroup(shenShaLayout, title, text, adapter);
        }
    }

    /**
     * Adds a ForegroundColorSpan of the given colour over every occurrence of key, changing the
     * spannable in place. Each match gets a new span object, because setting one span instance
     * again would move it rather than add a second. A key that never occurs gives -1 at once and
     * adds nothing.
     */
    public static void highlightText(SpannableString spannable, String key, int color) {
        // After each match the search restarts at index + 1. For key 甲 in 甲丙相生，甲丁相生, the matches
        // are 0, then 5, then -1, which ends the loop with two spans. Adding spans never changes
        // the characters, so indices from the fresh toString stay valid. Keys must be non-empty,
        // because an empty key matches at every index and would give zero-length spans, which this
        // span flag does not permit.
        for (int index = spannable.toString().indexOf(key); index >= 0;
             index = spannable.toString().indexOf(key, index + 1)) {
            // The end index is exclusive, so a one-character key covers exactly [index, index +
            // 1). SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the
            // span.
            spannable.setSpan(new ForegroundColorSpan(color), index, index + key.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
