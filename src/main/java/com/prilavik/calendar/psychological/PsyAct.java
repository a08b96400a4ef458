/*
 * Lists the bundled psychological tests. It finds every R.raw field whose name starts with
 * "psychological" by reflection and reads each one as UTF-8 text. Title, description, listDesc and
 * testId come from the JSON when it parses, with fallbacks to the first line or the raw text. Each
 * resource becomes a PsyItem with an icon picked by its list position. The list sits inside a
 * SwipeRefreshLayout with refresh, scroll-to-load and item-click listeners, and the menu opens
 * PsyResultsAct.
 */
package com.prilavik.calendar.psychological;

import app.psych.quiz.ScrollLoadListener;
import app.psych.quiz.DispatchItemClickListener;
import app.psych.quiz.PsyItem;
import app.psych.quiz.PsyListAdapter;

import shared.CalendarSelectListener;

import base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilavik.calendar.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PsyAct extends BaseActivity {

    // 7 个层级的权重，总和为 28
    public static final double[] LEVEL_WEIGHTS = {9.0, 4.5, 3.8, 6.7, 0.5, 2.3, 1.2};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("心理测试");
            getSupportActionBar().show();
        }

        // 创建 ListView
        ListView listView = new ListView(this);

        // 读取资源中的心理测试问卷（文件按 psychological 开头命名）
        ArrayList<PsyItem> items = new ArrayList<>();
        // Reflection returns the fields in no guaranteed order, so list order and the
        // position-based icons can differ between builds.
        Field[] rawFields = R.raw.class.getFields();
        for (Field field : rawFields) {
            try {
                String name = field.getName();
                if (!name.startsWith("psychological")) continue;
                // The static field's int value is the raw resource id.
                int resId = field.getInt(null);

                // 读取资源内容
                String content = readRawText(resId);

                // 解析字段：优先获取 JSON 中的 title/description/listDesc/testId 字段
                String jsonTitle = null;
                String jsonDesc = null;
                String jsonListDesc = "";
                String jsonTestId = null;
                // When parsing succeeds, each optString with a null fallback yields null for a
                // missing key. That means jsonListDesc keeps its "" start value only when the JSON
                // fails to parse.
                try {
                    JSONObject jo = new JSONObject(content);
                    jsonTitle = jo.optString("title", null);
                    jsonDesc = jo.optString("description", null);
                    jsonListDesc = jo.optString("listDesc", null);
                    jsonTestId = jo.optString("testId", null);
                } catch (Exception je) {
                    // JSON 可能不是我们期待的结构，忽略并使用回退逻辑
                }

                // A missing title falls back to pickTitle, a missing description to the entire raw
                // text, and a missing testId stays null.
                String title = (jsonTitle != null) ? jsonTitle : pickTitle(name, content);
                String desc = (jsonDesc != null) ? jsonDesc : content;
                String listDesc = jsonListDesc;
                String testId = (jsonTestId != null) ? jsonTestId : null;

                // 优先查找 mipmap 资源，然后查找 drawable，最后使用默认图标
                int iconResId = getResources().getIdentifier("psy_list_icon_" + items.size(), "mipmap", getPackageName());
                if (iconResId == 0) {
                    iconResId = getResources().getIdentifier("psy_list_icon_" + items.size(), "drawable", getPackageName());
                }
                if (iconResId == 0) {
                    iconResId = R.mipmap.psy_list_icon;
                }

                // testId 用于关联保存的测试结果
                items.add(new PsyItem(title, desc, resId, iconResId, listDesc, testId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 设置适配器，使用自定义样式
        PsyListAdapter adapter = new PsyListAdapter(this, this, items);

        // 设置适配器
        listView.setAdapter(adapter);

        // 创建 SwipeRefreshLayout 包含 ListView，实现分页及刷新
        SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(this);
        // The ListView is the refresh layout's only child and fills it.
        refreshLayout.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(refreshLayout);

        // 设置刷新监听
        refreshLayout.setOnRefreshListener(new CalendarSelectListener(refreshLayout, adapter, 5));

        // 设置滚动监听（自动加载更多）
        boolean[] isLoading = {false};
        listView.setOnScrollListener(new ScrollLoadListener(isLoading, listView, adapter));

        // The click listener gets the same list instance the adapter shows.
        listView.setOnItemClickListener(new DispatchItemClickListener(this, items, 0));
    }

    // 读取 simple raw resource 为字符串
    public final String readRawText(int resId) {
        // Lines are rejoined with '\n' and the final line break is dropped, so "a\r\nb\n" comes
        // back as "a\nb". On any error, whatever was read before the failure is returned, possibly
        // "".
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

    /**
     * A first line is used only if the text contains a '\n' after position 0 and the trimmed line
     * is 1 to 59 characters long. Single-line content always falls through to the resource name.
     */
    public static String pickTitle(String resourceName, String content) {
        // 尝试从内容的第一行作为标题（若不为空）
        if (content != null) {
            int nl = content.indexOf('\n');
            if (nl > 0) {
                String first = content.substring(0, nl).trim();
                if (first.length() > 0 && first.length() < 60) return first;
            }
        }
        // 否则将资源名转换为可读形式（替换下划线为空格，首字母大写）
        String t = resourceName.replace('_', ' ');
        // For example, "psychological_stress" becomes "Psychological stress". An empty name is
        // returned unchanged.
        if (t.length() == 0) return resourceName;
        return t.substring(0, 1).toUpperCase() + (t.length() > 1 ? t.substring(1) : "");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_psy_list, menu);
        MenuItem item = menu.findItem(R.id.action_view_results);
        if (item != null) {
            // This forces the results item onto the action bar whatever the menu XML asks for.
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_view_results) {
            startActivity(new Intent(this, PsyResultsAct.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
