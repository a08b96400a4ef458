/*
 * Shows CellInfo items passed in the launch intent under "jgfx_list" in a nine-grid view, and
 * fills three heading-and-detail pairs for year, month and day from the fifth item when the list
 * has one. A close button finishes the activity, and a native ad is loaded into the static_ad
 * frame using the ad id from the rating prompt manager's default config.
 */
package com.prilavik.calendar.calendar.display.activity;

import app.ui.adapter.CellInfo;
import app.ui.adapter.ItemListAdapter;
import app.almanac.RatingPromptManager;
import calendar.ui.NativeAdActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilavik.calendar.calendar.R;
import com.prilavik.calendar.calendar.widget.ninegrid.CustomGridView;

import java.util.ArrayList;

public class JgfxActivity extends NativeAdActivity implements View.OnClickListener {

    public CustomGridView gridView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jgfx);
        ArrayList<CellInfo> itemList = getIntent().getParcelableArrayListExtra("jgfx_list");
        gridView = (CustomGridView) findViewById(R.id.gridview);
        ItemListAdapter adapter = new ItemListAdapter(itemList, this);
        gridView.setAdapter(adapter);

        // 流年
        if (itemList.size() > 4) {
            CellInfo item = itemList.get(4);
            // Null or empty star and description fields become a single space so the views still
            // get text; the name fields below are used without that check.
            String yearStem = TextUtils.isEmpty(item.star) ? " " : item.star;
            String yearDetail = TextUtils.isEmpty(item.description) ? " " : item.description;
            String monthStem = TextUtils.isEmpty(item.secondStar) ? " " : item.secondStar;
            String monthDetail = TextUtils.isEmpty(item.secondDescription) ? " " : item.secondDescription;
            String dayStem = TextUtils.isEmpty(item.thirdStar) ? " " : item.thirdStar;
            String dayDetail = TextUtils.isEmpty(item.thirdDescription) ? " " : item.thirdDescription;

            TextView textView = (TextView) findViewById(R.id.tv_year_stem);
            // Each heading pairs a star with a different name field of the same item: name for the
            // year, secondName for the month and text for the day.
            textView.setText("流年：" + yearStem + "（" + item.name + ")");
            textView = (TextView) findViewById(R.id.tv_year_detail);
            textView.setText(yearDetail);

            textView = (TextView) findViewById(R.id.tv_month_stem);
            textView.setText("流月：" + monthStem + "（" + item.secondName + ")");
            textView = (TextView) findViewById(R.id.tv_month_detail);
            textView.setText(monthDetail);

            textView = (TextView) findViewById(R.id.tv_day_stem);
            textView.setText("流日：" + dayStem + "（" + item.text + ")");
            textView = (TextView) findViewById(R.id.tv_day_detail);
            textView.setText(dayDetail);
        }

        findViewById(R.id.btn_close).setOnClickListener(this);

        // getInstance is called with this activity before the default config is read; its return
        // value is not used.
        RatingPromptManager.getInstance(this);
        loadAd(RatingPromptManager.getDefaultConfig().jgfxAdId, (FrameLayout) findViewById(R.id.static_ad));
    }

    @Override
    public void onClick(View v) {
        eventTouch(v);
    }

    /**
     * Only btn_close has an action; clicks from any other view id are ignored.
     */
    public void eventTouch(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_close:
                finish();
                break;

            default:
                break;
        }
    }
}
