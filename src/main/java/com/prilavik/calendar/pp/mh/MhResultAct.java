/*
 * Result screen that inflates mh_layout and caches its five section layouts plus the title,
 * subtitle, loading and content views. It then switches to the loading state and hands the
 * launching intent to a DeferredTask run through InvalidationLog. fillYaoLayout and
 * fillNumberedTexts fill one section, resolving view ids at runtime from a name prefix plus an
 * index. The save menu item writes a record through dbHelper, which lives from onCreate to
 * onDestroy. It uses the four *Hex strings from result when that field is set, and recomputes them
 * from the intent's date otherwise.
 */
package com.prilavik.calendar.pp.mh;

import app.core.DeferredTask;

import app.almanac.RatingPromptManager;

import dates.DateFormats;

import base.BaseActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.db.BzppDatabaseHelper;
import com.prilavik.calendar.pp.widget.YaoRectView;

import app.util.InvalidationLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import hexagram.MhResultData;
import hexagram.YaoResultBuilder;

public class MhResultAct extends BaseActivity {
    
    /**
     * Sections looked up by the ids first through fifth in onCreate. They are null if the layout
     * lacks one of those ids.
     */
    public LinearLayout layoutFirst, layoutSecond, layoutThird, layoutFourth, layoutFifth;
    /**
     * Stays null until something assigns it. While it is null, the save action rebuilds an
     * MhResultData from the intent date instead.
     */
    public MhResultData result;
    /**
     * Created in onCreate and closed in onDestroy, so it is only usable between those two calls.
     */
    public BzppDatabaseHelper dbHelper;
    /**
     * Passed as-is to insertRecord when saving, so it is saved as an empty string unless
     * reassigned first.
     */
    public String question = "";
    public View loadingView;  // 加载布局
    public View contentView;  // 内容布局
    public TextView titleView;  // 标题
    public TextView subtitleView;  // 副标题
    
