/*
 * Builds a scrolling table of the 100 years up to and including the current one, newest first.
 * Each row holds the year, its stem-branch pair, its zodiac animal and its nayin element. onCreate
 * works out every row from the current year and hands the finished list to a CycleAdapter, then
 * calls the rating prompt manager. getNayin looks up the nayin in a 60-entry table that it fills
 * on first use and keeps in wuxingMap for the activity's lifetime.
 */
package com.prilavik.calendar.table.bst;

import app.almanac.RatingPromptManager;

import cycle.CycleAdapter;
import cycle.CycleItem;

import base.BaseActivity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavik.calendar.R;

import decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class BaishuituActivity extends BaseActivity {

    /**
     * Maps a stem-branch pair to its nayin name; it stays empty until getNayin first runs, and
     * then it holds all 60 pairs.
     */
    public final HashMap<String, String> wuxingMap = new HashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baishuitu);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingDecoration(this));

        ArrayList<CycleItem> itemList = new ArrayList<>();

        // Calculate 100 years of Ganzhi going back from the current year
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // Row i is the year i years before the current one, so the list runs from the current year
        // down to 99 years earlier.
        for (int i = 0; i < 100; i++) {
            int year = currentYear - i;

            // Calculate Ganzhi
            String[] heavenlyStems = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
            String[] earthlyBranches = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

            // Subtracting 4 lines the cycle up so that year 4 maps to index 0 of both arrays. For
            // example, 2024 gives 2020 % 10 = 0 and 2020 % 12 = 4, so the pair is 甲辰. The index
            // stays non-negative only while the year is at least 4.
            String ganzhi = heavenlyStems[(year - 4) % 10] + earthlyBranches[(year - 4) % 12];

            // The row number starts at 1, so the current year is row 1.
            String index = String.valueOf(i + 1);

            String[] zodiacArray = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

            // The animal uses the same offset and modulus as the branch, so the two always agree;
            // 2024 gives index 4, 龙.
            String shengxiao = zodiacArray[(year - 4) % 12];

            String nayin = getNayin(ganzhi);

            CycleItem item = new CycleItem();
            item.year = String.valueOf(year);
            item.ganzhi = ganzhi;
            item.index = index;
            item.zodiac = shengxiao;
            // The nayin is stored in the item's element field.
            item.element = nayin;

            itemList.add(item);
        }

        CycleAdapter adapter = new CycleAdapter();
        adapter.items = itemList;
        recyclerView.setAdapter(adapter);
        RatingPromptManager.getInstance(this).maybeShowPrompt(this);

    }

    /**
     * Returns the nayin for a stem-branch pair such as 甲子, or the fallback text 未知五行 when the pair
     * is not a key. The table follows the 60-year cycle in order, and each nayin covers two
     * consecutive pairs, which is why the values repeat in twos. The isEmpty check means the puts
     * run only on the first call.
     */
    private String getNayin(String ganzhi) {
        if (wuxingMap.isEmpty()) {
            wuxingMap.put("甲子", "海中金");
            wuxingMap.put("乙丑", "海中金");
            wuxingMap.put("丙寅", "炉中火");
            wuxingMap.put("丁卯", "炉中火");
            wuxingMap.put("戊辰", "大林木");
            wuxingMap.put("己巳", "大林木");
            wuxingMap.put("庚午", "路旁土");
            wuxingMap.put("辛未", "路旁土");
            wuxingMap.put("壬申", "剑锋金");
            wuxingMap.put("癸酉", "剑锋金");
            wuxingMap.put("甲戌", "山头火");
            wuxingMap.put("乙亥", "山头火");
            wuxingMap.put("丙子", "涧下水");
            wuxingMap.put("丁丑", "涧下水");
            wuxingMap.put("戊寅", "城头土");
            wuxingMap.put("己卯", "城头土");
            wuxingMap.put("庚辰", "白蜡金");
            wuxingMap.put("辛巳", "白蜡金");
            wuxingMap.put("壬午", "杨柳木");
            wuxingMap.put("癸未", "杨柳木");
            wuxingMap.put("甲申", "泉中水");
            wuxingMap.put("乙酉", "泉中水");
            wuxingMap.put("丙戌", "屋上土");
            wuxingMap.put("丁亥", "屋上土");
            wuxingMap.put("戊子", "霹雳火");
            wuxingMap.put("己丑", "霹雳火");
            wuxingMap.put("庚寅", "松柏木");
            wuxingMap.put("辛卯", "松柏木");
            wuxingMap.put("壬辰", "长流水");
            wuxingMap.put("癸巳", "长流水");
            wuxingMap.put("甲午", "沙中金");
            wuxingMap.put("乙未", "沙中金");
            wuxingMap.put("丙申", "山下火");
            wuxingMap.put("丁酉", "山下火");
            wuxingMap.put("戊戌", "平地木");
            wuxingMap.put("己亥", "平地木");
            wuxingMap.put("庚子", "壁上土");
            wuxingMap.put("辛丑", "壁上土");
            wuxingMap.put("壬寅", "金箔金");
            wuxingMap.put("癸卯", "金箔金");
            wuxingMap.put("甲辰", "佛灯火");
            wuxingMap.put("乙巳", "佛灯火");
            wuxingMap.put("丙午", "天河水");
            wuxingMap.put("丁未", "天河水");
            wuxingMap.put("戊申", "大驿土");
            wuxingMap.put("己酉", "大驿土");
            wuxingMap.put("庚戌", "钗钏金");
            wuxingMap.put("辛亥", "钗钏金");
            wuxingMap.put("壬子", "桑柘木");
            wuxingMap.put("癸丑", "桑柘木");
            wuxingMap.put("甲寅", "大溪水");
            wuxingMap.put("乙卯", "大溪水");
            wuxingMap.put("丙辰", "沙中土");
            wuxingMap.put("丁巳", "沙中土");
            wuxingMap.put("戊午", "天上火");
            wuxingMap.put("己未", "天上火");
            wuxingMap.put("庚申", "石榴木");
            wuxingMap.put("辛酉", "石榴木");
            wuxingMap.put("壬戌", "大海水");
            wuxingMap.put("癸亥", "大海水");
        }
        // Each pair built in onCreate comes from a single index n, so it is always one of the 60
        // keys; the fallback only appears for other input.
        return wuxingMap.getOrDefault(ganzhi, "未知五行");
    }
}
