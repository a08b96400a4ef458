/*
 * Lists the saved psychological test results as cards. It reads every entry in the "psy_results"
 * preferences file whose key starts with "psy_result_", parses each JSON value into a SavedResult,
 * and then builds a scrollable vertical column of views in code. Each card shows an icon, a bold
 * title, the formatted test time and two buttons. The buttons get listeners built from that card's
 * result. If no entry is found or parsed, a single centered message replaces the list. All
 * dimensions go through dpToPx, so sizes scale with screen density.
 */
package com.prilavik.calendar.psychological;

import app.psych.quiz.MenuClickListener;
import app.psych.quiz.ActionClickListener;
import app.psych.quiz.SavedResult;

import base.BaseActivity;

import com.prilavik.calendar.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class PsyResultsAct extends BaseActivity {

    /**
     * Converts dp to physical pixels by multiplying by the screen density and truncating toward
     * zero. For example, 12 dp at density 2.75 gives 33 px, and 3 dp at density 1.5 gives 4 px,
     * not 5.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("我的测试");

        ScrollView scrollView = new ScrollView(this);
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        // Same arithmetic as dpToPx(16), written inline.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding, padding, padding);
        // The container wraps its height, so the ScrollView can scroll once the cards are taller
        // than the screen.
        scrollView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);

        SharedPreferences prefs = getSharedPreferences("psy_results", MODE_PRIVATE);
        // getAll returns every entry in the file. The loop below keeps only the result keys.
        Map<String, ?> allResults = prefs.getAll();

        ArrayList<SavedResult> resultsList = new ArrayList<>();

        // Cards are added in the map's iteration order. No sort by timestamp is applied.
        for (String key : allResults.keySet()) {
            if (key.startsWith("psy_result_")) {
                String jsonStr = (String) allResults.get(key);
                if (jsonStr != null) {
                    try {
                        // Missing fields fall back to the opt* defaults: empty strings, or 0 for
                        // resId and timestamp. Text that is not valid JSON throws, and the empty
                        // catch drops that entry.
                        JSONObject json = new JSONObject(jsonStr);
                        String testId = json.optString("testId", "");
                        String title = json.optString("title", "");
                        int resId = json.optInt("resId", 0);
                        long timestamp = json.optLong("timestamp", 0);
                        resultsList.add(new SavedResult(testId, title, resId, timestamp));
                    } catch (Exception e) {
                    }
                }
            }
        }

        // The list is empty when no key matched or every matching entry failed to parse. The early
        // return leaves only this message on screen.
        if (resultsList.isEmpty()) {
            TextView emptyText = new TextView(this);
            emptyText.setText("暂无保存的结果");
            emptyText.setTextSize(16);
            emptyText.setTextColor(0xFF666666);
            emptyText.setPadding(0, dpToPx(32), 0, 0);
            emptyText.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            container.addView(emptyText);
            return;
        }

        for (final SavedResult result : resultsList) {
            LinearLayout cardLayout = new LinearLayout(this);
            cardLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cardParams.setMargins(0, 0, 0, dpToPx(16));
            cardLayout.setPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12));
            cardLayout.setBackgroundColor(0xFFF5F5F5);
            cardLayout.setGravity(android.view.Gravity.CENTER_VERTICAL);

            ImageView iconImage = new ImageView(this);
            // The list icon is picked by the numeric suffix of the raw resource name ("psychologicalN")
            int iconIndex = -1;
            int mipmapIconResId = 0;
            try {
                // getResourceEntryName throws for an id that does not exist, such as the default
                // resId of 0. The outer catch absorbs that and the default icon is used.
                String resName = getResources().getResourceEntryName(result.resId);
                if (resName != null && resName.startsWith("psychological")) {
                    String numStr = resName.substring("psychological".length());
                    try {
                        // For example, "psychological3" yields 3 and looks up "psy_list_icon_3". A
                        // non-numeric or empty suffix throws NumberFormatException, and the
                        // fallback icon is kept.
                        iconIndex = Integer.parseInt(numStr);
                        if (iconIndex >= 0) {
                            String iconResName = "psy_list_icon_" + iconIndex;
                            // getIdentifier returns 0 when no resource has that name and type.
                            // That is why mipmap is tried first and drawable second.
                            mipmapIconResId = getResources().getIdentifier(iconResName, "mipmap", getPackageName());
                            if (mipmapIconResId == 0) {
                                mipmapIconResId = getResources().getIdentifier(iconResName, "drawable", getPackageName());
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }

            // The built-in quiz icon is used whenever neither lookup found a resource.
            int defaultIconId = mipmapIconResId != 0 ? mipmapIconResId : R.drawable.ic_quiz_foreground;
            iconImage.setImageResource(defaultIconId);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    dpToPx(32), dpToPx(32));
            iconParams.setMargins(0, 0, dpToPx(12), 0);
            iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cardLayout.addView(iconImage, iconParams);

            LinearLayout textLayout = new LinearLayout(this);
            textLayout.setOrientation(LinearLayout.VERTICAL);
            // Zero width with weight 1 makes the text column take whatever width the icon and the
            // button column leave.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            textLayout.setGravity(android.view.Gravity.CENTER_VERTICAL);

            TextView titleText = new TextView(this);
            titleText.setText(result.title);
            titleText.setTextSize(16);
            titleText.setTextColor(0xFF333333);
            titleText.setTypeface(null, android.graphics.Typeface.BOLD);
            textLayout.addView(titleText);

            TextView timeText = new TextView(this);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // The timestamp is treated as epoch milliseconds and formatted in the device's default
            // locale and time zone. A new formatter is created for every card.
            String timeStr = sdf.format(new Date(result.timestamp));
            timeText.setText("测试时间: " + timeStr);
            timeText.setTextSize(12);
            timeText.setTextColor(0xFF666666);
            timeText.setPadding(0, dpToPx(4), 0, 0);
            textLayout.addView(timeText);

            cardLayout.addView(textLayout, textParams);

            LinearLayout buttonLayout = new LinearLayout(this);
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonParams.setMargins(dpToPx(8), 0, 0, 0);

            Button viewBtn = new Button(this);
            viewBtn.setText("查看");
            viewBtn.setTextColor(0xFFFFFFFF);
            viewBtn.setTextSize(12);
            viewBtn.setMinHeight(dpToPx(36));
            viewBtn.setMinimumHeight(dpToPx(36));
            LinearLayout.LayoutParams viewBtnParams = new LinearLayout.LayoutParams(
                    dpToPx(60), dpToPx(40));
            viewBtnParams.setMargins(0, 0, 0, dpToPx(2));
            buttonLayout.addView(viewBtn, viewBtnParams);

            Button deleteBtn = new Button(this);
            deleteBtn.setText("删除");
            deleteBtn.setTextColor(0xFFFFFFFF);
            deleteBtn.setTextSize(12);
            deleteBtn.setMinHeight(dpToPx(36));
            deleteBtn.setMinimumHeight(dpToPx(36));
            LinearLayout.LayoutParams deleteBtnParams = new LinearLayout.LayoutParams(
                    dpToPx(60), dpToPx(40));
            buttonLayout.addView(deleteBtn, deleteBtnParams);

            cardLayout.addView(buttonLayout, buttonParams);

            // Each card's listeners receive that card's own SavedResult. The delete listener also
            // receives the same SharedPreferences instance the list was read from.
            viewBtn.setOnClickListener(new MenuClickListener(this, result, 0));

            deleteBtn.setOnClickListener(new ActionClickListener(this, prefs, result, 0));

            container.addView(cardLayout, cardParams);
        }
    }

}
