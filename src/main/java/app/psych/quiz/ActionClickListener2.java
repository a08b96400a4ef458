/*
 * Handles two kinds of click, picked by kind. With kind 0 the target is a QuestionRenderer: past
 * the first question, it fades the quiz container out over 160 ms and, when the fade ends, runs a
 * QuestionBackAction for that renderer and index through UiTaskRunnable. With any other kind the
 * target is a MultiTypeAdapter whose host is the result activity. It builds a detail dialog once
 * and caches the dialog and its six labels on that activity. Each click then fills the labels from
 * the activity's per-index detail lists and shows the dialog.
 */
package app.psych.quiz;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.almanac.adapter.ActionClickListener;
import app.almanac.adapter.MultiTypeAdapter;
import app.ui.callback.UiTaskRunnable;
import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.QmppResultActV;

import java.util.List;

/**
 * 多用途点击监听器：kind 为 0 时淡出当前题目并返回上一题；否则弹出结果详情对话框。
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * A QuestionRenderer when kind is 0, otherwise a MultiTypeAdapter; onClick casts by kind, so a
     * mismatched pair throws ClassCastException on click.
     */
    public final Object target;
    /**
     * Question index for kind 0; for other kinds, the key into the activity's six detail maps.
     */
    public final int index;

    public ActionClickListener2(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // On the first question (index 0) the click does nothing.
                if (index > 0) {
                    QuizPage page = ((QuestionRenderer) target).page;
                    page.container.animate().alpha(0f).setDuration(160).withEndAction(new UiTaskRunnable(4, new QuestionBackAction(target, index))).start();
                }
                return;
            default: {
                QmppResultActV activity = (QmppResultActV) ((MultiTypeAdapter) this.target).host;
                // The dialog is built only on the first click and kept in shareHelper, so later
                // clicks reuse it and only refresh its text; the label fields are assigned here,
                // so they are unset until this has run once.
                if (activity.shareHelper == null) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.QmDetailDialog);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    final int layoutId = R.layout.dialog_qmpp_detail;
                    View dialogView = inflater.inflate(layoutId, null);

                    activity.labelTextQ0 = dialogView.findViewById(R.id.tv_label_q0);
                    activity.labelTextR0 = dialogView.findViewById(R.id.tv_label_r0);
                    activity.labelTextS0 = dialogView.findViewById(R.id.tv_label_s0);
                    activity.labelTextT0 = dialogView.findViewById(R.id.tv_label_t0);
                    activity.labelTextU0 = dialogView.findViewById(R.id.tv_label_u0);
                    activity.labelTextV0 = dialogView.findViewById(R.id.tv_label_v0);

                    builder.setPositiveButton("关闭", new ActionClickListener(9));
                    builder.setView(dialogView);
                    activity.shareHelper = builder.create();
                    activity.shareHelper.setCanceledOnTouchOutside(false);
                }

                // The same index picks the entry from all six maps, so the six sections always
                // describe one item.
                Integer key = this.index;
                List yearLines = (List) activity.calendarData.yearDetails.get(key);
                List monthLines = (List) activity.calendarData.monthDetails.get(key);
                List dayLines = (List) activity.calendarData.dayDetails.get(key);
                List hourLines = (List) activity.calendarData.hourDetails.get(key);
                List solarTermLines = (List) activity.calendarData.solarTermDetails.get(key);
                List lunarLines = (List) activity.calendarData.lunarDetails.get(key);
                activity.yearText = QmppResultActV.joinLines(yearLines);
                activity.monthText = QmppResultActV.joinLines(monthLines);
                activity.dayText = QmppResultActV.joinLines(dayLines);
                activity.hourText = QmppResultActV.joinLines(hourLines);
                activity.solarTermText = QmppResultActV.joinLines(solarTermLines);
                activity.lunarText = QmppResultActV.joinLines(lunarLines);
                activity.labelTextQ0.setText(activity.yearText);
                activity.labelTextR0.setText(activity.monthText);
                activity.labelTextS0.setText(activity.dayText);
                activity.labelTextT0.setText(activity.hourText);
                activity.labelTextU0.setText(activity.solarTermText);
                activity.labelTextV0.setText(activity.lunarText);
                activity.shareHelper.show();
                return;
            }
        }
    }
}
