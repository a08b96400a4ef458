/*
 * Reacts to the lunar/solar switch in five date-picker dialogs, with action choosing how target is
 * cast and which CalendarView2 it reaches. Every branch does the same two things. It flips that
 * picker's lunarMode, and it re-weights the children of R.id.layout2 inside this.view: 0.8 for the
 * first child and 1.0 for the others when checked, or 1.0 and 1.5 when unchecked. The mode is
 * flipped rather than set from isChecked, so picker and switch stay in step only if they start in
 * step and each change arrives once.
 */
package app.calendar.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import almanac.AlmanacSelectListener;
import calendar.pp.ui.PpDateListener;
import calendar.pp.ui.QmppDialogListener;
import com.prilavik.calendar.R;
import pickerlistener.OnSelectListener;
import selector.CalendarPanelListener;
import pickerview.CalendarView2;

public final class WeightToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    /**
     * Cast in onClick to the type that matches action, so the pair passed to the constructor must
     * agree or the cast fails.
     */
    public final OnSelectListener target;
    /**
     * Root of the dialog layout. It must contain R.id.layout2 with LinearLayout children.
     */
    public final View view;

    public WeightToggleListener(OnSelectListener target, View view, int action) {
        this.action = action;
        this.target = target;
        this.view = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0:
                // For action 0, target is an l_2 whose b must hold a DayDetailFragment, which
                // supplies the calendarView.
                androidx.fragment.app.l_2 lVar = (androidx.fragment.app.l_2) this.target;
                CalendarView2 calendarView = ((DayDetailFragment) lVar.b).calendarView;
                // Toggles the current mode instead of copying isChecked.
                calendarView.setLunarMode(!calendarView.options.lunarMode);
                // Take a LinearLayout with no weightSum and four columns. Checked, they split 0.8
                // : 1 : 1 : 1, so the first takes 0.8 / 3.8, about 21 percent. Unchecked, they
                // split 1 : 1.5 : 1.5 : 1.5, so the first takes about 18 percent.
                float firstWeight = isChecked ? 0.8f : 1.0f;
                float otherWeight = isChecked ? 1.0f : 1.5f;
                ViewGroup group = (ViewGroup) this.view.findViewById(R.id.layout2);
                View childAt = group.getChildAt(0);
                // The cast holds only when layout2 is a LinearLayout. setLayoutParams is called
                // again after changing the weight so the view requests a new layout pass.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                layoutParams.weight = firstWeight;
                childAt.setLayoutParams(layoutParams);
                // Starts at 1 because child 0 already got its own weight.
                for (int i = 1; i < group.getChildCount(); i++) {
                    View childAt2 = group.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) childAt2.getLayoutParams();
                    layoutParams2.weight = otherWeight;
                    childAt2.setLayoutParams(layoutParams2);
                }
                return;
            case 1:
                AlmanacSelectListener almanacListener = (AlmanacSelectListener) this.target;
                // For action 1, the AlmanacSelectListener's fragment must be a CalendarFragment,
                // and its calendarSelectDateAdapter is the picker.
                CalendarView2 calendarView2 = ((CalendarFragment) almanacListener.fragment).calendarSelectDateAdapter;
                calendarView2.setLunarMode(!calendarView2.options.lunarMode);
                float firstWeight2 = isChecked ? 0.8f : 1.0f;
                float otherWeight2 = isChecked ? 1.0f : 1.5f;
                ViewGroup group2 = (ViewGroup) this.view.findViewById(R.id.layout2);
                View childAt3 = group2.getChildAt(0);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) childAt3.getLayoutParams();
                layoutParams3.weight = firstWeight2;
                childAt3.setLayoutParams(layoutParams3);
                for (int i = 1; i < group2.getChildCount(); i++) {
                    View childAt4 = group2.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) childAt4.getLayoutParams();
                    layoutParams4.weight = otherWeight2;
                    childAt4.setLayoutParams(layoutParams4);
                }
                return;
            case 2:
                CalendarPanelListener panelListener = (CalendarPanelListener) this.target;
                // For action 2, the picker is the calendarView of the listener's host.
                CalendarView2 calendarView3 = panelListener.host.calendarView;
                calendarView3.setLunarMode(!calendarView3.options.lunarMode);
                float firstWeight3 = isChecked ? 0.8f : 1.0f;
                float otherWeight3 = isChecked ? 1.0f : 1.5f;
                ViewGroup group3 = (ViewGroup) this.view.findViewById(R.id.layout2);
                View childAt5 = group3.getChildAt(0);
                LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) childAt5.getLayoutParams();
                layoutParams5.weight = firstWeight3;
                childAt5.setLayoutParams(layoutParams5);
                for (int i = 1; i < group3.getChildCount(); i++) {
                    View childAt6 = group3.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) childAt6.getLayoutParams();
                    layoutParams6.weight = otherWeight3;
                    childAt6.setLayoutParams(layoutParams6);
                }
                return;
            case 3:
                PpDateListener dateListener = (PpDateListener) this.target;
                // For action 3, the picker is the datePicker of the listener's host.
                CalendarView2 calendarView4 = dateListener.host.datePicker;
                calendarView4.setLunarMode(!calendarView4.options.lunarMode);
                float firstWeight4 = isChecked ? 0.8f : 1.0f;
                float otherWeight4 = isChecked ? 1.0f : 1.5f;
                ViewGroup group4 = (ViewGroup) this.view.findViewById(R.id.layout2);
                View childAt7 = group4.getChildAt(0);
                LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) childAt7.getLayoutParams();
                layoutParams7.weight = firstWeight4;
                childAt7.setLayoutParams(layoutParams7);
                for (int i = 1; i < group4.getChildCount(); i++) {
                    View childAt8 = group4.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) childAt8.getLayoutParams();
                    layoutParams8.weight = otherWeight4;
                    childAt8.setLayoutParams(layoutParams8);
                }
                return;
            default:
                QmppDialogListener qmppDialogListener = (QmppDialogListener) this.target;
                // Every action other than 0 to 3 lands here and expects a QmppDialogListener,
                // whose activity's yearPicker is toggled.
                CalendarView2 calendarView5 = qmppDialogListener.activity.yearPicker;
                calendarView5.setLunarMode(!calendarView5.options.lunarMode);
                float firstWeight5 = isChecked ? 0.8f : 1.0f;
                float otherWeight5 = isChecked ? 1.0f : 1.5f;
                ViewGroup group5 = (ViewGroup) this.view.findViewById(R.id.layout2);
                View childAt9 = group5.getChildAt(0);
                LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) childAt9.getLayoutParams();
                layoutParams9.weight = firstWeight5;
                childAt9.setLayoutParams(layoutParams9);
                for (int i = 1; i < group5.getChildCount(); i++) {
                    View childAt10 = group5.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) childAt10.getLayoutParams();
                    layoutParams10.weight = otherWeight5;
                    childAt10.setLayoutParams(layoutParams10);
                }
                return;
        }
    }
}
