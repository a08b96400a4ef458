/*
 * Builds a page of categories, each a section with a three-column word grid, under two tabs and a
 * third header control. onCreate measures the screen to size the cells, wires the header controls
 * to TabClickListener, and builds one CategorySection with its own CategoryGridAdapter per
 * category, keeping them in sections. The tab choice lives in firstTypeSelected. applyTabSelection
 * restyles the tabs and passes the choice to every section, and each new section also gets the
 * current choice when it is filled.
 */
package com.prilavik.calendar.lhl.zeri;

import base.BaseActivity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.prilavik.calendar.R;
import com.prilavik.calendar.calendar.widget.UnScrollGridView;

import listeners.ItemClickListener;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import category.CategoryGridAdapter;
import category.CategoryItem;
import category.CategorySection;
import category.TabClickListener;

public class ZeriCategoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Every CategorySection made in onCreate, kept in category order; applyTabSelection iterates
     * over it.
     */
    public final ArrayList sections = new ArrayList<>();
    /**
     * True while the first tab is highlighted; updateTabState writes it and onCreate passes it to
     * new sections.
     */
    public boolean firstTypeSelected = true;
    public LinearLayout container;

    public final float selectedAlpha = 1.0f;
    public final float unselectedAlpha = 0.8f;
    public RelativeLayout firstTab;
    public RelativeLayout secondTab;
    public TextView selectedTitle;
    public TextView unselectedTitle;
    public ImageView selectedIcon;
    public ImageView unselectedIcon;
    public float selectedTextSize;
    public float unselectedTextSize;

    /**
     * Only the view with id back finishes the activity; any other view id is ignored.
     */
    public void eventTouch(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        eventTouch(view);
    }

    /**
     * selectedTitle and selectedIcon are the first tab's views, and unselectedTitle and
     * unselectedIcon are the second tab's. true highlights the first tab at full size and alpha
     * 1.0 with its icon visible; false swaps every value. In both cases the dim tab uses alpha 0.8
     * and hides its icon.
     */
    public final void updateTabState(boolean selected) {
        if (selected) {
            selectedTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            selectedTitle.setAlpha(selectedAlpha);
            selectedIcon.setVisibility(View.VISIBLE);
            unselectedTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
            unselectedTitle.setAlpha(unselectedAlpha);
            unselectedIcon.setVisibility(View.GONE);
        } else {
            selectedTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
            selectedTitle.setAlpha(unselectedAlpha);
            selectedIcon.setVisibility(View.GONE);
            unselectedTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            unselectedTitle.setAlpha(selectedAlpha);
            unselectedIcon.setVisibility(View.VISIBLE);
        }
        firstTypeSelected = selected;
    }

    /**
     * Restyles the tabs first, then gives every stored section the new choice; the word lists were
     * supplied once in onCreate, and null is passed in their place here.
     */
    public final void applyTabSelection(boolean selected) {
        updateTabState(selected);
        for (int i = 0; i < sections.size(); i++) {
            ((CategorySection) sections.get(i)).update(null, selected);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zeri_category);

        if (getSupportActionBar() != null) {
            // show a custom title view in the action bar
            getSupportActionBar().setDisplayOptions(16);
            ActionBar actionBar = getSupportActionBar();
            View titleView = LayoutInflater.from(actionBar.getThemedContext()).inflate(R.layout.zeri_category_title, (ViewGroup) findViewById(androidx.appcompat.R.id.action_bar), false);
            actionBar.setCustomView(titleView);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Four margins of common_size_33 come off the screen width and the rest is split three
        // ways; for example, a 1080 px screen with a 33 px dimen gives (1080 - 132) / 3 = 316 px.
        int totalMargin = (int) getResources().getDimension(R.dimen.common_size_33) * 4;
        int cellWidth = (displayMetrics.widthPixels - totalMargin) / 3;

        container = findViewById(R.id.container);

        firstTab = findViewById(R.id.mFirstRl);
        secondTab = findViewById(R.id.mSecondRl);
        selectedTitle = findViewById(R.id.mFirstTypeTv);
        unselectedTitle = findViewById(R.id.mSecondTypeTv);
        selectedIcon = findViewById(R.id.mFirstTypeImg);
        unselectedIcon = findViewById(R.id.mSecondTypeImg);

        selectedTextSize = selectedTitle.getTextSize();
        // The dim tab's text is 8 px smaller than the layout's size, so 48 px becomes 40 px; both
        // are applied as COMPLEX_UNIT_PX, so they stay in pixels.
        unselectedTextSize = selectedTextSize - 8.0f;

        // Applies the starting state, with the first tab highlighted, before any click listener is
        // attached.
        updateTabState(firstTypeSelected);

        firstTab.setOnClickListener(new TabClickListener(this, 0));
        secondTab.setOnClickListener(new TabClickListener(this, 1));
        findViewById(R.id.mCollectionRl).setOnClickListener(new TabClickListener(this, 2));

        // Eight categories follow, each a title, a word list and an icon; a word can appear in
        // several categories, as the first word of the first two lists does.
        ArrayList<CategoryItem> categories = new ArrayList<>();

        List hot = Arrays.asList("嫁娶", "入宅", "会亲友", "开市",
                "出行", "订盟", "置产", "盖屋", "祈福");
        categories.add(new CategoryItem("热门", hot, R.drawable.ic_c));

        List marriage = Arrays.asList("嫁娶", "订婚", "纳采", "问名",
                "纳婿", "归宁", "安床", "合帐", "冠笄", "订盟", "进人口");
        categories.add(new CategoryItem("婚姻", marriage, R.drawable.ic_f));

        List life = Arrays.asList("会友", "裁衣", "挽面", "开容",
                "沐浴", "理发", "探病", "见贵", "乘船", "渡水",
                "针灸", "出行", "移徙", "分居", "剃头",
                "整手足甲", "会亲友", "赴任", "求医", "治病",
                "词讼", "教牛马", "求医疗病", "断蚁");
        categories.add(new CategoryItem("生活", life, R.drawable.ic_e));

        List commerce = Arrays.asList("开市", "挂匾", "纳财", "求财",
                "开仓", "买车", "置产", "雇庸", "出货财", "立券",
                "交易", "安机械", "造车器", "酝酿", "作染",
                "鼓铸", "造船", "割蜜", "安机", "会友");
        categories.add(new CategoryItem("工商", commerce, R.drawable.ic_b));

        List worship = Arrays.asList("祭祀", "祈福", "求嗣", "开光",
                "塑绘", "齐醮", "斋醮", "酬神", "祀灶", "焚香",
                "谢土", "出火", "普渡", "行丧", "归岫", "解除",
                "开生坟");
        categories.add(new CategoryItem("祭祀", worship, R.drawable.ic_d));

        List construction = Arrays.asList("修造", "起基", "动土", "破土",
                "上梁", "竖柱", "开井开池", "作陂放水", "造庙",
                "修坟", "启钻", "安葬", "立碑", "成服", "除服",
                "开生坟", "合寿木", "入殓", "移柩", "入宅",
                "安香", "安门", "盖屋", "开厕", "补垣",
                "平治道涂", "造桥", "作厕", "筑堤", "开池",
                "塞穴", "修饰垣墙", "作梁", "定磉", "架马",
                "造仓", "伐木", "开渠", "掘井", "作灶", "放水",
                "拆卸", "破屋坏垣", "开柱眼", "穿屏扇架",
                "修门", "造屋", "造畜稠");
        categories.add(new CategoryItem("建筑", construction, R.drawable.ic_a));

        List agriculture = Arrays.asList("栽种", "取渔", "结网", "牧养",
                "捕捉", "畋猎");
        categories.add(new CategoryItem("农事", agriculture, R.drawable.ic_g));

        List other = Arrays.asList("诸事不宜", "馀事勿取");
        categories.add(new CategoryItem("其他", other, R.drawable.ic_h));

        for (CategoryItem item : categories) {
            // Inflating with a null parent ignores the root's layout_ attributes, and the later
            // addView gives it the container's default layout params.
            View sectionView = getLayoutInflater().inflate(R.layout.listitem_zeri_category, null);

            String title = item.title;
            CategorySection section = new CategorySection();
            section.words = new ArrayList<>();
            section.expanded = false;
            section.firstType = true;
            section.activity = this;
            section.view = sectionView;
            sectionView.findViewById(R.id.zeri_section_header).setOnClickListener(section);
            ((TextView) sectionView.findViewById(R.id.zeri_section_title)).setText(title);
            ((ImageView) sectionView.findViewById(R.id.zeri_section_icon)).setImageResource(item.iconRes);
            UnScrollGridView gridView = (UnScrollGridView) sectionView.findViewById(R.id.zeri_section_grid);
            gridView.setNumColumns(3);
            // Each grid item is a third of cellWidth, for example 316 / 3 = 105 px in integer
            // division.
            int itemSize = cellWidth / 3;
            CategoryGridAdapter gridAdapter = new CategoryGridAdapter();
            gridAdapter.words = new ArrayList<>();
            gridAdapter.context = this;
            gridAdapter.inflater = LayoutInflater.from(this);
            gridAdapter.cellWidth = cellWidth;
            gridAdapter.itemSize = itemSize;
            section.adapter = gridAdapter;
            gridView.setAdapter(gridAdapter);
            gridAdapter.firstType = section.firstType;
            // The adapter gets the same list object as section.words, not a copy, along with the
            // section's flags, before its first refresh.
            gridAdapter.words = section.words;
            gridAdapter.expanded = section.expanded;
            gridAdapter.notifyDataSetChanged();
            gridView.setOnItemClickListener(new ItemClickListener(1, section));
            // Fills the section with this category's words and the current tab choice, which is
            // still true here because no click can have run yet.
            section.update(item.words, firstTypeSelected);

            // Kept in sections so applyTabSelection can reach it, and added to the container in
            // category order.
            sections.add(section);
            container.addView(sectionView);
        }
    }
}
