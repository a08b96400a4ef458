/*
 * Intro screen for one test, whose raw resource id arrives as the "resId" extra. onCreate builds
 * the whole UI in code: a scrolling header with icon, title, a "免费测试" tag and the description,
 * above a bar of three equal-width buttons. Title, description and testId are parsed from the
 * resource's JSON, with fallbacks to the raw text and a default icon. Each onResume re-reads the
 * resource, looks for "psy_result_<testId>" in the "psy_results" preferences, and shows either the
 * start button alone or the retry and view-result pair.
 */
package com.prilavik.calendar.psychological;

import app.psych.quiz.PsyIntroClickListener;
import app.psych.quiz.PsyItemClickListener;

import base.BaseActivity;

import display.DisplayUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilavik.calendar.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class PsyIntroAct extends BaseActivity {
    /**
     * Assigned at the end of onCreate. onResume toggles their visibility and relies on onCreate
     * having run first.
     */
    public Button startButton;
    public Button retryButton;
    public Button resultButton;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.psy_intro);
        
        // 获取传入的资源ID
        int resId = getIntent().getIntExtra("resId", 0);
        String content = "";
        if (resId != 0) {
            content = readRawText(resId);
        }
        
        // 创建主布局
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 
            LinearLayout.LayoutParams.MATCH_PARENT));
        
        // 创建滚动视图
        ScrollView scrollView = new ScrollView(this);
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding on every side, converted with the screen density; at density 2.0 that
        // is 32 px.
        contentLayout.setPadding(
            (int)(16 * getResources().getDisplayMetrics().density),
            (int)(16 * getResources().getDisplayMetrics().density),
            (int)(16 * getResources().getDisplayMetrics().density),
            (int)(16 * getResources().getDisplayMetrics().density)
        );
        
        // The inner column wraps its content height so the ScrollView can scroll when the text is
        // longer than the screen.
        scrollView.addView(contentLayout, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 
            ViewGroup.LayoutParams.WRAP_CONTENT));
        
        // 创建标题行（包含图标和标题）
        LinearLayout titleLayout = new LinearLayout(this);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 
            LinearLayout.LayoutParams.WRAP_CONTENT);
        
        // 图标
        ImageView iconView = new ImageView(this);
        // The 64 dp square icon has a 12 dp gap before the title column.
        int iconSize = (int)(64 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = (int)(12 * getResources().getDisplayMetrics().density);
        titleLayout.addView(iconView, iconParams);
        
        // 标题和标签区域
        LinearLayout titleTextLayout = new LinearLayout(this);
        titleTextLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, 
            LinearLayout.LayoutParams.WRAP_CONTENT);
        
        TextView titleView = new TextView(this);
        titleView.setTextSize(20);
        titleView.setTextColor(0xFF000000);
        titleTextLayout.addView(titleView, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, 
            LinearLayout.LayoutParams.WRAP_CONTENT));
        
        // "免费测试"标签
        TextView tagView = new TextView(this);
        tagView.setText("免费测试");
        tagView.setTextSize(12);
        tagView.setTextColor(0xFF666666);
        tagView.setBackgroundResource(R.drawable.psy_tag_background);
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, 
            LinearLayout.LayoutParams.WRAP_CONTENT);
        tagParams.topMargin = (int)(6 * getResources().getDisplayMetrics().density);
        titleTextLayout.addView(tagView, tagParams);
        titleLayout.addView(titleTextLayout, titleTextParams);
        
        contentLayout.addView(titleLayout, titleLayoutParams);
        
        // 创建描述内容 - 优先使用详细描述
        TextView descView = new TextView(this);
        descView.setTextSize(14);
        descView.setTextColor(0xFF444444);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // The description's top margin is half the top padding, for example 16 px when the padding
        // is 32 px.
        descParams.topMargin = contentLayout.getPaddingTop() / 2;
        contentLayout.addView(descView, descParams);
        
        // 解析JSON内容
        try {
            JSONObject jsonObject = new JSONObject(content);
            String title = jsonObject.optString("title", "");
            String description = jsonObject.optString("description", "");
            
            titleView.setText(title);
            
            // 优先使用description字段，如果为空则使用原始内容
            if (description == null || description.length() <= 0) {
                descView.setText(content);
            } else {
                descView.setText(description);
            }
            
            // 根据标题设置Activity标题
            if (title != null && title.length() > 0) {
                // Every "测试" is removed before "评估" is appended, so "性格测试" becomes the title
                // "性格评估". An empty title keeps the psy_intro title set earlier.
                String activityTitle = title.replace("测试", "").trim() + "评估";
                setTitle(activityTitle);
            }
            
            // 设置图标 - 根据 resource entry name 中的序号查找
            int iconResId = 0;
            try {
                String resName = null;
                try {
                    // An id with no resource entry throws. The throw is swallowed here, leaving
                    // resName null and the default icon.
                    resName = getResources().getResourceEntryName(resId);
                } catch (Exception e) {
                }
                if (resName != null && resName.startsWith("psychological")) {
                    // The suffix after "psychological" must be a plain integer. "psychological3"
                    // looks up psy_list_icon_3, but "psychological_3" fails to parse and gets the
                    // default icon.
                    String idxStr = resName.substring("psychological".length());
                    int idx = -1;
                    try {
                        idx = Integer.parseInt(idxStr);
                    } catch (Exception e) {
                        idx = -1;
                    }
                    if (idx >= 0) {
                        // 尝试查找对应索引的图标
                        int iconResId_temp = getResources().getIdentifier("psy_list_icon_" + idx, "mipmap", getPackageName());
                        if (iconResId_temp == 0) {
                            iconResId_temp = getResources().getIdentifier("psy_list_icon_" + idx, "drawable", getPackageName());
                        }
                        // This can still be 0 when neither a mipmap nor a drawable exists, which
                        // leads to the default icon below.
                        iconResId = iconResId_temp;
                    }
                }
            } catch (Exception ignored) {}
            
            // 设置图标或使用默认图标
            if (iconResId != 0) {
                iconView.setImageResource(iconResId);
            } else {
                iconView.setImageResource(R.mipmap.psy_list_icon);
            }
        } catch (Exception e) {
            // 如果解析失败，使用默认值
            titleView.setText("");
            descView.setText(content);
            // 使用默认图标
            iconView.setImageResource(R.mipmap.psy_list_icon);
        }
        
        // 将滚动视图添加到主布局
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 
            0, 
            1.0f);
        mainLayout.addView(scrollView, scrollParams);
        
        // 创建底部按钮栏
        LinearLayout buttonBar = new LinearLayout(this);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonBarParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 
            LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonBarParams.gravity = android.view.Gravity.BOTTOM;
        // The bar's margins copy the content padding so the buttons line up with the text above.
        buttonBarParams.leftMargin = contentLayout.getPaddingLeft();
        buttonBarParams.rightMargin = contentLayout.getPaddingRight();
        buttonBarParams.bottomMargin = contentLayout.getPaddingBottom();
        
        // 获取testId用于关联结果
        String testId = null;
        try {
            JSONObject jsonObject = new JSONObject(content);
            // The JSON is parsed a second time just for testId. It stays null if parsing fails or
            // the key is absent.
            testId = jsonObject.optString("testId", null);
        } catch (Exception e) {
            // 忽略
        }
        
        // 开始测试按钮
        Button startButton = new Button(this);
        startButton.setId(R.id.start_button);
        startButton.setText("开始测试");
        startButton.setTextColor(0xFFFFFFFF);
        // Each button has zero width and weight 1, so the three share the bar's width equally. The
        // middle one also has 8 dp margins on both sides.
        LinearLayout.LayoutParams startButtonParams = new LinearLayout.LayoutParams(
            0, 
            LinearLayout.LayoutParams.WRAP_CONTENT, 
            1.0f);
        buttonBar.addView(startButton, startButtonParams);
        
        // 重新测试按钮
        Button retryButton = new Button(this);
        retryButton.setId(R.id.retry_button);
        retryButton.setText("重新测试");
        retryButton.setTextColor(0xFFFFFFFF);
        LinearLayout.LayoutParams retryButtonParams = new LinearLayout.LayoutParams(
            0, 
            LinearLayout.LayoutParams.WRAP_CONTENT, 
            1.0f);
        retryButtonParams.leftMargin = DisplayUtils.dpToPx(this, 8.0f);
        retryButtonParams.rightMargin = DisplayUtils.dpToPx(this, 8.0f);
        buttonBar.addView(retryButton, retryButtonParams);
        
        // 查看结果按钮
        Button resultButton = new Button(this);
        resultButton.setId(R.id.view_result_button);
        resultButton.setText("查看结果");
        resultButton.setTextColor(0xFFFFFFFF);
        LinearLayout.LayoutParams resultButtonParams = new LinearLayout.LayoutParams(
            0, 
            LinearLayout.LayoutParams.WRAP_CONTENT, 
            1.0f);
        buttonBar.addView(resultButton, resultButtonParams);
        
        mainLayout.addView(buttonBar, buttonBarParams);
        
        // 按钮点击监听
        startButton.setOnClickListener(new PsyIntroClickListener(PsyIntroAct.this, resId, 0));
        
        retryButton.setOnClickListener(new PsyIntroClickListener(PsyIntroAct.this, resId, 1));
        
        // testId may be null here when the resource has no such key.
        resultButton.setOnClickListener(new PsyItemClickListener(PsyIntroAct.this, testId, resId, 0));
        
        // 保存按钮引用供后续更新
        this.startButton = startButton;
        this.retryButton = retryButton;
        this.resultButton = resultButton;
        
        // 设置主布局
        setContentView(mainLayout);
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        String testId = null;
        try {
            // The resource is re-read on every resume, so a result saved while this screen was in
            // the background shows up once it returns. An id of 0 makes readRawText return "", and
            // the result is a null testId.
            String content = readRawText(getIntent().getIntExtra("resId", 0));
            testId = new JSONObject(content).optString("testId", null);
        } catch (Exception e) {
            // 忽略
        }
        
        // 检查是否有结果
        SharedPreferences prefs = getSharedPreferences("psy_results", MODE_PRIVATE);
        // Without a testId there is no key to look up, so such tests always show only the start
        // button.
        String resultKey = (testId != null) ? "psy_result_" + testId : null;
        String resultData = (resultKey != null) ? prefs.getString(resultKey, null) : null;
        
        // A stored empty string counts as having no result.
        if (resultData != null && resultData.length() > 0) {
            // 有结果：显示"重新测试"和"查看结果"，隐藏"开始测试"
            startButton.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
            resultButton.setVisibility(View.VISIBLE);
        } else {
            // 没有结果：显示"开始测试"，隐藏其他
            startButton.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            resultButton.setVisibility(View.GONE);
        }
    }
    
    /**
     * 读取资源文本
     */
    public final String readRawText(int resId) {
        // Lines are rejoined with '\n' without a trailing break, and any read error returns the
        // text read so far, possibly "".
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = getResources().openRawResource(resId);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            boolean first = true;
            while ((line = reader.readLine()) != null) {
                if (!first) sb.append('\n');
                sb.append(line);
                first = false;
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
