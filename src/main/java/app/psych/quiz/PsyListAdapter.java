/*
 * Binds each quiz row in the list screen: title, a summary or description, an icon, a participant
 * count label, and either a start or a done label. A row counts as done when the "psy_results"
 * preferences hold a non-empty result for its testId. DialogClickListener removes that entry when
 * a result is deleted.
 */
package app.psych.quiz;

import com.prilavik.calendar.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavik.calendar.psychological.PsyAct;

import java.util.ArrayList;

public final class PsyListAdapter extends ArrayAdapter {
    public final PsyAct activity;

    public PsyListAdapter(PsyAct activity, Context context, ArrayList list) {
        // The superclass also gets the title view id, but getView is overridden and fills every
        // view itself.
        super(context, R.layout.psy_list_item, R.id.psy_item_title, list);
        this.activity = activity;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        View inflate;
        // A recycled row is reused when one is given; a new row is inflated only otherwise.
        if (view == null) {
            inflate = this.activity.getLayoutInflater().inflate(R.layout.psy_list_item, viewGroup, false);
        } else {
            inflate = view;
        }
        TextView textView2 = (TextView) inflate.findViewById(R.id.psy_item_title);
        TextView textView3 = (TextView) inflate.findViewById(R.id.psy_item_desc);
        TextView textView4 = (TextView) inflate.findViewById(R.id.psy_item_count);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.psy_item_icon);
        TextView textView5 = (TextView) inflate.findViewById(R.id.psy_item_start);
        TextView textView6 = (TextView) inflate.findViewById(R.id.psy_item_done);
        PsyItem psyItem = (PsyItem) getItem(i);
        if (psyItem != null) {
            textView2.setText(psyItem.title);
            // The summary falls back to the description when it is null or empty.
            textView3.setText(psyItem.summary == null || psyItem.summary.length() <= 0 ? psyItem.description : psyItem.summary);
            // An iconRes of 0 or less uses the default logo.
            imageView.setImageResource(psyItem.iconRes > 0 ? psyItem.iconRes : R.mipmap.splash_logo);
            if (textView4 != null) {
                // The count label takes its weight from LEVEL_WEIGHTS by position modulo 7, so
                // labels repeat every seven rows; for example row 9 uses entry 2.
                textView4.setText("2min · " + PsyAct.LEVEL_WEIGHTS[i % 7] + "万人测试");
            }
            // A stored result for this test switches the item to its "done" state
            if (psyItem.testId != null && psyItem.testId.length() > 0) {
                String saved = this.activity.getSharedPreferences("psy_results", 0).getString("psy_result_" + psyItem.testId, null);
                if (saved != null && saved.length() > 0) {
                    // 8 is View.GONE and 0 is View.VISIBLE. Both labels are set on every bind
                    // because a recycled row may still show the other state.
                    textView5.setVisibility(8);
                    textView6.setVisibility(0);
                    return inflate;
                }
            }
            textView5.setVisibility(0);
            textView6.setVisibility(8);
        } else {
            // A null item only gets the default icon.
            imageView.setImageResource(R.mipmap.splash_logo);
        }
        return inflate;
    }
}
