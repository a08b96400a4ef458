/*
 * Builds a scrollable almanac detail screen for one day entirely in onCreate, from values that the
 * launching Intent carries. Each block of onCreate reads one extra and, when it is present and
 * non-empty, appends one section card to the container layout. The card's text comes from the
 * extra itself, from tables filled on first use in itemCache, from a JSON literal, or from the
 * almanac database. Every section goes through the same steps: give the root view a generated id,
 * record that id with a short tag in sectionTags, add the view, and store a holder in
 * sectionHolders. Once all sections exist, sectionTags feeds a TipsPresenter in a side
 * RecyclerView, scroll and touch listeners are attached, a delayed task is started, and the scroll
 * view jumps to the section chosen by the anchor extra.
 */
package com.prilavik.calendar.lhl;

import app.psych.quiz.MenuClickListener;

import app.almanac.adapter.Ganzhi;
import app.almanac.adapter.Item;

import dates.DateFormats;

import base.BaseActivity;

import app.net.HttpClientHolder;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringHelpers;
import com.prilavik.calendar.R;
import com.prilavik.calendar.calendar.app.AppContext;
import com.prilavik.calendar.calendar.display.activity.JgfxActivity;
import com.prilavik.calendar.calendar.display.activity.JxqjTermActivity;
import com.prilavik.calendar.calendar.display.activity.MingCiExplainActivity;
import com.prilavik.calendar.calendar.display.activity.YiJiTermActivity;
import com.prilavik.calendar.calendar.widget.ninegrid.CustomGridView;

import app.calendar.ui.TipsAdapter;

import app.almanac.RatingPromptManager;

import app.ui.adapter.ItemListAdapter;
import app.ui.adapter.CellInfo;

import app.task.TaskRunnable;

import scroll.DescriptionHolder;

import tips.SectionTag;
import tips.SectionViewHolder;
import tips.TipsView;
import tips.TipsPresenter;
import tips.TipsTouchListener;
import tips.AnchorScrollTask;

import model.CalendarEntry;
import model.AlmanacEntry;

import fortune.FortuneData;

import db.AlmanacDbHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-section state beyond the two parallel lists below. Sections are decided once in
 * onCreate, and nothing here removes or reorders them later, so a section's list index stays fixed
 * for the life of the activity.
 */
