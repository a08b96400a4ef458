/*
 * Lays out the chart's monthPillarLuck entries as a grid of four cells per row inside container.
 * Each cell shows age, year and stem-branch on three lines, with the last two characters colored.
 * onCreateView finds the container. Given a non-null chart from the hosting BzResultActV,
 * onViewCreated rebuilds the grid.
 */
package app.almanac2;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import almanac.BaziChart;
import app.calendar.bazi.GanZhiColorizer;
import app.calendar.ui.BaseFragment;
import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.BzResultActV;

import java.util.ArrayList;
import java.util.List;

/**
 * 流年 fragment
 */
public class YearsFragment extends BaseFragment {

    public final GanZhiColorizer colorHelper = new GanZhiColorizer(0);
    public LinearLayout container;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bazi_years, container, false);
        TextView titleText = view.findViewById(R.id.support_act_textview);
        this.container = view.findViewById(R.id.layout_support_Ly);
        LinearLayout yearShiLayone = view.findViewById(R.id.layout_SC);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BzResultActV activity = (BzResultActV) getActivity();
        BaziChart result = activity.paipanInfo;

        if (result != null) {
            ArrayList<List<String>> monthPillarLuck = result.monthPillarLuck;
            int size = monthPillarLuck.size();
            // Cleared first so the rows built here are the container's only children, which the
            // getChildAt lookup below relies on.
            container.removeAllViews();
            int index = -1;
            for (int i = 0; i < size; i++) {
                // A new row starts at every fourth entry, so 10 entries give rows of 4, 4 and 2
                // cells. index counts rows, so rows 0, 2 and 4 get the light gray background.
                if (i % 4 == 0) {
                    index++;
                    LinearLayout lllayout = new LinearLayout(getActivity());
                    lllayout.setOrientation(LinearLayout.HORIZONTAL);
                    // With weightSum 4, and each cell at width 0 and weight 1, a cell takes a
                    // quarter of the row; a short last row leaves its remaining quarters empty.
                    lllayout.setWeightSum(4);
                    if (index % 2 == 0) {
                        lllayout.setBackgroundResource(R.color.light_gray);
                    }
                    container.addView(lllayout);
                }
                // Each entry must hold at least three strings: year, age and stem-branch, in that
                // order.
                List<String> monthPillarItem = monthPillarLuck.get(i);
                String year = monthPillarItem.get(0);
                String age = monthPillarItem.get(1);
                String ganzi = monthPillarItem.get(2);
                String text = age + "岁\n" + year + "年\n" + ganzi;

                TextView textView = new TextView(getActivity());
                // The spans assume the text ends with one stem character followed by one branch
                // character. For age 5, year 1990 and 甲子, the text is 11 characters long, so the
                // stem spans 9 to 10 and the branch spans 10 to 11.
                int ganIndex = text.length() - 2;
                int ganEndIndex = text.length() - 1;
                int zhiIndex = text.length() - 1;
                int zhiEndIndex = text.length();
                SpannableString spanTmpStr = new SpannableString(text);
                String ganStr = text.substring(ganIndex, ganEndIndex);
                int ganColor = GanZhiColorizer.getStemColor(ganStr);
                int zhiColor = GanZhiColorizer.getBranchColor(text.substring(zhiIndex, zhiEndIndex));
                spanTmpStr.setSpan(new ForegroundColorSpan(ganColor), ganIndex,
                        ganEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 第一个字体颜色
                spanTmpStr.setSpan(new ForegroundColorSpan(zhiColor), zhiIndex,
                        zhiEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spanTmpStr);
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                textView.setTextSize(com.bumptech.glide.d_2.n(getActivity(), 5f));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                );
                textView.setLayoutParams(params);
                // The last child is the row added at the most recent multiple of four.
                LinearLayout llayout = (LinearLayout) container.getChildAt(container.getChildCount() - 1);
                llayout.addView(textView);
            }
        }
    }
}
