/*
 * Shows the basic-info page for the chart held by the hosting BzResultActV. onCreateView inflates
 * the layout and caches the text views in fields, then onViewCreated reads the activity's
 * paipanInfo and fills them. Nothing is filled when paipanInfo is null. A second group of labels
 * and values is made visible and filled only when RatingPromptManager.shouldShowPrompt(false)
 * returns true, so that call decides how much of the chart the page shows.
 */
package app.almanac2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.almanac.RatingPromptManager;
import app.calendar.ui.BaseFragment;
import almanac.BaziChart;
import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.BzResultActV;
import com.nlf.calendar.util.LunarUtil;

/**
 * 基本资料 fragment
 */
public class BasicInfoFragment extends BaseFragment {

    /**
     * Set from the activity in onViewCreated; it stays null if the activity has no chart.
     */
    public BaziChart result;

    public TextView dateText;
    public TextView noteText;
    public TextView nameText;
    public TextView ageText;
    public TextView zodiacText;
    public TextView lunarText;

    public TextView twoLineText;

    public TextView noteLabel;
    public TextView labelView;
    public TextView extraText;
    public TextView extraText2;
    public View dividerView;
    public View dividerView2;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_basic_info, container, false);

        dateText = view.findViewById(R.id.support_act_textview);
        TextView titleText = view.findViewById(R.id.support_textView2);
        TextView disclaimerText = view.findViewById(R.id.bazi_detail_JX);
        TextView copyrightText = view.findViewById(R.id.bazi_detail_TX);
        TextView copyrightText2 = view.findViewById(R.id.bazi_detail_WR);
        TextView copyrightText3 = view.findViewById(R.id.bazi_detail_yearnote);
        TextView copyrightText4 = view.findViewById(R.id.bazi_detail_QYXC);
        TextView copyrightText5 = view.findViewById(R.id.bazi_detail_extra);
        nameText = view.findViewById(R.id.bazi_detail_name);
        noteText = view.findViewById(R.id.bazi_detail_note);
        ageText = view.findViewById(R.id.content_text8);
        zodiacText = view.findViewById(R.id.bazi_detail_SX);
        lunarText = view.findViewById(R.id.replaceTextView1);
        twoLineText = view.findViewById(R.id.replaceTextView2);
        labelView = view.findViewById(R.id.layout_maintitle6);
        noteLabel = view.findViewById(R.id.layout_maintitle5);
        dividerView = view.findViewById(R.id.include_view51);
        extraText = view.findViewById(R.id.replacemain2TextView1);
        dividerView2 = view.findViewById(R.id.item_unlimited_loop);
        extraText2 = view.findViewById(R.id.support_textview);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast throws ClassCastException if requireActivity() does not return a BzResultActV.
        BzResultActV activity = (BzResultActV) requireActivity();
        result = activity.paipanInfo;
        RatingPromptManager ratingManager = RatingPromptManager.getInstance(requireActivity());
        // Read once each time the view is created, so a later change in the manager's state only
        // shows after the view is recreated.
        boolean shouldShow = ratingManager.shouldShowPrompt(false);

        if (result != null) {
            // The year's exact stem and branch indices are each used one past their value as
            // positions in LunarUtil.GAN and LunarUtil.ZHI, giving the stem and the branch
            // separated by a comma.
            dateText.setText(LunarUtil.GAN[result.lunarDate.getYearGanIndexExact() + 1] + ", " + LunarUtil.ZHI[result.lunarDate.getYearZhiIndexExact() + 1]);
            nameText.setText(result.startAgeText);
            // Formatted as dwellingDirection followed by fortuneDirection in parentheses.
            ageText.setText(result.dwellingDirection + "(" + result.fortuneDirection + ")");
            zodiacText.setText(result.yearSpiritDirection);
            lunarText.setText(result.yearFiveElement);

            // When false, these views keep whatever visibility and text the layout gave them.
            if (shouldShow) {
                noteLabel.setVisibility(View.VISIBLE);
                noteText.setVisibility(View.VISIBLE);
                noteText.setText(result.startAgeCode);

                labelView.setVisibility(View.VISIBLE);
                twoLineText.setVisibility(View.VISIBLE);
                // The second year star comes first, on its own line above yearTwelveStar.
                twoLineText.setText(result.yearTwelveStarSecond + "\n" + result.yearTwelveStar);

                dividerView.setVisibility(View.VISIBLE);
                extraText.setVisibility(View.VISIBLE);
                extraText.setText(result.fetalPillar);

                dividerView2.setVisibility(View.VISIBLE);
                extraText2.setVisibility(View.VISIBLE);
                extraText2.setText(result.birthNote);
            }
        }
    }
}
