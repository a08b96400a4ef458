/*
 * Binds a list of ZeriItem rows into item_zeri_day views for a RecyclerView. onCreateViewHolder
 * inflates a row and looks up its child views once into a ZeriViewHolder. onBindViewHolder fills
 * them with the Gregorian and lunar dates, a full year line with the zodiac, the value god, the
 * twelve god, the star mansion and a days-later note. It colours text by the item's auspicious
 * flag and shows the like button only when show_like is set. The adapter only reads items; callers
 * fill that list and set clickListener and show_like.
 */
package com.prilavik.calendar.lhl.zeri;

import com.prilavik.calendar.R;

import app.psych.quiz.MenuClickListener;

import app.psych.quiz.ActionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import strings.StringHelpers;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import almanac.ItemClickListener;
import app.zeri.ZeriViewHolder;
import app.zeri.ZeriItem;

public class ZeriListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ItemClickListener clickListener;
    public boolean show_like;
    /**
     * Read by getItemCount and onBindViewHolder; positions index straight into it, so it must not
     * change between a size report and the bind that follows it.
     */
    public List items = new ArrayList<>();

    public ZeriListAdapter(Context ctx) {
        context = ctx;
        LayoutInflater.from(ctx);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ZeriViewHolder vh = (ZeriViewHolder)holder;
        ZeriItem item = (ZeriItem)items.get(position);

        // For month 3 and day 7, this gives "3.7" here and "07" for the day view below.
        String dateStr = item.month + "." + item.day;
        vh.dateView.setText(dateStr);

        String numStr = item.day < 10 ? "0" + item.day : item.day + "";

        vh.dayView.setText(numStr);

        vh.titleView.setText(item.title);
        String lunarStr = item.lunarMonth + "月" + item.lunarDay;
        vh.lunarView.setText(lunarStr);

        // The prefix "year年 month月 day日[属" is handed to StringHelpers.appendAndFinish together
        // with the zodiac and the closing bracket.
        String yearStr = StringHelpers.appendAndFinish(new StringBuilder().append(item.year).append("年 ").append(item.month).append("月 ").append(item.day)
                .append("日[属"), item.zodiac, "]");
        vh.yearView.setText(yearStr);

        String valueGodStr = "值神：" + item.valueGod;
        vh.valueGodView.setText(valueGodStr);

        String twelveGodStr = "十二神：" + item.twelveGod;
        vh.twelveGodView.setText(twelveGodStr);

        String starStr = "星宿：" + item.starMansion;
        vh.starView.setText(starStr);

        // Counts of zero or below yield an empty string rather than skipping setText, so a
        // recycled row never keeps the note from an earlier item.
        String extraStr = item.extraDays <= 0 ? "" : item.extraDays + context.getString(R.string.zeri_days_later);
        vh.extraView.setText(extraStr);

        int accentColor = context.getColor(item.auspicious ? R.color.zeri_yi : R.color.zeri_ji);
        vh.dateView.setTextColor(accentColor);

        vh.dayView.setTextColor(context.getColor(item.auspicious ? R.color.zeri_yi : R.color.zeri_ji));
        vh.titleView.setTextColor(context.getColor(item.auspicious ? R.color.zeri_yi_title : R.color.zeri_ji_title));

        // The like listener and the row listener are rebuilt on every bind, so a recycled view
        // acts on its current item and not the one it last showed.
        if (show_like) {
            vh.likeButton.setVisibility(View.VISIBLE);
            vh.likeButton.setImageResource(item.liked ? R.drawable.zeri_like_on : R.drawable.zeri_like_off);
            vh.likeButton.setOnClickListener(new ActionClickListener(this, item,vh,2));
        } else {
            vh.likeButton.setVisibility(View.GONE);
        }

        MenuClickListener listener = new MenuClickListener(this, item, 5);
        vh.container.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView; each child
        // is looked up here once so binding needs no findViewById.
        View view = LayoutInflater.from(context).inflate(R.layout.item_zeri_day, parent, false);
        ZeriViewHolder holder = new ZeriViewHolder(view);
        holder.dateView = (TextView) view.findViewById(R.id.zeri_row_date);
        holder.dayView = (TextView) view.findViewById(R.id.zeri_row_day);
        holder.titleView = (TextView) view.findViewById(R.id.zeri_row_title);
        holder.lunarView = (TextView) view.findViewById(R.id.zeri_row_lunar);
        holder.yearView = (TextView) view.findViewById(R.id.zeri_row_year);
        holder.valueGodView = (TextView) view.findViewById(R.id.zeri_row_valuegod);
        holder.twelveGodView = (TextView) view.findViewById(R.id.zeri_row_twelvegod);
        holder.starView = (TextView) view.findViewById(R.id.zeri_row_star);
        holder.extraView = (TextView) view.findViewById(R.id.zeri_row_extra);
        holder.likeButton = (ImageView) view.findViewById(R.id.zeri_row_like);
        holder.container = (RelativeLayout) view.findViewById(R.id.zeri_row);
        return holder;
    }
}
