/*
 * Applies colored and resized spans to stem-branch text in TextViews and badge views. Most
 * instance methods color each pair through getElementColor, which resolves the five element colors
 * from the first Context it sees and caches them in elementColors. The static helpers instead use
 * fixed per-stem and per-branch palettes or the resource IDs in ElementTables. The pair methods
 * expect a two-character text string plus a matching two-character string of element names, and do
 * nothing when their length checks fail.
 */
package app.calendar.bazi;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prilavik.calendar.R;
import com.prilavik.calendar.widget.BadgeTextView;

import java.util.HashMap;

public final class GanZhiColorizer {

    /**
     * Element name to resolved color int; empty until the first getElementColor call fills it.
     */
    public HashMap<String, Integer> elementColors;

    /**
     * Any value of i leaves the cache empty; it is filled lazily.
     */
    public GanZhiColorizer(int i) {
        switch (i) {
            case 1:
                elementColors = new HashMap<>();
                return;
            default:
                elementColors = new HashMap<>();
                return;
        }
    }

    /**
     * 获取Element的文本颜色
     */
    public Integer getElementColor(Context context, String element) {
        // The refill runs only while the cache is empty, so the colors resolved from the first
        // Context are reused for every later call, whatever Context is passed.
        if (elementColors == null || elementColors.isEmpty()) {
            elementColors = new HashMap<>();
            elementColors.put("木", context.getColor(R.color.wuxing_mu));
            elementColors.put("火", context.getColor(R.color.wuxing_huo));
            elementColors.put("土", context.getColor(R.color.wuxing_tu));
            elementColors.put("金", context.getColor(R.color.wuxing_jin));
            elementColors.put("水", context.getColor(R.color.wuxing_shui));
        }
        // Returns null for anything other than the five element names; callers that assign the
        // result to an int need element characters there, or unboxing throws NullPointerException.
        return elementColors.get(element);
    }

    /**
     * 设置带角标效果的干支对文本
     * @param tvBadgeGan 天干徽记Tv
     * @param tvBadgeBranch 地支徽记Tv
     * @param tvGan 主文本字符串
     * @param tvBranch 角标文本字符串
     */
    public void setBadgePairTexts(String tvGan, String tvBranch,
                                  BadgeTextView tvBadgeGan, BadgeTextView tvBadgeBranch,
                                  Context context) {
        // Only equal lengths are checked, yet charAt(1) needs at least two characters. The first
        // string supplies the displayed stem and branch, the second their element names; e.g. "甲子"
        // with "木水" puts 甲 with a 木 badge and 子 with a 水 badge, and setBadgeColor receives each
        // element's color.
        if (tvGan.length() == tvBranch.length()) {
            // 获取对应的五行颜色
            String ganMain = tvGan.charAt(0) + "";
            String ganSub  = tvBranch.charAt(0) + "";
            int ganSubColor  = getElementColor(context, ganSub);
            String branchMain = tvGan.charAt(1) + "";
            String branchSub  = tvBranch.charAt(1) + "";
            int branchSubColor = getElementColor(context, branchSub);

            tvBadgeGan.setMainText(ganMain);
            tvBadgeGan.setBadgeText(ganSub);
            tvBadgeGan.setBadgeColor(ganSubColor);

            tvBadgeBranch.setMainText(branchMain);
            tvBadgeBranch.setBadgeText(branchSub);
            tvBadgeBranch.setBadgeColor(branchSubColor);
        }
    }


