/*
 * Stand-in for com.bumptech.glide (not served). In the shrunk build this name holds static helpers
 * merged from several libraries and from the app (the Luban ruler's segment names), and is a base
 * class too; here only the ones the code calls.
 */
package com.bumptech.glide;

import android.os.Build;

public class e_2 {
    /** True from Android 10 (API 29) on, where new media go through MediaStore. */
    public static boolean y() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /**
     * The Luban ruler (mode 2): one cycle of 42.9 cm holds eight palaces, each split into four
     * sections. Palace and section names are the table thuoc's cung and khoang.
     */
    static final String[] LUBAN = {"财", "病", "离", "义", "官", "劫", "害", "本"};
    static final String[][] LUBAN_SECTIONS = {
            {"财德", "宝库", "六合", "迎福"}, {"退财", "公事", "牢执", "孤寡"},
            {"长库", "劫财", "官鬼", "失脱"}, {"添丁", "益利", "贵子", "大吉"},
            {"顺科", "横财", "进益", "富贵"}, {"死别", "退口", "离乡", "财失"},
            {"灾至", "死绝", "病临", "口舌"}, {"财至", "登科", "进宝", "兴旺"}};
    /** The Ding-Lan ruler (mode 3): one cycle of 38.8 cm holds ten palaces of four sections. */
    static final String[] DINGLAN = {"丁", "害", "旺", "苦", "义", "官", "死", "兴", "失", "财"};
    static final String[][] DINGLAN_SECTIONS = {
            {"福星", "及第", "财旺", "登科"}, {"口舌", "病临", "死绝", "灾至"},
            {"天德", "喜事", "进宝", "纳福"}, {"失脱", "官鬼", "劫财", "无嗣"},
            {"大吉", "财旺", "益利", "天库"}, {"富贵", "进宝", "横财", "顺科"},
            {"离乡", "死别", "退丁", "失财"}, {"登科", "贵子", "添丁", "兴旺"},
            {"孤寡", "牢执", "公事", "退财"}, {"迎福", "六合", "进宝", "财德"}};
    /** Palaces read as lucky (red) in the preview; the others are unlucky (black). */
    static final String LUCKY = "丁旺义官兴财本";

    /** Index of the part of a cycle of count parts, each size cm long, that cm falls in. */
    static int part(float cm, float size, int count) {
        int i = (int) (cm / size);
        return Math.max(0, Math.min(count - 1, i));
    }

    static final float LUBAN_PALACE = 42.9f / 8;
    static final float DINGLAN_PALACE = 38.8f / 10;

    /** Luban palace for a position of cm (0 to 42.9) within one cycle. */
    public static String d(float cm) {
        return LUBAN[part(cm, LUBAN_PALACE, 8)];
    }

    /** Luban section for a position of cm within one cycle. */
    public static String e(float cm) {
        int p = part(cm, LUBAN_PALACE, 8);
        return LUBAN_SECTIONS[p][part(cm - p * LUBAN_PALACE, LUBAN_PALACE / 4, 4)];
    }

    /** Ding-Lan palace for a position of cm (0 to 38.8) within one cycle. */
    public static String f(float cm) {
        return DINGLAN[part(cm, DINGLAN_PALACE, 10)];
    }

    /** Ding-Lan section for a position of cm within one cycle. */
    public static String g(float cm) {
        int p = part(cm, DINGLAN_PALACE, 10);
        return DINGLAN_SECTIONS[p][part(cm - p * DINGLAN_PALACE, DINGLAN_PALACE / 4, 4)];
    }

    /**
     * The measured length and what it falls on, as HTML: "87.3 厘米 : 财 · 宝库", the palace in red
     * when lucky. Modes other than 2 show the Ding-Lan ruler's reading.
     */
    public static String n(int mode, String length, float cm) {
        String palace = mode == 2 ? d(cm) : f(cm);
        String section = mode == 2 ? e(cm) : g(cm);
        String color = LUCKY.contains(palace) ? "#D32F2F" : "#333333";
        return length + " : <font color='" + color + "'><b>" + palace + "</b> · " + section + "</font>";
    }

    /**
     * The calendar's festivals (solar and lunar) from the given day on, nearest first: at most
     * count of them, within the next 366 days. Each is an app.ui.calendar.DateItem with its
     * name, date and days left (0 on the day itself).
     */
    public static java.util.ArrayList v(int year, int month, int day, int count) {
        java.util.ArrayList<app.ui.calendar.DateItem> items = new java.util.ArrayList<>();
        com.nlf.calendar.Solar start = com.nlf.calendar.Solar.fromYmd(year, month, day);
        for (int offset = 0; offset <= 366 && items.size() < count; offset++) {
            com.nlf.calendar.Solar solar = start.next(offset);
            java.util.List<String> names = new java.util.ArrayList<>(solar.getFestivals());
            names.addAll(solar.getLunar().getFestivals());
            for (String name : names) {
                if (items.size() == count) {
                    break;
                }
                app.ui.calendar.DateItem item = new app.ui.calendar.DateItem();
                item.title = name;
                item.dateKey = solar.toYmd();
                item.daysLeft = offset;
                items.add(item);
            }
        }
        return items;
    }
}