public class LHLTipsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Gets exactly one holder per section, appended in the same call that appends the matching
     * SectionTag, so index i here and in sectionTags names the same card. Clickable sections fill
     * only titleView, so the other holder fields can be null for those entries.
     */
    public final ArrayList<SectionViewHolder> sectionHolders = new ArrayList<>();
    /**
     * Order follows the vertical order of cards in container. The list object itself is handed to
     * TipsPresenter and is indexed by the anchor extra, so inserting or moving a section block in
     * onCreate shifts every later index.
     */
    public final ArrayList<SectionTag> sectionTags = new ArrayList<>();
    public LinearLayout container;
    public View placeholderView;
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so tasks posted by resetScrollTimer run there.
     */
    public final Handler handler = new Handler();
    public boolean scrollPending = false;

    public final HttpClientHolder dataHelper = new HttpClientHolder(19);
    /**
     * Created per activity instance, so its yangShengEntries list and zhiShenDescriptions map
     * start empty and are filled the first time onCreate needs them.
     */
    public final FortuneData itemCache = new FortuneData(0);

    /**
     * Inflates the list card layout, puts the title and subtitle in place, attaches the given
     * adapter to its list view, and registers the card under the given tag. Every text-list
     * section in onCreate is built through this method, so they all share the same id and tag
     * bookkeeping.
     */
    public final void addListSection(String title, String subtitle, TipsAdapter adapter, String tag) {
        LayoutInflater inflater = LayoutInflater.from(this);
        SectionViewHolder holder = new SectionViewHolder();
        // Passing container with attachToRoot false lets the inflater build layout params suited
        // to container without attaching the view. The explicit addView below then places the view
        // after every card added so far.
        View view = inflater.inflate(R.layout.fragment_tips_list, container, false);
        holder.titleView = view.findViewById(R.id.title);
        holder.subtitleView = view.findViewById(R.id.subtitle);
        holder.iconView = view.findViewById(R.id.icon);
        holder.listView = view.findViewById(R.id.list_view);
        holder.titleView.setText(title);
        holder.subtitleView.setText(subtitle);
        holder.listView.setAdapter(adapter);
        // List sections never show the header icon; only the layout's default visibility would
        // differ if this line were removed.
        holder.iconView.setVisibility(View.GONE);
        // Every card inflated from the same layout shares the same resource ids, so a fresh
        // generated id on the root is the only value that lets findViewById later pick out this
        // exact card, as the anchor scroll does.
        int viewId = View.generateViewId();
        view.setId(viewId);
        SectionTag sectionTag = new SectionTag();
        sectionTag.viewId = viewId;
        sectionTag.tag = tag;
        // The tag is appended in the same step as the view, so sectionTags and the children of
        // container stay in the same order.
        sectionTags.add(sectionTag);
        container.addView(view);
        sectionHolders.add(holder);
    }

    /**
     * Like addListSection, but for a card that shows only a title and opens something on tap
     * instead of listing entries. The holder therefore carries only titleView.
     */
    public final void addClickableSection(String title, View.OnClickListener listener, String tag) {
        LayoutInflater inflater = LayoutInflater.from(this);
        SectionViewHolder holder = new SectionViewHolder();
        // The table layout is expected to contain a title view; no subtitle, icon or list is
        // looked up in it.
        View view = inflater.inflate(R.layout.fragment_tips_table, container, false);
        holder.titleView = view.findViewById(R.id.title);
        holder.titleView.setText(title);
        int viewId = View.generateViewId();
        view.setId(viewId);
        SectionTag sectionTag = new SectionTag();
        sectionTag.viewId = viewId;
        sectionTag.tag = tag;
        sectionTags.add(sectionTag);
        container.addView(view);
        sectionHolders.add(holder);
        // The listener goes on the card's root, so a tap anywhere on the card triggers it, not
        // only a tap on the title.
        view.setOnClickListener(listener);
    }

    /** Makes the title of the card with this tag, when there is one, open the given screen. */
    public final void linkGlossary(String tag, Intent target) {
        for (int i = 0; i < sectionTags.size(); i++) {
            if (tag.equals(sectionTags.get(i).tag)) {
                sectionHolders.get(i).titleView.setOnClickListener(v -> startActivity(target));
            }
        }
    }

    /**
     * Restarts a two-second countdown that ends by running TaskRunnable with mode 1 on the main
     * thread. Because earlier posts are cleared first, calling this again before the two seconds
     * pass pushes the run back, and only one such task is ever pending.
     */
    public final void resetScrollTimer() {
        // Passing null removes every pending callback and message on this handler, not just
        // earlier TaskRunnable posts.
        handler.removeCallbacksAndMessages(null);
        // The delay is in milliseconds; 2000L means the task runs two seconds after the last call.
        handler.postDelayed(new TaskRunnable(1, this), 2000L);
    }

    /**
     * Reads the Intent extras in a fixed order and builds the matching sections, so the order of
     * the blocks below is the order of cards on screen and of entries in sectionTags. It then
     * wires the side list and listeners, and finally scrolls to the anchor section.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before the lookups below. container in particular must be
        // found before any add*Section call, because those methods inflate into it and add to it.
        setContentView(R.layout.activity_destiny_main);
        placeholderView = findViewById(R.id.placeholder_view);
        scrollView = findViewById(R.id.scrollView);
        container = findViewById(R.id.container);
        recyclerView = findViewById(R.id.recyclerViewForFixedView);

        Intent intent = getIntent();
        intent.getBooleanExtra("intent_key_all_expend", false);
        intent.getIntExtra("intent_key_expend_index", -1);
        TextView gregoriandate = findViewById(R.id.tv_gregorian_date);
        TextView lunardate = findViewById(R.id.tv_lunar_date);
        // Both date strings are shown exactly as passed; a missing extra gives null, which setText
        // shows as empty text.
        String gregorianDate = intent.getStringExtra("intent_key_gongli_constant");
        String lunarDate = intent.getStringExtra("intent_key_nongli_constant");
        gregoriandate.setText(gregorianDate);
        lunardate.setText(lunarDate);

        // Three tints are passed to TipsAdapter: goodColor for favourable sections, badColor for
        // unfavourable ones, and neutralColor for plain information.
        int goodColor = getColor(R.color.colorAccent);
        int badColor = getColor(R.color.color_f06f6f);
        int neutralColor = getColor(R.color.color_333333);

        // The compass card appears only when the list extra is present and non-empty. The whole
        // list goes to MenuClickListener with mode 3, which runs on tap.
        ArrayList compassItems = intent.getParcelableArrayListExtra("intent_key_jishenfangwei_constant");
        if (compassItems != null && !compassItems.isEmpty()) {
            addClickableSection("吉神罗盘", new MenuClickListener(this, compassItems, 3), "罗盘");
        }

        // The hour-table card works the same way as the compass card, but hands a single string to
        // MenuClickListener with mode 4.
        String caiShen = intent.getStringExtra("intent_key_shichen_constant");
        if (!TextUtils.isEmpty(caiShen)) {
            addClickableSection("时辰宜忌", new MenuClickListener(this, caiShen, 4), "时辰");
        }

        // The time is taken from the date string's second space-separated part and split on
        // colons. The first two parts must be whole numbers for hour and minute, because the
        // section below parses them with Integer.parseInt.
        String dateString = intent.getStringExtra("intent_key_yangsheng_date_string");
        String[] timeParts;
        if (TextUtils.isEmpty(dateString)) {
            // Without a date extra, the current time is formatted with the shared date-time format
            // and split the same way. That format must therefore also put a space between the date
            // and the time.
            timeParts = ((SimpleDateFormat) DateFormats.getInstance().dateTimeFormat).format(new Date()).split(" ")[1].split(":");
        } else {
            // With a date string, it must contain at least one space; otherwise index 1 does not
            // exist and an ArrayIndexOutOfBoundsException is thrown.
            timeParts = dateString.split(" ")[1].split(":");
        }

        // -1, the default, means no health section. Any other value selects one of the twelve
        // entries filled below.
        int sanjiaoIndex = intent.getIntExtra("intent_key_scys_index", -1);
        if (sanjiaoIndex != -1) {
            ArrayList<AlmanacEntry> sanjiaoList = (ArrayList<AlmanacEntry>) itemCache.yangShengEntries;
            // The table is filled only while empty, so a second pass over this code would not add
            // duplicates. Each field puts a newline between characters so that the layout shows
            // the text stacked vertically, one character per line.
            if (sanjiaoList.isEmpty()) {
                sanjiaoList.add(new AlmanacEntry("胆\n经\n当\n令", "主\n代\n谢", "应\n进\n入\n睡\n眠"));
                sanjiaoList.add(new AlmanacEntry("肝\n经\n当\n令", "主\n疏\n泄", "应\n避\n免\n熬\n夜"));
                sanjiaoList.add(new AlmanacEntry("肺\n经\n当\n令", "主\n肺\n气", "应\n深\n度\n睡\n眠"));
                sanjiaoList.add(new AlmanacEntry("大\n肠\n经\n当\n令", "主\n传\n导", "宜\n早\n起\n排\n便"));
                sanjiaoList.add(new AlmanacEntry("胃\n经\n当\n令", "主\n受\n纳", "应\n吃\n早\n餐"));
                sanjiaoList.add(new AlmanacEntry("脾\n经\n当\n令", "主\n运\n化", "应\n精\n神\n饱\n满"));
                sanjiaoList.add(new AlmanacEntry("心\n经\n当\n令", "主\n养\n神", "应\n适\n当\n午\n休"));
                sanjiaoList.add(new AlmanacEntry("小\n肠\n经\n当\n令", "主\n排\n浊", "应\n避\n免\n过\n度\n饮\n食"));
                sanjiaoList.add(new AlmanacEntry("膀\n胱\n经\n当\n令", "主\n泌\n尿", "应\n多\n喝\n水"));
                sanjiaoList.add(new AlmanacEntry("肾\n经\n当\n令", "主\n储\n藏", "应\n吃\n晚\n餐"));
                sanjiaoList.add(new AlmanacEntry("心\n包\n经\n当\n令", "主\n喜\n乐", "应\n保\n持\n心\n情\n愉\n悦"));
                sanjiaoList.add(new AlmanacEntry("三\n焦\n经\n当\n令", "主\n诸\n气", "应\n睡\n前\n泡\n脚"));
            }
            // The list holds exactly twelve entries, so sanjiaoIndex must lie from 0 to 11; any
            // other non-negative value makes get throw.
            AlmanacEntry entry = sanjiaoList.get(sanjiaoIndex);
            String subtitle = getString(R.string.Keeping_Fit__);
            LayoutInflater inflater = LayoutInflater.from(this);
            SectionViewHolder holder = new SectionViewHolder();
            // This card uses its own layout with a circular progress view and three text items, so
            // it repeats the id, tag and holder steps of addListSection by hand rather than
            // calling it.
            View view = inflater.inflate(R.layout.fragment_tips_yangsheng, container, false);
            holder.titleView = view.findViewById(R.id.title);
            holder.subtitleView = view.findViewById(R.id.subtitle);
            holder.iconView = view.findViewById(R.id.icon);
            holder.circularView = view.findViewById(R.id.custom_view);
            holder.primaryView = view.findViewById(R.id.first_item);
            holder.secondaryView = view.findViewById(R.id.second_item);
            holder.tertiaryView = view.findViewById(R.id.third_item);
            holder.titleView.setText("十二时辰养生");
            holder.subtitleView.setText(subtitle);
            // setInnerImage takes a Bitmap, so the drawable is converted. A BitmapDrawable already
            // wraps one; any other drawable is painted into a new bitmap.
            Drawable drawable = getDrawable(R.drawable.ic_tips);
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Drawables without a fixed size report an intrinsic width or height of -1, and
                // Bitmap.createBitmap throws for sizes below 1. Clamping to 1 keeps the call
                // valid, at the cost of a one-pixel image.
                int width = drawable.getIntrinsicWidth();
                if (width <= 0) width = 1;
                int height = drawable.getIntrinsicHeight();
                if (height <= 0) height = 1;
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The bounds must match the canvas, or draw paints nothing or only part of the
                // bitmap.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            holder.circularView.setInnerImage(bitmap);
            // share of the day already passed, in percent
            int totalMinutes = Integer.parseInt(timeParts[0]) * 60 + Integer.parseInt(timeParts[1]);
            // Float division keeps the fraction until the int cast truncates it. For 13:30,
            // totalMinutes is 810, and 810 / 1440 * 100 = 56.25, so the progress is 56. 00:00
            // gives 0 and 23:59 gives 99.93, which becomes 99, so valid times stay from 0 to 99.
            float percentage = (float) totalMinutes / (24 * 60) * 100;
            holder.circularView.setProgress((int) percentage);
            holder.iconView.setVisibility(View.GONE);
            // Forces a redraw so the new image and progress show even if the view had already
            // drawn.
            holder.circularView.invalidate();
            holder.primaryView.setText(entry.meridian);
            holder.secondaryView.setText(entry.role);
            holder.tertiaryView.setText(entry.advice);
            int viewId = View.generateViewId();
            view.setId(viewId);
            SectionTag sectionTag = new SectionTag();
            sectionTag.viewId = viewId;
            // The tag is set by hand here because this card does not go through the helper
            // methods.
            sectionTag.tag = "养生";
            sectionTags.add(sectionTag);
            container.addView(view);
            sectionHolders.add(holder);
        }

        // explanations of the activities listed as suitable or unsuitable
        JSONObject descriptions = null;
        // If parsing throws, the catch leaves descriptions null, and the lookups below then throw
        // inside their own try blocks.
        try {
            // A JSON object literal mapping each activity name to a one-sentence description.
            // Lookups below use the list strings as exact keys, so an entry in the suitable or
            // unsuitable lists matches only if its text equals a key character for character.
            descriptions = new JSONObject("{\n"
                    + "    \"\u796d\u7940\": \"\u4e3e\u884c\u796d\u7940\u6d3b\u52a8\uff0c\u5411\u795e\u660e\u6216\u7956\u5148\u8868\u793a\u656c\u610f\u3002\",\n"
                    + "    \"\u7948\u798f\": \"\u7948\u6c42\u795e\u660e\u7684\u4fdd\u4f51\u4e0e\u795d\u798f\u3002\",\n"
                    + "    \"\u6c42\u55e3\": \"\u5411\u795e\u660e\u7948\u6c42\u5b50\u55e3\uff0c\u76fc\u671b\u80fd\u591f\u751f\u80b2\u540e\u4ee3\u3002\",\n"
                    + "    \"\u5f00\u5149\": \"\u4e3a\u795e\u50cf\u6216\u4f5b\u50cf\u8fdb\u884c\u5f00\u5149\u4eea\u5f0f\uff0c\u4ee5\u793a\u4f9b\u5949\u3002\",\n"
                    + "    \"\u5851\u7ed8\": \"\u5236\u4f5c\u548c\u7ed8\u5236\u795e\u50cf\u3001\u4eba\u7269\u50cf\u7b49\u827a\u672f\u4f5c\u54c1\u3002\",\n"
                    + "    \"\u9f50\u91ae\": \"\u4e3e\u884c\u9053\u573a\u7684\u7948\u7977\u4eea\u5f0f\uff0c\u6c42\u53d6\u5e73\u5b89\u3002\",\n"
                    + "    \"\u658b\u91ae\": \"\u5728\u5e99\u5b87\u8fdb\u884c\u7684\u658b\u6212\u4e0e\u796d\u7940\u4eea\u5f0f\u3002\",\n"
                    + "    \"\u6c90\u6d74\": \"\u8fdb\u884c\u6c90\u6d74\u4ee5\u793a\u6e05\u6d01\uff0c\u901a\u5e38\u4f34\u968f\u658b\u6212\u3002\",\n"
                    + "    \"\u916c\u795e\": \"\u4e3a\u611f\u8c22\u795e\u660e\u7684\u4fdd\u4f51\u800c\u8fdb\u884c\u7684\u796d\u7940\u6d3b\u52a8\u3002\",\n"
                    + "    \"\u9020\u5e99\": \"\u5efa\u8bbe\u4f9b\u5949\u795e\u660e\u7684\u5e99\u5b87\u3002\",\n"
                    + "    \"\u7940\u7076\": \"\u8fdb\u884c\u7076\u795e\u7684\u796d\u7940\uff0c\u6c42\u5f97\u5bb6\u5ead\u7684\u5e73\u5b89\u4e0e\u548c\u8c10\u3002\",\n"
                    + "    \"\u711a\u9999\": \"\u70b9\u71c3\u9999\u706b\uff0c\u8868\u793a\u5bf9\u795e\u660e\u7684\u656c\u4ef0\u3002\",\n"
                    + "    \"\u8c22\u571f\": \"\u5efa\u7b51\u7269\u5b8c\u5de5\u540e\u4e3e\u884c\u7684\u796d\u7940\u4eea\u5f0f\uff0c\u611f\u8c22\u571f\u5730\u7684\u4fdd\u62a4\u3002\",\n"
                    + "    \"\u51fa\u706b\": \"\u79fb\u52a8\u795e\u4f4d\u7684\u4eea\u5f0f\uff0c\u901a\u5e38\u6307\u7684\u662f\u9999\u706b\u7684\u8f6c\u79fb\u3002\",\n"
                    + "    \"\u96d5\u523b\": \"\u8fdb\u884c\u96d5\u523b\u827a\u672f\u521b\u4f5c\uff0c\u5e38\u7528\u4e8e\u5236\u4f5c\u4f5b\u50cf\u6216\u795e\u50cf\u3002\",\n"
                    + "    \"\u5ac1\u5a36\": \"\u7537\u65b9\u5a36\u59bb\u3001\u5973\u65b9\u51fa\u5ac1\u7684\u5a5a\u793c\u4eea\u5f0f\u3002\",\n"
                    + "    \"\u8ba2\u5a5a\": \"\u7537\u65b9\u4e0e\u5973\u65b9\u7ea6\u5b9a\u5a5a\u7ea6\u7684\u4eea\u5f0f\u3002\",\n"
                    + "    \"\u7eb3\u91c7\": \"\u63a5\u53d7\u8058\u91d1\uff0c\u7f14\u7ed3\u5a5a\u59fb\u7684\u4eea\u5f0f\u3002\",\n"
                    + "    \"\u95ee\u540d\": \"\u8be2\u95ee\u5b69\u5b50\u7684\u540d\u5b57\uff0c\u4ee5\u6c42\u5409\u5229\u3002\",\n"
                    + "    \"\u7eb3\u5a7f\": \"\u7537\u65b9\u5165\u8d58\u5973\u65b9\u5bb6\u5ead\uff0c\u6210\u4e3a\u5973\u65b9\u7684\u4e08\u592b\u3002\",\n"
                    + "    \"\u5f52\u5b81\": \"\u5df2\u5a5a\u5973\u5b50\u56de\u5a18\u5bb6\u63a2\u671b\u7236\u6bcd\u3002\",\n"
                    + "    \"\u5b89\u5e8a\": \"\u5b89\u7f6e\u5e8a\u94fa\uff0c\u901a\u5e38\u662f\u5728\u65b0\u5bb6\u4e2d\u8fdb\u884c\u3002\",\n"
                    + "    \"\u5408\u5e10\": \"\u5236\u4f5c\u868a\u5e10\uff0c\u9632\u6b62\u868a\u866b\u53ee\u54ac\u3002\",\n"
                    + "    \"\u51a0\u7b04\": \"\u4e3e\u884c\u6210\u5e74\u793c\uff0c\u7537\u5b69\u52a0\u51a0\uff0c\u5973\u5b69\u63d2\u7b04\u3002\",\n"
                    + "    \"\u8ba2\u76df\": \"\u8fbe\u6210\u5a5a\u7ea6\u6216\u76df\u7ea6\u7684\u4eea\u5f0f\u3002\",\n"
                    + "    \"\u8fdb\u4eba\u53e3\": \"\u63a5\u7eb3\u517b\u5b50\u5973\uff0c\u901a\u5e38\u662f\u6307\u9886\u517b\u3002\",\n"
                    + "    \"\u88c1\u8863\": \"\u4e3a\u65b0\u5a18\u6216\u5176\u4ed6\u91cd\u8981\u573a\u5408\u88c1\u5236\u8863\u670d\u3002\",\n"
                    + "    \"\u633d\u9762\": \"\u4e3a\u65b0\u5a18\u8fdb\u884c\u9762\u90e8\u88c5\u9970\uff0c\u901a\u5e38\u5728\u5a5a\u793c\u524d\u8fdb\u884c\u3002\",\n"
                    + "    \"\u5f00\u5bb9\": \"\u4e3a\u5a5a\u793c\u8fdb\u884c\u7684\u5f00\u5986\u4eea\u5f0f\uff0c\u51c6\u5907\u65b0\u5a18\u7684\u5986\u5bb9\u3002\",\n"
                    + "    \"\u4fee\u575f\": \"\u4fee\u6574\u7956\u5148\u7684\u5893\u5730\uff0c\u901a\u5e38\u5728\u6e05\u660e\u8282\u6216\u5176\u4ed6\u8282\u65e5\u8fdb\u884c\u3002\",\n"
                    + "    \"\u542f\u94bb\": \"\u8fdb\u884c\u6d17\u9aa8\u4eea\u5f0f\uff0c\u901a\u5e38\u662f\u5728\u53bb\u4e16\u4e00\u6bb5\u65f6\u95f4\u540e\u8fdb\u884c\u7684\u796d\u7940\u3002\",\n"
                    + "    \"\u7834\u571f\": \"\u8fdb\u884c\u57cb\u846c\u4eea\u5f0f\uff0c\u901a\u5e38\u662f\u5c06\u901d\u8005\u57cb\u5165\u571f\u4e2d\u3002\",\n"
                    + "    \"\u5b89\u846c\": \"\u8fdb\u884c\u846c\u793c\u5e76\u5c06\u9057\u4f53\u5b89\u653e\u4e8e\u5893\u5730\u3002\",\n"
                    + "    \"\u7acb\u7891\": \"\u4e3a\u901d\u8005\u7acb\u5893\u7891\uff0c\u4f5c\u4e3a\u7eaa\u5ff5\u3002\",\n"
                    + "    \"\u6210\u670d\": \"\u7a7f\u4e0a\u4e27\u670d\u4ee5\u793a\u54c0\u60bc\u3002\",\n"
                    + "    \"\u9664\u670d\": \"\u8131\u4e0b\u4e27\u670d\uff0c\u7ed3\u675f\u54c0\u60bc\u671f\u3002\",\n"
                    + "    \"\u5f00\u751f\u575f\": \"\u65b0\u5efa\u575f\u5893\uff0c\u4e3a\u901d\u8005\u5b89\u7f6e\u4e4b\u5730\u3002\",\n"
                    + "    \"\u5408\u5bff\u6728\": \"\u5236\u4f5c\u68fa\u6750\uff0c\u4f9b\u901d\u8005\u5b89\u606f\u4e4b\u7528\u3002\",\n"
                    + "    \"\u5165\u6b93\": \"\u5c06\u5c38\u4f53\u653e\u5165\u68fa\u6750\u7684\u4eea\u5f0f\u3002\",\n"
                    + "    \"\u79fb\u67e9\": \"\u5728\u846c\u793c\u4e0a\u5c06\u68fa\u6728\u4ece\u4e00\u5904\u79fb\u5230\u53e6\u4e00\u5904\u3002\",\n"
                    + "    \"\u666e\u6e21\": \"\u4e3a\u6240\u6709\u4ea1\u7075\u8fdb\u884c\u7684\u796d\u7940\u6d3b\u52a8\uff0c\u901a\u5e38\u5728\u4e2d\u5143\u8282\u8fdb\u884c\u3002\",\n"
                    + "    \"\u5165\u5b85\": \"\u642c\u5165\u65b0\u5bb6\uff0c\u901a\u5e38\u4f34\u968f\u4e00\u4e9b\u4eea\u5f0f\u3002\",\n"
                    + "    \"\u5b89\u9999\": \"\u5b89\u7f6e\u9999\u7089\uff0c\u901a\u5e38\u662f\u4e3a\u4f9b\u5949\u795e\u660e\u800c\u51c6\u5907\u3002\",\n"
                    + "    \"\u5b89\u95e8\": \"\u88c5\u8bbe\u95e8\u7a97\uff0c\u901a\u5e38\u662f\u5728\u65b0\u5efa\u623f\u5c4b\u4e2d\u8fdb\u884c\u3002\",\n"
                    + "    \"\u4fee\u9020\": \"\u8fdb\u884c\u5efa\u7b51\u6216\u4fee\u7406\u7684\u5de5\u4f5c\u3002\",\n"
                    + "    \"\u8d77\u57fa\": \"\u5efa\u8bbe\u65f6\u5f00\u59cb\u52a8\u571f\u7684\u4eea\u5f0f\uff0c\u8c61\u5f81\u7740\u5de5\u7a0b\u7684\u5f00\u59cb\u3002\",\n"
                    + "    \"\u52a8\u571f\": \"\u5f00\u59cb\u6316\u6398\u571f\u58e4\uff0c\u6807\u5fd7\u7740\u5efa\u7b51\u6d3b\u52a8\u7684\u5f00\u59cb\u3002\",\n"
                    + "    \"\u4e0a\u6881\": \"\u5c06\u5c4b\u9876\u7684\u6881\u6728\u5b89\u88c5\u5230\u4f4d\uff0c\u901a\u5e38\u4f34\u968f\u5e86\u795d\u4eea\u5f0f\u3002\",\n"
                    + "    \"\u7ad6\u67f1\": \"\u4e3a\u5efa\u7b51\u7269\u7acb\u67f1\uff0c\u652f\u6491\u7ed3\u6784\u3002\",\n"
                    + "    \"\u5f00\u4e95\u5f00\u6c60\": \"\u5f00\u51ff\u6c34\u4e95\u6216\u6c60\u5858\uff0c\u4ee5\u4f9b\u6c34\u6e90\u3002\",\n"
                    + "    \"\u4f5c\u9642\u653e\u6c34\": \"\u5efa\u8bbe\u6c34\u575d\u6216\u84c4\u6c34\u6c60\uff0c\u901a\u5e38\u662f\u7528\u4e8e\u704c\u6e89\u3002\",\n"
                    + "    \"\u62c6\u5378\": \"\u62c6\u9664\u65e7\u5efa\u7b51\u6216\u8bbe\u65bd\u7684\u5de5\u4f5c\u3002\",\n"
                    + "    \"\u7834\u5c4b\": \"\u62c6\u9664\u623f\u5c4b\u6216\u56f4\u5899\uff0c\u901a\u5e38\u662f\u4e3a\u4e86\u91cd\u5efa\u3002\",\n"
                    + "    \"\u574f\u57a3\": \"\u62c6\u6bc1\u56f4\u5899\uff0c\u53ef\u80fd\u662f\u4e3a\u4e86\u91cd\u5efa\u6216\u6269\u5efa\u3002\",\n"
                    + "    \"\u8865\u57a3\": \"\u4fee\u8865\u56f4\u5899\uff0c\u7ef4\u62a4\u5bb6\u56ed\u7684\u5b89\u5168\u3002\",\n"
                    + "    \"\u4f10\u6728\u505a\u6881\": \"\u780d\u4f10\u6811\u6728\u4ee5\u5236\u4f5c\u5efa\u7b51\u6240\u9700\u7684\u6881\u6728\u3002\",\n"
                    + "    \"\u4f5c\u7076\": \"\u8fdb\u884c\u53a8\u7076\u7684\u5b89\u88c5\u6216\u4fee\u7406\u3002\",\n"
                    + "    \"\u89e3\u9664\": \"\u89e3\u9664\u707e\u5384\uff0c\u901a\u5e38\u4e0e\u6e05\u626b\u6216\u796d\u7940\u6709\u5173\u3002\",\n"
                    + "    \"\u5f00\u67f1\u773c\": \"\u4e3a\u67f1\u5b50\u5f00\u5b54\uff0c\u4ee5\u4fbf\u4e8e\u5b89\u88c5\u3002\",\n"
                    + "    \"\u7a7f\u5c4f\u6247\u67b6\": \"\u5236\u4f5c\u95e8\u6247\u548c\u5c4f\u98ce\u7b49\u88c5\u7f6e\u3002\",\n"
                    + "    \"\u76d6\u5c4b\u5408\u810a\": \"\u5b8c\u6210\u623f\u5c4b\u7684\u5efa\u8bbe\u5e76\u76d6\u597d\u5c4b\u9876\u3002\",\n"
                    + "    \"\u5f00\u5395\": \"\u5efa\u9020\u5395\u6240\u3002\",\n"
                    + "    \"\u9020\u4ed3\": \"\u5efa\u8bbe\u4ed3\u5e93\uff0c\u4ee5\u5b58\u50a8\u7269\u54c1\u3002\",\n"
                    + "    \"\u585e\u7a74\": \"\u5835\u585e\u6d1e\u7a74\u6216\u8681\u7a74\uff0c\u7ef4\u62a4\u73af\u5883\u3002\",\n"
                    + "    \"\u5e73\u6cbb\u9053\u6d82\": \"\u4fee\u6574\u9053\u8def\uff0c\u4fdd\u6301\u4ea4\u901a\u987a\u7545\u3002\",\n"
                    + "    \"\u9020\u6865\": \"\u5efa\u8bbe\u6865\u6881\uff0c\u65b9\u4fbf\u901a\u884c\u3002\",\n"
                    + "    \"\u4f5c\u5395\": \"\u5efa\u9020\u5395\u6240\u3002\",\n"
                    + "    \"\u7b51\u5824\": \"\u4fee\u7b51\u6cb3\u5824\u6216\u6d77\u5824\uff0c\u4ee5\u9632\u6d2a\u6d9d\u3002\",\n"
                    + "    \"\u5f00\u6c60\": \"\u6316\u6398\u6c60\u5858\uff0c\u4f5c\u4e3a\u6c34\u6e90\u3002\",\n"
                    + "    \"\u4f10\u6728\": \"\u780d\u4f10\u68ee\u6797\uff0c\u83b7\u53d6\u6728\u6750\u3002\",\n"
                    + "    \"\u5f00\u6e20\": \"\u5f00\u6316\u704c\u6e89\u7528\u7684\u6e20\u9053\u3002\",\n"
                    + "    \"\u6398\u4e95\": \"\u6316\u6398\u6c34\u4e95\uff0c\u83b7\u53d6\u5730\u4e0b\u6c34\u3002\",\n"
                    + "    \"\u626b\u820d\": \"\u6e05\u7406\u623f\u5c4b\uff0c\u4fdd\u6301\u73af\u5883\u6574\u6d01\u3002\",\n"
                    + "    \"\u653e\u6c34\": \"\u653e\u6c34\u5165\u84c4\u6c34\u6c60\u6216\u519c\u7530\uff0c\u4ee5\u5229\u704c\u6e89\u3002\",\n"
                    + "    \"\u9020\u5c4b\": \"\u5efa\u8bbe\u623f\u5c4b\uff0c\u63d0\u4f9b\u5c45\u4f4f\u7a7a\u95f4\u3002\",\n"
                    + "    \"\u5408\u810a\": \"\u5408\u5e76\u5c4b\u9876\u7684\u810a\u6881\uff0c\u5b8c\u6210\u5efa\u7b51\u3002\",\n"
                    + "    \"\u9020\u755c\u7a20\": \"\u5efa\u7acb\u5bb6\u755c\u517b\u6b96\u573a\u6240\u3002\",\n"
                    + "    \"\u4fee\u95e8\": \"\u4fee\u7406\u6216\u5b89\u88c5\u95e8\u7a97\u3002\",\n"
                    + "    \"\u5b9a\u78c9\": \"\u5efa\u7acb\u57fa\u7840\u8bbe\u65bd\uff0c\u901a\u5e38\u662f\u4e3a\u5efa\u7b51\u505a\u597d\u51c6\u5907\u3002\",\n"
                    + "    \"\u4f5c\u6881\": \"\u5236\u4f5c\u6881\u6728\uff0c\u7528\u4e8e\u652f\u6491\u5efa\u7b51\u3002\",\n"
                    + "    \"\u4fee\u9970\u57a3\u5899\": \"\u88c5\u9970\u6216\u4fee\u590d\u56f4\u5899\u3002\",\n"
                    + "    \"\u67b6\u9a6c\": \"\u642d\u5efa\u9a6c\u53a9\u6216\u9a6c\u623f\uff0c\u4f9b\u517b\u9a6c\u5339\u3002\",\n"
                    + "    \"\u5f00\u5e02\": \"\u8fdb\u884c\u5e02\u573a\u4ea4\u6613\u7684\u4eea\u5f0f\u3002\",\n"
                    + "    \"\u6302\u533e\": \"\u60ac\u6302\u6807\u724c\u6216\u533e\u989d\uff0c\u901a\u5e38\u7528\u4e8e\u5546\u94fa\u6216\u5efa\u7b51\u3002\",\n"
                    + "    \"\u7eb3\u8d22\": \"\u63a5\u53d7\u8d22\u7269\uff0c\u901a\u5e38\u7528\u4e8e\u5546\u4e1a\u6d3b\u52a8\u3002\",\n"
                    + "    \"\u6c42\u8d22\": \"\u5bfb\u6c42\u8d22\u5bcc\u6216\u5546\u4e1a\u673a\u4f1a\u3002\",\n"
                    + "    \"\u5f00\u4ed3\": \"\u5f00\u542f\u4ed3\u5e93\uff0c\u8fdb\u884c\u5b58\u53d6\u7269\u54c1\u3002\",\n"
                    + "    \"\u4e70\u8f66\": \"\u8d2d\u7f6e\u8f66\u8f86\u3002\",\n"
                    + "    \"\u7f6e\u4ea7\": \"\u8d2d\u4e70\u4e0d\u52a8\u4ea7\uff0c\u901a\u5e38\u662f\u623f\u5c4b\u6216\u571f\u5730\u3002\",\n"
                    + "    \"\u96c7\u5eb8\": \"\u96c7\u4f63\u5de5\u4eba\u6216\u52b3\u52a8\u529b\u3002\",\n"
                    + "    \"\u51fa\u8d27\u8d22\": \"\u5c06\u8d27\u7269\u9500\u552e\u51fa\u53bb\u3002\",\n"
                    + "    \"\u5b89\u673a\u68b0\": \"\u5b89\u88c5\u673a\u68b0\u8bbe\u5907\u3002\",\n"
                    + "    \"\u9020\u8f66\u5668\": \"\u5236\u4f5c\u8f66\u8f86\u6216\u76f8\u5173\u8bbe\u5907\u3002\",\n"
                    + "    \"\u7ecf\u7edc\": \"\u8fdb\u884c\u4e2d\u533b\u7ecf\u7edc\u7597\u6cd5\u3002\",\n"
                    + "    \"\u915d\u917f\": \"\u8fdb\u884c\u917f\u9020\uff0c\u901a\u5e38\u6307\u9152\u7c7b\u3002\",\n"
                    + "    \"\u4f5c\u67d3\": \"\u8fdb\u884c\u67d3\u8272\u5de5\u827a\uff0c\u6539\u53d8\u7269\u54c1\u989c\u8272\u3002\",\n"
                    + "    \"\u9f13\u94f8\": \"\u5236\u4f5c\u94f8\u9020\u54c1\uff0c\u901a\u5e38\u662f\u91d1\u5c5e\u5236\u54c1\u3002\",\n"
                    + "    \"\u9020\u8239\": \"\u5efa\u9020\u8239\u53ea\uff0c\u8fdb\u884c\u822a\u6d77\u6d3b\u52a8\u3002\",\n"
                    + "    \"\u5272\u871c\": \"\u6536\u83b7\u8702\u871c\uff0c\u8fdb\u884c\u871c\u8702\u517b\u6b96\u3002\",\n"
                    + "    \"\u683d\u79cd\": \"\u79cd\u690d\u690d\u7269\u6216\u4f5c\u7269\u3002\",\n"
                    + "    \"\u53d6\u6e14\": \"\u8fdb\u884c\u6355\u635e\u6216\u6355\u9c7c\u6d3b\u52a8\u3002\",\n"
                    + "    \"\u7ed3\u7f51\": \"\u7f16\u7ec7\u6e14\u7f51\u6216\u5176\u4ed6\u7f51\u5177\u3002\",\n"
                    + "    \"\u7267\u517b\": \"\u9972\u517b\u548c\u7ba1\u7406\u7272\u755c\u3002\",\n"
                    + "    \"\u5b89\u7893\u78d1\": \"\u5b89\u88c5\u78e8\u574a\u6216\u7814\u78e8\u8bbe\u5907\u3002\",\n"
                    + "    \"\u4e60\u827a\": \"\u5b66\u4e60\u548c\u638c\u63e1\u67d0\u9879\u6280\u80fd\u6216\u6280\u827a\u3002\",\n"
                    + "    \"\u5165\u5b66\": \"\u5f00\u59cb\u63a5\u53d7\u6559\u80b2\uff0c\u5165\u8bfb\u5b66\u6821\u3002\",\n"
                    + "    \"\u7406\u53d1\": \"\u526a\u53d1\uff0c\u901a\u5e38\u6307\u7f8e\u53d1\u670d\u52a1\u3002\",\n"
                    + "    \"\u63a2\u75c5\": \"\u53bb\u63a2\u671b\u751f\u75c5\u7684\u4eba\uff0c\u8868\u8fbe\u5173\u5fc3\u3002\",\n"
                    + "    \"\u89c1\u8d35\": \"\u62dc\u8bbf\u5730\u4f4d\u9ad8\u7684\u4eba\uff0c\u8868\u793a\u5c0a\u656c\u3002\",\n"
                    + "    \"\u4e58\u8239\": \"\u4e58\u5750\u8239\u53ea\u51fa\u884c\u3002\",\n"
                    + "    \"\u6e21\u6c34\": \"\u6e21\u8fc7\u6cb3\u6d41\u6216\u5176\u4ed6\u6c34\u4f53\u3002\",\n"
                    + "    \"\u9488\u7078\": \"\u901a\u8fc7\u9488\u7078\u7597\u6cd5\u8fdb\u884c\u6cbb\u7597\u3002\",\n"
                    + "    \"\u51fa\u884c\": \"\u5916\u51fa\u65c5\u884c\u6216\u529e\u4e8b\u3002\",\n"
                    + "    \"\u79fb\u5f99\": \"\u642c\u8fc1\u81f3\u65b0\u5c45\u6216\u65b0\u7684\u5730\u65b9\u3002\",\n"
                    + "    \"\u5206\u5c45\": \"\u592b\u59bb\u5206\u5f00\u5c45\u4f4f\u3002\",\n"
                    + "    \"\u5243\u5934\": \"\u526a\u53bb\u5934\u53d1\uff0c\u901a\u5e38\u662f\u5728\u67d0\u4e9b\u7279\u5b9a\u60c5\u51b5\u4e0b\u8fdb\u884c\u3002\",\n"
                    + "    \"\u6574\u624b\u8db3\u7532\": \"\u4fee\u526a\u624b\u6307\u548c\u811a\u8dbe\u7684\u6307\u7532\u3002\",\n"
                    + "    \"\u7eb3\u755c\": \"\u63a5\u53d7\u52a8\u7269\uff0c\u901a\u5e38\u7528\u4e8e\u7e41\u6b96\u6216\u4f5c\u4e3a\u7272\u755c\u3002\",\n"
                    + "    \"\u6355\u6349\": \"\u6355\u83b7\u52a8\u7269\u6216\u7269\u54c1\u3002\",\n"
                    + "    \"\u754b\u730e\": \"\u8fdb\u884c\u72e9\u730e\u6d3b\u52a8\uff0c\u83b7\u53d6\u91ce\u751f\u52a8\u7269\u3002\",\n"
                    + "    \"\u6559\u725b\u9a6c\": \"\u9a6f\u517b\u725b\u9a6c\uff0c\u8fdb\u884c\u519c\u8015\u6216\u8fd0\u8f93\u3002\",\n"
                    + "    \"\u4f1a\u4eb2\u53cb\": \"\u4e0e\u4eb2\u670b\u597d\u53cb\u805a\u4f1a\uff0c\u4ea4\u6d41\u611f\u60c5\u3002\",\n"
                    + "    \"\u8d74\u4efb\": \"\u524d\u5f80\u65b0\u4efb\u804c\u52a1\u7684\u5730\u65b9\u3002\",\n"
                    + "    \"\u6c42\u533b\": \"\u5bfb\u6c42\u533b\u751f\u7684\u5e2e\u52a9\uff0c\u6cbb\u7597\u75be\u75c5\u3002\",\n"
                    + "    \"\u6cbb\u75c5\": \"\u8fdb\u884c\u533b\u7597\u884c\u4e3a\uff0c\u6cbb\u7597\u75be\u75c5\u3002\",\n"
                    + "    \"\u8bcd\u8bbc\": \"\u8fdb\u884c\u8bc9\u8bbc\u6216\u6cd5\u5f8b\u7ea0\u7eb7\u3002\",\n"
                    + "    \"\u8d77\u57fa\u52a8\u571f\": \"\u5f00\u59cb\u5efa\u8bbe\u6216\u5f00\u5de5\u7684\u4eea\u5f0f\u3002\",\n"
                    + "    \"\u7834\u5c4b\u574f\u57a3\": \"\u62c6\u9664\u7834\u65e7\u7684\u623f\u5c4b\u6216\u56f4\u5899\u3002\",\n"
                    + "    \"\u76d6\u5c4b\": \"\u4fee\u5efa\u623f\u5c4b\u6216\u5efa\u7b51\u7269\u3002\",\n"
                    + "    \"\u9020\u4ed3\u5e93\": \"\u5efa\u9020\u4ed3\u5e93\uff0c\u7528\u4e8e\u5b58\u50a8\u7269\u54c1\u3002\",\n"
                    + "    \"\u7acb\u5238\u4ea4\u6613\": \"\u7b7e\u8ba2\u5408\u540c\u8fdb\u884c\u4ea4\u6613\u3002\",\n"
                    + "    \"\u4ea4\u6613\": \"\u8fdb\u884c\u4e70\u5356\u884c\u4e3a\uff0c\u4ea4\u6362\u5546\u54c1\u6216\u670d\u52a1\u3002\",\n"
                    + "    \"\u7acb\u5238\": \"\u7b7e\u8ba2\u6b63\u5f0f\u534f\u8bae\uff0c\u786e\u4fdd\u53cc\u65b9\u6743\u76ca\u3002\",\n"
                    + "    \"\u5b89\u673a\": \"\u5b89\u88c5\u673a\u5668\u6216\u8bbe\u5907\u3002\",\n"
                    + "    \"\u4f1a\u53cb\": \"\u4e0e\u670b\u53cb\u805a\u4f1a\uff0c\u589e\u8fdb\u53cb\u8c0a\u3002\",\n"
                    + "    \"\u6c42\u533b\u7597\u75c5\": \"\u5bfb\u6c42\u533b\u7597\u670d\u52a1\uff0c\u4ee5\u6cbb\u7597\u75be\u75c5\u3002\",\n"
                    + "    \"\u8bf8\u4e8b\u4e0d\u5b9c\": \"\u4e0d\u9002\u5408\u8fdb\u884c\u67d0\u9879\u6d3b\u52a8\u3002\",\n"
                    + "    \"\u9980\u4e8b\u52ff\u53d6\": \"\u5176\u4ed6\u4e8b\u60c5\u8bf7\u52ff\u8fdb\u884c\u3002\",\n"
                    + "    \"\u884c\u4e27\": \"\u4e3e\u884c\u4e27\u793c\uff0c\u4ee5\u7eaa\u5ff5\u901d\u8005\u3002\",\n"
                    + "    \"\u65ad\u8681\": \"\u6d88\u706d\u8682\u8681\uff0c\u901a\u5e38\u662f\u4e3a\u4e86\u89e3\u51b3\u4fb5\u6270\u95ee\u9898\u3002\",\n"
                    + "    \"\u5f52\u5cab\": \"\u8fd4\u56de\u6545\u4e61\u6216\u539f\u5730\uff0c\u901a\u5e38\u6307\u4e34\u65f6\u79bb\u5f00\u7684\u8fd4\u56de\u3002\"\n"
                    + "}");
        } catch (JSONException e) {
        }

        // The suitable-activities card is built only when the list extra is present and non-empty.
        // Each non-blank string becomes one row whose description comes from the JSON object.
        ArrayList<String> yiList = intent.getStringArrayListExtra("intent_key_yi_constant");
        if (yiList != null && !yiList.isEmpty()) {
            ArrayList<CalendarEntry> yiEntries = new ArrayList<>();
            for (String s : yiList) {
                // Blank or whitespace-only strings are skipped, so they never produce empty rows.
                if (!s.trim().isEmpty()) {
                    CalendarEntry entry = new CalendarEntry();
                    entry.name = s;
                    String desc = null;
                    try {
                        // has guards getString, so a name missing from the JSON gets the literal
                        // "Key not found!" as its description. If descriptions is null, has throws
                        // NullPointerException, which the catch prints, leaving desc null.
                        desc = descriptions.has(s) ? descriptions.getString(s) : "Key not found!";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Whatever path left desc null, the row still gets an empty description
                    // instead of null.
                    if (desc == null) desc = "";
                    entry.description = desc;
                    yiEntries.add(entry);
                }
            }
            // Both colour arguments are goodColor, so every row in this card is tinted the same.
            TipsAdapter adapter = new TipsAdapter(this, yiEntries, goodColor, goodColor);
            addListSection("宜", getString(R.string.available_), adapter, "宜");
        }

        // Mirrors the suitable-activities block, with the same JSON lookup and fallbacks, but uses
        // the unsuitable list and badColor.
        ArrayList<String> jiList = intent.getStringArrayListExtra("intent_key_ji_constant");
        if (jiList != null && !jiList.isEmpty()) {
            ArrayList<CalendarEntry> jiEntries = new ArrayList<>();
            for (String s : jiList) {
                if (!s.trim().isEmpty()) {
                    CalendarEntry entry = new CalendarEntry();
                    entry.name = s;
                    String desc = null;
                    try {
                        desc = descriptions.has(s) ? descriptions.getString(s) : "Key not found!";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (desc == null) desc = "";
                    entry.description = desc;
                    jiEntries.add(entry);
                }
            }
            TipsAdapter adapter = new TipsAdapter(this, jiEntries, badColor, badColor);
            addListSection("忌", getString(R.string.not_suitable), adapter, "忌");
        }

        // A non-empty clash array yields a single row built from two formatted string resources.
        String[] chongSha = intent.getStringArrayExtra("intent_key_chongsha_constant");
        if (chongSha != null && chongSha.length > 0) {
            // Between them, the two format calls read indexes 0 through 5, so the array must carry
            // at least six entries. Index 0 feeds only the description, while indexes 1 to 5
            // appear in the row title.
            String content = getString(R.string.clashes_content, chongSha[3], chongSha[1], chongSha[2], chongSha[4], chongSha[5]);
            String desc = getString(R.string.clash_desc,
                    chongSha[2], chongSha[0], chongSha[4], chongSha[3], chongSha[0],
                    chongSha[3], chongSha[4], chongSha[4], chongSha[5], chongSha[5]);
            // The formatted title goes in name and the longer explanation goes in description, as
            // one entry.
            CalendarEntry entry = new CalendarEntry();
            entry.name = content;
            entry.description = desc;
            ArrayList<CalendarEntry> chongShaList = new ArrayList<>();
            chongShaList.add(entry);
            TipsAdapter adapter = new TipsAdapter(this, chongShaList, neutralColor, neutralColor);
            addListSection("冲煞", getString(R.string.clashes_beg), adapter, "冲煞");
        }

        String taishen = intent.getStringExtra("intent_key_taisheng_constant");
        if (!TextUtils.isEmpty(taishen)) {
            // Spaces are removed only for the database lookup; the row still shows the original
            // string with its spaces.
            String gonghao = AlmanacDbHelper.getTaiShenDescription(this, taishen.replace(" ", ""));
            CalendarEntry entry = new CalendarEntry();
            entry.name = taishen;
            entry.description = gonghao;
            ArrayList<CalendarEntry> taishenList = new ArrayList<>();
            taishenList.add(entry);
            TipsAdapter adapter = new TipsAdapter(this, taishenList, neutralColor, neutralColor);
            addListSection("今日胎神", getString(R.string.pregnancy_god), adapter, "胎神");
        }

        // The array needs at least four entries. Index 0 is paired with index 1 for the first row
        // and grouped with indexes 2 and 3 for the second row.
        String[] shengxiaoArray = intent.getStringArrayExtra("intent_key_shengxiao_constant");
        if (shengxiaoArray != null && shengxiaoArray.length > 0) {
            CalendarEntry liuhe = new CalendarEntry();
            String liuheString = shengxiaoArray[0] + shengxiaoArray[1];
            // The name joins the icon text for both entries, a fixed label, and the two raw
            // entries. For entries a and b, the result reads icon(a) icon(b), then the label, then
            // " - ab".
            liuhe.name = itemCache.zodiacIcon(shengxiaoArray[0]) + itemCache.zodiacIcon(shengxiaoArray[1]) + "六合 - " + liuheString;
            liuhe.description = getString(R.string.liuhe);

            CalendarEntry sanhe = new CalendarEntry();
            String sanheString = shengxiaoArray[0] + shengxiaoArray[2] + shengxiaoArray[3];
            // Built the same way from three entries, using indexes 0, 2 and 3 in that order for
            // both the icons and the trailing text.
            sanhe.name = itemCache.zodiacIcon(shengxiaoArray[0]) + itemCache.zodiacIcon(shengxiaoArray[2]) + itemCache.zodiacIcon(shengxiaoArray[3]) + "三合 - " + sanheString;
            sanhe.description = getString(R.string.sanhe);

            ArrayList<CalendarEntry> shengxiaoList = new ArrayList<>();
            shengxiaoList.add(liuhe);
            shengxiaoList.add(sanhe);
            TipsAdapter adapter = new TipsAdapter(this, shengxiaoList, goodColor, goodColor);
            addListSection("幸运生肖", getString(R.string.lucky_zodiac), adapter, "生肖");
        }

        // Each non-blank name is looked up through the shared AppContext.almanacData, and a null
        // result becomes an empty description.
        ArrayList<String> jishenyiqu = intent.getStringArrayListExtra("intent_key_jishenyiqu_constant");
        if (jishenyiqu != null && !jishenyiqu.isEmpty()) {
            ArrayList<CalendarEntry> jishenyiquEntries = new ArrayList<>();
            for (String s : jishenyiqu) {
                if (!s.trim().isEmpty()) {
                    CalendarEntry entry = new CalendarEntry();
                    entry.name = s;
                    String desc = AppContext.almanacData.getJiShenDescription(s);
                    if (desc == null) desc = "";
                    entry.description = desc;
                    jishenyiquEntries.add(entry);
                }
            }
            TipsAdapter adapter = new TipsAdapter(this, jishenyiquEntries, goodColor, goodColor);
            addListSection("吉神宜趋", getString(R.string.jishenyiqu_beg), adapter, "吉神");
        }

        // Same pattern as the block above, using getXiongShenDescription. The adapter here is
        // given badColor for both tints.
        ArrayList<String> xiongshenyiji = intent.getStringArrayListExtra("intent_key_xiongshenyiji_constant");
        if (xiongshenyiji != null && !xiongshenyiji.isEmpty()) {
            ArrayList<CalendarEntry> xiongshenyijiEntries = new ArrayList<>();
            for (String s : xiongshenyiji) {
                if (!s.trim().isEmpty()) {
                    CalendarEntry entry = new CalendarEntry();
                    entry.name = s;
                    String desc = AppContext.almanacData.getXiongShenDescription(s);
                    if (desc == null) desc = "";
                    entry.description = desc;
                    xiongshenyijiEntries.add(entry);
                }
            }
            TipsAdapter adapter = new TipsAdapter(this, xiongshenyijiEntries, badColor, badColor);
            addListSection("凶神宜忌", getString(R.string.xiongshenyiji), adapter, "凶神");
        }

        // The string holds one item per line. Each non-blank line becomes its own row with its own
        // database lookup, while the card subtitle is itself read from the database.
        String pengzubaiji = intent.getStringExtra("intent_key_pengzubaiji_constant");
        if (!TextUtils.isEmpty(pengzubaiji)) {
            String title = AlmanacDbHelper.getSectionTitle(this, "彭祖百忌");
            String[] lines = pengzubaiji.split("\n");
            ArrayList<CalendarEntry> pengzuList = new ArrayList<>();
            for (String line : lines) {
                if (!line.trim().isEmpty()) {
                    CalendarEntry entry = new CalendarEntry();
                    entry.name = line;
                    String desc = AlmanacDbHelper.getPengZuDescription(this, line);
                    if (desc == null) desc = "";
                    entry.description = desc;
                    pengzuList.add(entry);
                }
            }
            TipsAdapter adapter = new TipsAdapter(this, pengzuList, neutralColor, neutralColor);
            addListSection("彭祖百忌", title, adapter, "彭祖");
        }

        // A cell list for the nine-grid card. The grid adapter shows every cell, and one cell also
        // feeds three summary rows below the grid.
        ArrayList<CellInfo> jiugongfeixingConstant = intent.getParcelableArrayListExtra("intent_key_jiugongfeixing_constant");
        if (jiugongfeixingConstant != null && !jiugongfeixingConstant.isEmpty()) {
            String subtitle = getString(R.string.ji_jiugong_content_fault);
            LayoutInflater inflater = LayoutInflater.from(this);
            SectionViewHolder holder = new SectionViewHolder();
            View view = inflater.inflate(R.layout.fragment_tips_jiugong, container, false);
            CustomGridView gridView = view.findViewById(R.id.gridview);
            gridView.setAdapter(new ItemListAdapter(jiugongfeixingConstant, this));
            // The check guards get(4): with fewer than five cells, the three summary rows keep
            // whatever text the layout defines.
            if (jiugongfeixingConstant.size() > 4) {
                CellInfo liuYear = jiugongfeixingConstant.get(4);
                // Each empty or null star or detail text is replaced by a single space, so the
                // rows below never print "null".
                String ganyear = TextUtils.isEmpty(liuYear.star) ? " " : liuYear.star;
                String shuyear = TextUtils.isEmpty(liuYear.description) ? " " : liuYear.description;
                String ganmonth = TextUtils.isEmpty(liuYear.secondStar) ? " " : liuYear.secondStar;
                String shumonth = TextUtils.isEmpty(liuYear.secondDescription) ? " " : liuYear.secondDescription;
                String ganday = TextUtils.isEmpty(liuYear.thirdStar) ? " " : liuYear.thirdStar;
                String shuday = TextUtils.isEmpty(liuYear.thirdDescription) ? " " : liuYear.thirdDescription;
                TextView liunian = view.findViewById(R.id.liunian);
                TextView shuliunian = view.findViewById(R.id.shuliunian);
                TextView liuyue = view.findViewById(R.id.liuyue);
                TextView shuliuyue = view.findViewById(R.id.shuliuyue);
                TextView liuri = view.findViewById(R.id.liuri);
                TextView shuliuri = view.findViewById(R.id.shuliuri);
                // Each row joins a label, the star text, and the matching number in parentheses;
                // the detail text goes on the line under it.
                liunian.setText("流年：" + ganyear + "（" + liuYear.name + ")");
                shuliunian.setText(shuyear);
                liuyue.setText("流月：" + ganmonth + "（" + liuYear.secondName + ")");
                shuliuyue.setText(shumonth);
                liuri.setText("流日：" + ganday + "（" + liuYear.text + ")");

                shuliuri.setText(shuday);
            }
            // The title, subtitle and icon views are looked up in this card's own layout so the
            // holder matches the other sections.
            holder.titleView = view.findViewById(R.id.title);
            holder.subtitleView = view.findViewById(R.id.subtitle);
            holder.iconView = view.findViewById(R.id.icon);
            holder.titleView.setText("九宫飞星");
            holder.subtitleView.setText(subtitle);
            int viewId = View.generateViewId();
            view.setId(viewId);
            SectionTag sectionTag = new SectionTag();
            sectionTag.viewId = viewId;
            sectionTag.tag = "九宫";
            sectionTags.add(sectionTag);
            container.addView(view);
            sectionHolders.add(holder);
        }

        // The day-star description comes from the JianChuExp table, matched by exact name.
        String shierxing = intent.getStringExtra("intent_key_shierxing_constant");
        if (!TextUtils.isEmpty(shierxing)) {
            String subtitle = getString(R.string.Day_Star_Level__);
            CalendarEntry entry = new CalendarEntry();
            entry.name = shierxing;
            // The name is bound through the ? placeholder, so quotes or other special characters
            // in the extra cannot break the SQL text.
            Cursor cursor = AlmanacDbHelper.getDatabase(this).rawQuery("select * from JianChuExp where name = ?", new String[]{shierxing});
            String desc = "";
            // A fresh cursor sits before its first row, so moveToNext moves to row one. Only the
            // first matching row is read, and with no match the description stays empty.
            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                desc = cursor.getString(cursor.getColumnIndex("sDescribe"));
            }
            // The cursor is closed on both branches, since getCount and the single read are the
            // only uses.
            cursor.close();
            entry.description = desc;
            ArrayList<CalendarEntry> shierxingConstant = new ArrayList<>();
            shierxingConstant.add(entry);
            TipsAdapter adapter = new TipsAdapter(this, shierxingConstant, neutralColor, neutralColor);
            addListSection("十二星", subtitle, adapter, "值星");
        }

        // The day-deity description comes from a twelve-entry map in itemCache, filled only while
        // it is empty.
        String zhishen = intent.getStringExtra("intent_key_zhishen_constant");
        if (!TextUtils.isEmpty(zhishen)) {
            String subtitle = getString(R.string.today_cares);
            CalendarEntry entry = new CalendarEntry();
            entry.name = zhishen;
            HashMap<String, String> zhiShenMap = (HashMap<String, String>) itemCache.zhiShenDescriptions;
            if (zhiShenMap.isEmpty()) {
                zhiShenMap.put("青龙", "消息吉。青龙黄道，天乙星，天贵星，利有攸往，所作必成，所求皆得。");
                zhiShenMap.put("明堂", "吉。明堂黄道，贵人星，明辅星，利见大人，利有攸往，怕作必成。");
                zhiShenMap.put("天刑", "驿马强动。天刑黑道，天刑星，利于出师，战无不克，其他动作谋为皆不宜用，大忌词讼。");
                zhiShenMap.put("朱雀", "口舌。朱雀黑道，天讼星，利用公事，常人凶，诸事忌用，谨防争讼。");
                zhiShenMap.put("金匮", "财星吉。金匮黄道，福德星，月仙星，利释道用事，阍者女子用事，吉；宜嫁娶，不宜整戎伍。");
                zhiShenMap.put("天德", "官贵吉。天德黄道，宝光星，天德星，其时大郭，作事有成，利有攸往，出行吉。");
                zhiShenMap.put("白虎", "口舌官非。白虎黑道，天杀星，宜出师畋猎祭祀，皆吉，其余都不利。");
                zhiShenMap.put("玉堂", "吉。玉堂黄道，少微星，天开星，百事吉，求事成，出行有财，宜文书喜庆之事，利见大人，利安葬，不利泥灶。");
                zhiShenMap.put("天牢", "凶星宜忌。天牢黑道，镇神星，阴人用事皆吉，其余都不利。");
                zhiShenMap.put("玄武", "内小人盗贼暗害。玄武黑道，天狱星，君子用之吉，小人用之凶，忌词讼博戏。");
                zhiShenMap.put("司命", "官长吉。司命黄道，凤辂星，月仙星，此时从寅至申时用事大吉，从酉至丑时有事不吉，即白天吉，晚上不利。");
                zhiShenMap.put("勾陈", "口舌牵连。勾陈黑道，地狱星，此时所作一切事，有始无终，先喜后悲，不利攸往；起造安葬，犯此不利。");
            }
            // A name that is not among the twelve keys makes get return null, so the row has a
            // null description. Unlike the other blocks, no empty-string fallback is applied here.
            entry.description = zhiShenMap.get(zhishen);
            ArrayList<CalendarEntry> zhishenList = new ArrayList<>();
            zhishenList.add(entry);
            TipsAdapter adapter = new TipsAdapter(this, zhishenList, neutralColor, neutralColor);
            addListSection("值神", subtitle, adapter, "值神");
        }

        String nayinwuxing = intent.getStringExtra("intent_key_nayinwuxing_constant");
        if (!TextUtils.isEmpty(nayinwuxing)) {
            // Walks the generated cycle of items to find the index of the pillar whose stem, branch and
            // nayin, joined, equal the extra exactly.
            ArrayList<Item> items = Ganzhi.buildCycle();
            int pos = -1;
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                // The first match wins, and the loop stops there. If nothing matches, pos stays
                // -1.
                if ((item.stem + item.branch + item.nayin).equals(nayinwuxing)) {
                    pos = i;
                    break;
                }
            }
            // The card is added only when getPillar returns non-null for the found index, or for
            // -1 when nothing matched.
            Item pillar = Ganzhi.getPillar(pos);
            if (pillar != null) {
                // Summary and detail are joined with a newline into one description, so both show
                // in a single row.
                String combined = pillar.upper + "\n" + pillar.lower;
                CalendarEntry entry = new CalendarEntry();
                entry.name = nayinwuxing;
                entry.description = combined;
                ArrayList<CalendarEntry> nayinList = new ArrayList<>();
                nayinList.add(entry);
                TipsAdapter adapter = new TipsAdapter(this, nayinList, neutralColor, neutralColor);
                addListSection("纳音五行", getString(R.string.sound_of_five_elements), adapter, "纳音");
            }
        }

        // The lunar-mansion array is read at indexes 0, 1 and 2, so it needs at least three
        // entries. Index 2 becomes the description directly.
        String[] xingxiu = intent.getStringArrayExtra("intent_key_xingxiu_constant");
        if (xingxiu != null && xingxiu.length > 0) {
            String subtitle = getString(R.string.star_lodge_desc);
            CalendarEntry entry = new CalendarEntry();
            entry.name = StringHelpers.appendAndFinish(new StringBuilder().append(xingxiu[1]).append("("), xingxiu[0], ")");
            entry.description = xingxiu[2];
            ArrayList<CalendarEntry> xingxiuList = new ArrayList<>();
            xingxiuList.add(entry);
            // Only an index 0 exactly equal to the literal in this check gives goodColor; every
            // other value, including null, gives badColor.
            int xingxiuColor = "吉".equals(xingxiu[0]) ? goodColor : badColor;
            TipsAdapter adapter = new TipsAdapter(this, xingxiuList, xingxiuColor, xingxiuColor);
            addListSection("星宿", subtitle, adapter, "星宿");
        }

        // Same query pattern as the day-star block, against the wuHouExp table and its sDescribe
        // column.
        String wuhou = intent.getStringExtra("intent_key_wuhou_constant");
        if (!TextUtils.isEmpty(wuhou)) {
            String subtitle = getString(R.string.wuhou_content_fault);
            CalendarEntry entry = new CalendarEntry();
            entry.name = wuhou;
            Cursor cursor = AlmanacDbHelper.getDatabase(this).rawQuery("select * from wuHouExp where name = ?", new String[]{wuhou});
            String desc = "";
            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                desc = cursor.getString(cursor.getColumnIndex("sDescribe"));
            }
            cursor.close();
            entry.description = desc;
            ArrayList<CalendarEntry> wuhouList = new ArrayList<>();
            wuhouList.add(entry);
            TipsAdapter adapter = new TipsAdapter(this, wuhouList, neutralColor, neutralColor);
            addListSection("物候", subtitle, adapter, "物候");
        }

        String liuyao = intent.getStringExtra("intent_key_liuyao_constant");
        if (!TextUtils.isEmpty(liuyao)) {
            // The subtitle comes from the database, looked up by this section's name.
            String subtitle = AlmanacDbHelper.getSectionTitle(this, "六耀");
            CalendarEntry entry = new CalendarEntry();
            entry.name = liuyao;
            // Unlike the two other queries, this one reads the value column of otherDefs, not
            // sDescribe.
            Cursor cursor = AlmanacDbHelper.getDatabase(this).rawQuery("select * from otherDefs where name = ?", new String[]{liuyao});
            String desc = "";
            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                desc = cursor.getString(cursor.getColumnIndex("value"));
            }
            cursor.close();
            entry.description = desc;
            ArrayList<CalendarEntry> liuyaoList = new ArrayList<>();
            liuyaoList.add(entry);
            TipsAdapter adapter = new TipsAdapter(this, liuyaoList, neutralColor, neutralColor);
            addListSection("六耀", subtitle, adapter, "六耀");
        }

        // The card titles open the glossary screens of their terms: 宜/忌, the gods, the day's
        // clash ("鼠日冲马"), the day officer (建除) and the nine flying stars.
        Intent yiJi = new Intent(this, YiJiTermActivity.class).putExtra("yi", yiList == null ? null : TextUtils.join(" ", yiList)).putExtra("ji", jiList == null ? null : TextUtils.join(" ", jiList));
        linkGlossary("宜", yiJi);
        linkGlossary("忌", yiJi);
        Intent gods = new Intent(this, JxqjTermActivity.class).putExtra("jsyq", jishenyiqu == null ? null : TextUtils.join(" ", jishenyiqu)).putExtra("xsyj", xiongshenyiji == null ? null : TextUtils.join(" ", xiongshenyiji));
        linkGlossary("吉神", gods);
        linkGlossary("凶神", gods);
        if (chongSha != null && chongSha.length > 4) {
            linkGlossary("冲煞", new Intent(this, MingCiExplainActivity.class).putExtra("keyStr", "chongsha").putExtra("valueStr", chongSha[3] + "日冲" + chongSha[4].substring(chongSha[4].length() - 1)).putExtra("cate", 2));
        }
        linkGlossary("值星", new Intent(this, MingCiExplainActivity.class).putExtra("keyStr", "jianchu").putExtra("valueStr", shierxing));
        linkGlossary("九宫", new Intent(this, JgfxActivity.class).putParcelableArrayListExtra("jgfx_list", jiugongfeixingConstant));

        // All sections have been added by this point, so the presenter below sees the full list of
        // tags.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter receives the sectionTags list itself, one row per section, in card order.
        TipsPresenter tipsPresenter = new TipsPresenter(sectionTags, new TipsView(this));
        recyclerView.setAdapter(tipsPresenter);
        // The scroll listener gets the same presenter, so scroll changes in the main view can
        // drive the side list.
        scrollView.setOnScrollChangeListener(new DescriptionHolder(this, tipsPresenter, 2));
        // Alpha 1 and translation 0 put the side list fully visible and in its resting position
        // before it is shown.
        recyclerView.setAlpha(1.0f);
        recyclerView.setTranslationX(0.0f);
        // Both views share one touch listener class, told apart by the mode argument: 0 for the
        // scroll view and 1 for the side list.
        scrollView.setOnTouchListener(new TipsTouchListener(this, 0));
        recyclerView.setOnTouchListener(new TipsTouchListener(this, 1));
        // Starts the two-second countdown once at open, so the task runs even if the user never
        // touches the screen.
        resetScrollTimer();
        // The placeholder is hidden only after every section and listener is in place, then the
        // real views are shown.
        placeholderView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        // The anchor index defaults to 0 and must be below sectionTags.size(). If no section was
        // added, get(0) throws.
        int anchorIndex = intent.getIntExtra("intent_key_anchor_index_constant", 0);
        // The generated id stored in the tag identifies the one card to scroll to, even though
        // many cards share the same layout ids.
        View anchorView = findViewById(sectionTags.get(anchorIndex).viewId);
        // Posting to the scroll view defers the scroll until the view is attached and the main
        // thread is free, rather than running it during onCreate before any card has been
        // measured.
        scrollView.post(new AnchorScrollTask(this, anchorView, 0));
        // Called last, after the screen has been fully built; whether a prompt actually appears is
        // left to RatingPromptManager.
        RatingPromptManager.getInstance(this).maybeShowPrompt(this);
    }
}