    /**
     * 设置带文本颜色效果的的干支对文本
     * @param tvGan 天干Tv
     * @param tvBranch 地支Tv
     * @param context 环境
     */
    public void setGanZhiPairTexts(String ganPair, String branchPair,
                                   TextView tvGan, TextView tvBranch,
                                   Context context) {
        if (ganPair.length() == branchPair.length()) {
            // 拼格式
            String str_gan    = ganPair.charAt(0) + "(" + branchPair.charAt(0) + ")";
            String str_branch = ganPair.charAt(1) + "(" + branchPair.charAt(1) + ")";
            // 获取对应的五行颜色
            int ganSubColor  = getElementColor(context, branchPair.charAt(0) + "");
            int branchSubColor = getElementColor(context, branchPair.charAt(1) + "");

            // 设置天干
            SpannableString ss_base = new SpannableString(str_gan);
            // Span offsets assume the fixed four-character layout: 0 is the main character, 1 and
            // 3 the parentheses, 2 the element character. Both characters get the element color
            // while the parentheses keep the view's default color.
            ss_base.setSpan(new ForegroundColorSpan(ganSubColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 括号内的字也带颜色
            ss_base.setSpan(new ForegroundColorSpan(ganSubColor), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 括号部分变小
            ss_base.setSpan(new RelativeSizeSpan(0.75f), 1, str_gan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置地支
            SpannableString ss_branch = new SpannableString(str_branch);
            ss_branch.setSpan(new ForegroundColorSpan(branchSubColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 括号内的字也带颜色
            ss_branch.setSpan(new ForegroundColorSpan(branchSubColor), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 括号部分变小
            ss_branch.setSpan(new RelativeSizeSpan(0.75f), 1, str_branch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置文字
            tvGan.setText(ss_base);
            tvBranch.setText(ss_branch);
        }
    }

    /**
     * 设置两个文本，加颜色。
     */
    public void setElementPairTexts(FragmentActivity parent, TextView tvPart1, TextView tvPart2,
                                     String str1, String str2) {
        // Both strings need two characters; only str2's first two characters decide the colors,
        // and they must be element names.
        if (!TextUtils.isEmpty(str1) && str1.length() >= 2
                && !TextUtils.isEmpty(str2) && str2.length() >= 2) {
            String gan = str2.substring(0, 1);
            String branch = str2.substring(1, 2);

            int ganColor = getElementColor(parent, gan);
            int branchColor = getElementColor(parent, branch);

            SpannableString span1 = new SpannableString(str1);
            // str1 gets the same colors position by position, so its first character takes str2's
            // first element color and its second the second.
            span1.setSpan(new ForegroundColorSpan(ganColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span1.setSpan(new ForegroundColorSpan(branchColor), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvPart1.setText(span1);

            SpannableString span2 = new SpannableString(str2);
            span2.setSpan(new ForegroundColorSpan(ganColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span2.setSpan(new ForegroundColorSpan(branchColor), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPart2.setText(span2);
        }
    }

    /**
     * 生成干支合起来的字符串的Spannable，并设置到TextView
     */
    public void setColoredText(Context context, TextView textView, String combined) {
        // Only exactly two-character strings are colored; anything else leaves textView unchanged.
        if (combined.length() != 2) return;

        SpannableString spannable = new SpannableString(combined);
        if (TextUtils.isEmpty(combined)) {
            textView.setText(spannable);
            return;
        }

        for (int i = 0; i < combined.length(); i++) {
            String currentChar = combined.substring(i, i + 1);
            int textColor;

            // Checks each character as a parenthesis, then a stem, then a branch, then an element
            // name; Color.BLACK from the palettes is the not-found signal that moves to the next
            // table.
            if ("()".contains(currentChar)) {
                // 括号固定灰色
                textColor = Color.GRAY;
            } else {
                // 尝试天干颜色
                textColor = getStemColor(currentChar);
                if (textColor == Color.BLACK) {
                    // 尝试地支颜色
                    textColor = getBranchColor(currentChar);
                    if (textColor == Color.BLACK) {
                        // 否则用五行颜色
                        textColor = getElementColor(context, currentChar);
                    }
                }
            }

            spannable.setSpan(new ForegroundColorSpan(textColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannable);
    }

    /**
     * 给天干返回对应颜色
     */
    public static int getStemColor(String stem) {
        // A fixed palette independent of the element resources; BLACK for any other input doubles
        // as the miss marker in setColoredText.
        switch (stem) {
            case "甲": return Color.parseColor("#FF6666"); // 淡红
            case "乙": return Color.parseColor("#FFB366"); // 淡橙
            case "丙": return Color.parseColor("#FFCC66"); // 淡黄
            case "丁": return Color.parseColor("#FF9933"); // 淡橘
            case "戊": return Color.parseColor("#66CC99"); // 淡绿
            case "己": return Color.parseColor("#66CCCC"); // 淡青
            case "庚": return Color.parseColor("#66CCFF"); // 淡蓝
            case "辛": return Color.parseColor("#66B3FF"); // 淡蓝
            case "壬": return Color.parseColor("#6666FF"); // 淡紫
            case "癸": return Color.parseColor("#B366FF"); // 淡紫
            default: return Color.BLACK;
        }
    }


    /**
     * 给地支返回对应颜色
     */
    public static int getBranchColor(String branch) {
        switch (branch) {
            case "子": return Color.parseColor("#FF6666"); // 淡红
            case "丑": return Color.parseColor("#FFB366"); // 淡橙
            case "寅": return Color.parseColor("#FFCC66"); // 淡黄
            case "卯": return Color.parseColor("#FF9933"); // 淡橘
            case "辰": return Color.parseColor("#66CC99"); // 淡绿
            case "巳": return Color.parseColor("#66CCCC"); // 淡青
            case "午": return Color.parseColor("#66CCFF"); // 淡蓝
            case "未": return Color.parseColor("#66B3FF"); // 淡蓝
            case "申": return Color.parseColor("#6666FF"); // 淡紫
            case "酉": return Color.parseColor("#B366FF"); // 淡紫
            // The twelve branches outnumber the ten palette colors, so 戌 and 亥 reuse the colors of
            // 子 and 丑.
            case "戌": return Color.parseColor("#FF6666"); // 淡红
            case "亥": return Color.parseColor("#FFB366"); // 淡橙
            default: return Color.BLACK;
        }
    }

    /**
     * 设置3字符文本：首字按五行着色，其余两字灰色并缩小
     * @param activity 上下文
     * @param textView 目标TextView
     * @param text 文本（长度为3时着色，否则原样显示）
     */
    public static void setLeadingElementText(FragmentActivity activity, TextView textView, String text) {
        if (text != null && text.length() == 3) {
            SpannableString spannable = new SpannableString(text);
            // The lead character's color comes from ElementTables as a resource ID and is resolved
            // through the activity; unmatched characters get the default lead resource.
            Integer colorId = ElementTables.getElementColorId(String.valueOf(text.charAt(0)));
            int leadColor = colorId == null ? activity.getColor(R.color.bazi_lead_default) : activity.getColor(colorId);
            spannable.setSpan(new ForegroundColorSpan(leadColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A scale of 1.0 keeps the lead character at normal size while the other two are set
            // to dark gray at 0.8.
            spannable.setSpan(new RelativeSizeSpan(1.0f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(0.8f), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
            return;
        }
        // Any other length, and null, is shown as given without spans.
        textView.setText(text);
    }

    /**
     * 设置短标签文本："小"/"运"首字高亮蓝色；2字符文本首字按五行着色并放大，次字缩小
     * @param context 上下文
     * @param textView 目标TextView
     * @param label 标签文本
     */
    public static void setLeadingElementLabel(Context context, TextView textView, String label) {
        // Only the exact single-character labels 小 and 运 get the blue enlarged highlight.
        if (!TextUtils.isEmpty(label) && ("小".equals(label) || "运".equals(label))) {
            SpannableString spannable = new SpannableString(label);
            int highlightColor = Color.parseColor("#40b3ff");
            spannable.setSpan(new ForegroundColorSpan(highlightColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(1.2f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        } else if (label != null && label.length() == 2) {
            SpannableString spannable = new SpannableString(label);
            Integer colorId = ElementTables.getElementColorId(String.valueOf(label.charAt(0)));
            int leadColor = colorId == null ? context.getColor(R.color.bazi_lead_default) : context.getColor(colorId);
            int tailColor = context.getColor(R.color.bazi_label_tail);
            spannable.setSpan(new ForegroundColorSpan(leadColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(1.2f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(tailColor), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(0.8f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        } else {
            textView.setText(label);
        }
    }

    /**
     * 将五行属性生成带颜色的 SpannableString
     * @param context 上下文
     * @param element 如 "土金"
     * @return SpannableString
     */
    public SpannableString buildElementSpannable(FragmentActivity context, String element) {
        SpannableString spannable = new SpannableString(element);

        if (TextUtils.isEmpty(element)) return spannable;

        // Characters that are not element names get null and are left uncolored, so mixed text
        // such as "土x金" keeps its other characters plain.
        for (int i = 0; i < element.length(); i++) {
            String currentChar = element.substring(i, i + 1);
            Integer color = getElementColor(context, currentChar);;
            if (color != null) {
                spannable.setSpan(new ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
