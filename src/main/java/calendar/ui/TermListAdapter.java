/*
 * List adapter that renders CalendarEntry items as title-and-body rows for either of two term
 * activities. The constructor used fixes termType: 1 for YiJiTermActivity and 0 for
 * JxqjTermActivity. getView casts the stored activity back to that type, inflates or reuses a row,
 * and fills it from the entry at that position. The hihglight flag, also fixed at construction,
 * picks a single title colour for every row.
 */
package calendar.ui;

import com.prilavik.calendar.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prilavik.calendar.calendar.display.activity.JxqjTermActivity;
import com.prilavik.calendar.calendar.display.activity.YiJiTermActivity;

import java.util.ArrayList;

import model.CalendarEntry;

public final class TermListAdapter extends BaseAdapter {
    public final NativeAdActivity activity;
    /**
     * Filled by copying the constructor's list, so adding to or removing from the caller's list
     * later has no effect here. Every element must be a CalendarEntry, because getView casts to
     * that type.
     */
    public final ArrayList items = new ArrayList();

    public final int termType;
    public final Boolean hihglight;

    public TermListAdapter(YiJiTermActivity activity, ArrayList data, Boolean isHihglight){
        this.termType = 1;
        this.activity = activity;
        this.items.clear();
        this.items.addAll(data);
        this.hihglight = isHihglight;
    }

    public TermListAdapter(JxqjTermActivity activity, ArrayList data, Boolean highlight){
        this.termType = 0;
        this.activity = activity;
        this.items.clear();
        this.items.addAll(data);
        this.hihglight = highlight;
    }

    @Override
    public int getCount() {
        switch (termType) {
            case 1:
                return this.items.size();
        }
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Entries are not exposed through getItem or getItemId; code that needs an entry has to
        // read items directly.
        switch (termType) {
            case 1:
                return null;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        switch (termType) {
            case 1:
                return 0;
        }
        return 0;
    }

    @Override
    public View getView(int i, View cv, ViewGroup parent) {
        switch (termType) {
            case 1:
                YiJiTermActivity activity1 = (YiJiTermActivity)activity;
                YiJiTermViewHolder holder;

                // A null convertView means there is no recycled row, so one is inflated and its
                // text views are cached in a holder stored as the tag. Otherwise the tag is
                // reused. Since termType never changes, every tag in one adapter has the holder
                // type that its branch expects.
                if (cv == null) {
                    cv = activity1.getLayoutInflater().inflate(R.layout.item_tips_text, null);

                    holder = new YiJiTermViewHolder();

                    holder.titleText = cv.findViewById(R.id.text_title);
                    holder.contentText = cv.findViewById(R.id.text_body);

                    cv.setTag(holder);
                } else {
                    holder = (YiJiTermViewHolder) cv.getTag();
                }

                // hihglight is unboxed here, so it must not be null. True gives term_good and
                // false gives term_bad.
                holder.titleText.setTextColor(activity1.getResources().getColor(this.hihglight ? R.color.term_good : R.color.term_bad));

                CalendarEntry item = (CalendarEntry) this.items.get(i);
                holder.titleText.setText(item.name);
                holder.contentText.setText(item.description);
                return cv;
        }

        // Reached when termType is 0. It mirrors the branch above but uses the Jxqj holder.
        JxqjTermActivity activity2 = (JxqjTermActivity)activity;
        JxqjTermViewHolder holder2;

        if (cv == null) {
            cv = activity2.getLayoutInflater().inflate(R.layout.item_tips_text, null);

            holder2 = new JxqjTermViewHolder();

            holder2.titleText = cv.findViewById(R.id.text_title);
            holder2.contentText = cv.findViewById(R.id.text_body);

            cv.setTag(holder2);
        } else {
            holder2 = (JxqjTermViewHolder) cv.getTag();
        }

        holder2.titleText.setTextColor(activity2.getResources().getColor(this.hihglight ? R.color.term_good : R.color.term_bad));

        CalendarEntry item2 = (CalendarEntry) this.items.get(i);
        holder2.titleText.setText(item2.name);
        holder2.contentText.setText(item2.description);

        return cv;
    }
}