    // 填充一卦的卦名、爻名、爻线、爻辞和参考
    public final void fillYaoLayout(LinearLayout layout, String yaoName, 
            List<String> names, List<String> states, List<String> yaoci, String note) {
        // 设置卦名
        ((TextView) layout.findViewById(R.id.name)).setText(yaoName);
        
        // 设置爻名
        fillNumberedTexts(layout, "yaoName", names);
        
        // 设置爻线形状
        for (int i=0; i<states.size(); i++) {
            // Line views are found by name at runtime: yao0, yao1, and so on. An id that does not
            // exist resolves to 0, findViewById then returns null, and that index is skipped.
            String id = "yao" + i;
            YaoRectView rect = layout.findViewById(getResources().getIdentifier(id, "id", getPackageName()));
            if (rect != null) {
                // Only the exact string "--" draws a broken yin line; any other value draws a
                // solid line. A null entry would throw here.
                if (states.get(i).equals("--")) {
                    rect.setType(1);  // 阴爻
                } else {
                    rect.setType(0);  // 阳爻
                }
            }
        }
        
        // 设置爻辞
        fillNumberedTexts(layout, "yaoci", yaoci);
        
        // 设置备注
        String noteText = "参考    " + note;
        // A null note still produces text here, because string concatenation turns it into "参考
        // null".
        SpannableString spannableString = new SpannableString(noteText);
        ForegroundColorSpan spanGray = new ForegroundColorSpan(Color.GRAY);
        // Span 0 to 2 covers just the two-character label "参考". The label turns gray and the note
        // after the spaces keeps the view's default color.
        spannableString.setSpan(spanGray, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) layout.findViewById(R.id.remark)).setText(spannableString);
    }
    
    // 封装重复的文本设置操作
    public final void fillNumberedTexts(LinearLayout layout, String prefix, List<String> texts) {
        // For example, prefix "yaoci" with three texts sets the views yaoci0, yaoci1 and yaoci2.
        // List entries that have no matching view are silently dropped.
        for (int i = 0; i < texts.size(); i++) {
            int id = getResources().getIdentifier(prefix + i, "id", getPackageName());
            // A null layout searches the whole activity content instead of one section.
            TextView textView = layout == null ? findViewById(id) : layout.findViewById(id);
            if (textView != null) {
                textView.setText(texts.get(i));
            }
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the findViewById calls below, or they would all return null.
        setContentView(R.layout.mh_layout);
        
        dbHelper = new BzppDatabaseHelper(this);
        
        layoutFirst = findViewById(R.id.first);
        layoutSecond = findViewById(R.id.second);
        layoutThird = findViewById(R.id.third);
        layoutFourth = findViewById(R.id.fourth);
        layoutFifth = findViewById(R.id.fifth);
        loadingView = findViewById(R.id.loading_layout);  // 初始化加载布局引用
        contentView = findViewById(R.id.content_layout);  // 初始化内容布局引用
        titleView = findViewById(R.id.title);  // 初始化标题引用
        subtitleView = findViewById(R.id.subtitle);  // 初始化副标题引用
        
        TextView changeFirstTv1 = findViewById(R.id.change_first_tv01);
        TextView changeFirstTv2 = findViewById(R.id.change_first_tv02);
        TextView changeFirstTv3 = findViewById(R.id.change_first_tv03);
        TextView changeFirstTv4 = findViewById(R.id.change_first_tv04);
        TextView changeFirstTv5 = findViewById(R.id.change_first_tv05);
        TextView changeFirstTv6 = findViewById(R.id.change_first_tv06);
        TextView changeFourthTv1 = findViewById(R.id.change_fourth_tv01);
        TextView changeFourthTv2 = findViewById(R.id.change_fourth_tv02);
        TextView changeFourthTv3 = findViewById(R.id.change_fourth_tv03);
        TextView changeFourthTv4 = findViewById(R.id.change_fourth_tv04);
        TextView changeFifthTv1 = findViewById(R.id.change_fifth_tv01);
        TextView changeFifthTv2 = findViewById(R.id.change_fifth_tv02);
        TextView changeFifthTv3 = findViewById(R.id.change_fifth_tv03);
        TextView changeFifthTv4 = findViewById(R.id.change_fifth_tv04);
        TextView changeSecondTv1 = findViewById(R.id.change_second_tv01);
        TextView changeSecondTv2 = findViewById(R.id.change_second_tv02);
        
        Intent i = getIntent();
        
        // 显示加载状态
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        
        // 执行结果计算任务
        InvalidationLog.execute(new DeferredTask(this,i,28));
        
        // 检查是否需要显示评分提示
        RatingPromptManager.getInstance(this).maybeShowPrompt(this);
    }

    @Override
    protected void onDestroy() {
        // The helper is closed before super.onDestroy.
        dbHelper.close();
        super.onDestroy();
    }
    
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mh_result_menu, menu);
        return true;
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            String rawName = getIntent().getStringExtra("intent_string_name");
            // A missing or empty name is saved under the placeholder "未命名".
            String name = TextUtils.isEmpty(rawName) ? "未命名" : rawName;
            String date = getIntent().getStringExtra("intent_string_date");
            // Used only on the recompute path. There it is replaced by the parsed record date, or
            // by now if parsing fails.
            Date d = new Date();
            String primaryHex, changedHex, mutualHex, auxHex;
            
            // 如果有保存的结果数据，直接使用
            if (result != null) {
                primaryHex = result.primaryHex;
                changedHex = result.changedHex;
                mutualHex = result.mutualHex;
                auxHex = result.auxHex;
            } else {
                // 如果没有保存的结果数据，才重新计算
                YaoResultBuilder yaoResultBuilder = new YaoResultBuilder();
                try {
                    // The record date is parsed with the shared dateTimeFormat, the same formatter
                    // used for the save time below. Text it cannot parse falls back to the current
                    // time.
                    d = ((SimpleDateFormat) DateFormats.get().dateTimeFormat).parse(date);
                } catch (ParseException e) {
                    d = new Date();
                }
                // With only the date set, the builder determines the four hexagram strings for
                // that moment.
                yaoResultBuilder.date = d == null ? new Date() : d;
                MhResultData tmpResult = new MhResultData(yaoResultBuilder);
                primaryHex = tmpResult.primaryHex;
                changedHex = tmpResult.changedHex;
                mutualHex = tmpResult.mutualHex;
                auxHex = tmpResult.auxHex;
            }

            // 修改时间总是保存时的当前时间
            String time = ((SimpleDateFormat) DateFormats.get().dateTimeFormat).format(new Date());
            
            // Type 1 matches MhAct.getType. The success message appears only when insertRecord
            // returns true; a false result shows nothing.
            if (dbHelper.insertRecord(name, date, question, 1,
                            primaryHex, changedHex, mutualHex, auxHex,
                            time)) {
                showMessage("保存成功");
            }
            // The save item reports itself as handled whether or not the insert succeeded.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
