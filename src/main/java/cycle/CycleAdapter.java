/*
 * A RecyclerView adapter that only displays rows. Callers fill the public items list, and each row
 * is bound straight from the CycleItem at that position. After the list changes, callers must use
 * RecyclerView's notify methods, or the shown rows go stale.
 */
package cycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavik.calendar.R;

import java.util.ArrayList;

/**
 * Rows of the hundred-year chart: "year (index岁)", the pair, the animal and the nayin.
 */
public final class CycleAdapter extends RecyclerView.Adapter<CycleAdapter.Holder> {
    /**
     * Rows appear in the order of this list; the adapter never sorts or filters it.
     */
    public ArrayList<CycleItem> items = new ArrayList<>();

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView year;
        public final TextView ganzhi;
        public final TextView zodiac;
        public final TextView element;

        public Holder(View view) {
            super(view);
            year = view.findViewById(R.id.cycle_year);
            ganzhi = view.findViewById(R.id.cycle_ganzhi);
            zodiac = view.findViewById(R.id.cycle_zodiac);
            element = view.findViewById(R.id.cycle_element);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, while attachToRoot stays false because RecyclerView
        // adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cycle, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CycleItem item = items.get(position);
        // Year "2024" with index "1" shows as 2024年（1岁）.
        holder.year.setText(item.year + "年（" + item.index + "岁）");
        holder.ganzhi.setText(item.ganzhi);
        holder.zodiac.setText(item.zodiac);
        holder.element.setText(item.element);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
