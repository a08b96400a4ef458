/*
 * Builds one row from the item_shichen layout for each entry in items, in list order. Each row
 * shows that item's texts and paints its luck text in the item's own colour. The holder finds the
 * row's eight text views once, when the row is created, so binding only sets values on them.
 */
package shichen;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavik.calendar.R;

import java.util.ArrayList;

/**
 * The rows of the hour-by-hour luck list: the period's stem-branch name and clock range, its luck
 * in its colour, 冲/煞, duty god, nayin, 宜/忌 and the god directions. The current period
 * (selectPosition) is highlighted.
 */
public final class ShiChenAdapter extends RecyclerView.Adapter<ShiChenAdapter.Holder> {
    public ArrayList<ShiChenItem> items = new ArrayList<>();
    /**
     * An index into items; a value outside 0 to items.size() - 1 highlights no row. Changes to it
     * or to items appear only after the adapter is notified, because RecyclerView rebinds rows
     * only then.
     */
    public int selectPosition;

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name, time, luck, chongSha, tianShen, yi, ji, gods;

        Holder(View v) {
            super(v);
            name = v.findViewById(R.id.sc_name);
            time = v.findViewById(R.id.sc_time);
            luck = v.findViewById(R.id.sc_luck);
            chongSha = v.findViewById(R.id.sc_chong_sha);
            tianShen = v.findViewById(R.id.sc_tian_shen);
            yi = v.findViewById(R.id.sc_yi);
            ji = v.findViewById(R.id.sc_ji);
            gods = v.findViewById(R.id.sc_gods);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shichen, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        ShiChenItem item = items.get(position);
        // Both branches set a colour because rows are recycled; without the white branch, a reused
        // row could keep the highlight of the row it last showed.
        h.itemView.setBackgroundColor(position == selectPosition ? 0xFFFFF3E0 : Color.WHITE);
        h.name.setText(item.name);
        h.time.setText(item.timeRange);
        h.luck.setText(item.luck);
        h.luck.setTextColor(item.luckColor);
        h.chongSha.setText(item.chongSha);
        // String concatenation prints a null field as the text null rather than failing.
        h.tianShen.setText(item.tianShen + " " + item.note);
        h.yi.setText("宜 " + item.yi);
        h.ji.setText("忌 " + item.ji);
        // The five god directions are joined by single spaces in this fixed order.
        h.gods.setText(item.caiShen + " " + item.fuShen + " " + item.xiShen + " " + item.yangGui + " " + item.yinGui);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
