/*
 * Builds a list of ShiChenItem rows, one per LunarTime that the Lunar library returns for the date
 * parsed from the intent extra. For each hour it derives a clock range from the hour's start time,
 * a luck label and colour, clash text, the tianShen, a NAYIN note, the joined yi and ji lists, and
 * five position labels. The row whose GanZhi matches the date's own hour GanZhi is marked as the
 * adapter's selection and scrolled into view. A ParseException is rethrown as RuntimeException, so
 * the rating prompt runs only after the list is set up.
 */
package com.prilavik.calendar.wnl;

import app.almanac.RatingPromptManager;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;

import base.BaseActivity;

import shichen.ShiChenItem;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.DividerDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.nlf.calendar.util.LunarUtil;

import shichen.ShiChenAdapter;

public class ShiChenJXActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public int luckyColor;
    public int unluckyColor;
    /**
     * The intent extra must match this pattern, for example "2024-01-01 13:30"; other text fails
     * parse.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Joins with single spaces and no trailing separator: ["a", "b"] gives "a b", and an empty
     * list gives "".
     */
    public static String joinList(ArrayList<String> list) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            if(i == 0) {
                sb.append(list.get(i));
            } else {
                sb.append(" ").append(list.get(i));
            }
        }

        return sb.toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sckx);

        unluckyColor = getColor(R.color.calendar_link);
        luckyColor = getColor(R.color.calendar_colorPrimary);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String yjDate = getIntent().getStringExtra("intent_key_shichen_yj_date");

        try {
            Date date = dateFormat.parse(yjDate);
            Lunar lunarDate = new Lunar(date);

            ArrayList<LunarTime> hours = new ArrayList<>(lunarDate.getTimes());
            ArrayList<ShiChenItem> items = new ArrayList<>();
            String tgdzSc = lunarDate.getTimeInGanZhi();
            int tpos = 0;
            for (int i = 0; i < hours.size(); i++) {
                LunarTime item = hours.get(i);
                ShiChenItem shichenItem = new ShiChenItem();

                shichenItem.name = item.getGanZhi() + "时";

                LunarTime cal = item;
                // Only the hour digits of the start time matter; "03:00" gives 3.
                int srhour = Integer.parseInt(cal.getMinHm().substring(0, 2));

                String cs, ce;
                // Hour 0 and hour 23 get fixed edges; in between, an even hour steps back one, so
                // 2 becomes "01:00" and 3 stays "03:00".
                if(srhour < 1) {
                    cs = "00:00";
                } else if(srhour > 22) {
                    cs = "23:00";
                } else {
                    if (srhour % 2 == 0) {
                        srhour = srhour - 1;
                    }
                    cs = String.format("%02d:00", srhour);
                }

                // The end uses the same start hour, rounded up to even: 3 becomes 4, giving
                // "03:00-04:59", and 1 gives "01:00-02:59".
                int erhour = Integer.parseInt(cal.getMinHm().substring(0, 2));

                if(erhour < 1) {
                    ce = "00:59";
                } else if(erhour > 22) {
                    ce = "23:59";
                } else {
                    if (erhour % 2 != 0) {
                        erhour = erhour + 1;
                    }
                    ce = String.format("%02d:59", erhour);
                }

                shichenItem.timeRange = cs + "-" + ce;

                // Two lookups: tianShen maps to a type, and the type maps to a luck label; only
                // "吉" gets luckyColor, so any other label, null included, gets unluckyColor.
                shichenItem.luck = LunarUtil.TIAN_SHEN_TYPE_LUCK.get(LunarUtil.TIAN_SHEN_TYPE.get(item.getTianShen()));
                if("吉".equals(shichenItem.luck)) {
                    shichenItem.luckColor = luckyColor;
                } else {
                    shichenItem.luckColor = unluckyColor;
                }

                if("吉".equals(shichenItem.luck)) {
                }

                // These position arrays are read at index + 1, so their entry 0 is never used
                // here. The 煞 direction follows the hour's branch.
                shichenItem.chongSha = "冲" + item.getChong() + "    煞" + LunarUtil.SHA.get(LunarUtil.ZHI[item.getZhiIndex() + 1]);

                shichenItem.tianShen = item.getTianShen();

                shichenItem.note = LunarUtil.NAYIN.get(item.getGanZhi());

                shichenItem.yi = joinList(new ArrayList<>(item.getYi()));

                shichenItem.ji = joinList(new ArrayList<>(item.getJi()));

                // The copy is read only for lookups; each direction is wrapped as a label such as
                // "财(...)".
                HashMap<String, String> map = new HashMap<>(LunarUtil.POSITION_DESC);

                shichenItem.caiShen = "财(" + map.get(LunarUtil.POSITION_CAI[item.getGanIndex() + 1]) + ")";

                shichenItem.fuShen = "福(" + map.get(LunarUtil.POSITION_FU[item.getGanIndex() + 1]) + ")";

                shichenItem.xiShen = "喜(" + map.get(LunarUtil.POSITION_XI[item.getGanIndex() + 1]) + ")";

                shichenItem.yangGui = "阳(" + map.get(LunarUtil.POSITION_YANG_GUI[item.getGanIndex() + 1]) + ")";

                shichenItem.yinGui = "阴(" + map.get(LunarUtil.POSITION_YIN_GUI[item.getGanIndex() + 1]) + ")";

                // When several hours match, the last one wins, and tpos stays 0 if none match.
                if (tgdzSc.equals(item.getGanZhi())) {
                    tpos = i;
                }

                items.add(shichenItem);
            }

            ShiChenAdapter adapter = new ShiChenAdapter();
            new ArrayList<>();
            adapter.items = items;
            // The same tpos goes both to the adapter and to scrollToPosition.
            adapter.selectPosition = tpos;
            recyclerView.setAdapter(adapter);
            DividerDecoration itemDecoration = new DividerDecoration(recyclerView.getContext());
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.scrollToPosition(tpos);


        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        // Reached only when parsing succeeded, after the adapter and scroll position are set.
        RatingPromptManager.getInstance(this).maybeShowPrompt(this);
    }
}
