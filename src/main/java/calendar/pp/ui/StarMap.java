/*
 * Splits BzRecordActivity's date and time with PpDateListener. This class stores year, month, day
 * and currentDate from the date picker and lays out the time picker. Taps on saved records go to
 * onRecordSelected; a long press opens a dialog whose choice ItemActionDialogListener handles as a
 * record-screen item.
 */
package calendar.pp.ui;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nlf.calendar.Solar;
import com.prilavik.calendar.R;

import java.util.Calendar;
import java.util.Date;

import app.birthday.OnItemActionListener;
import pickerlistener.OnDismissListener;
import pickerlistener.OnSelectListener;

/**
 * For a record screen: takes the date the date picker confirms, lays out the time picker's
 * buttons, and answers taps on the saved records (tap opens, long press offers 查看 / 删除).
 */
public final class StarMap implements OnDismissListener, OnSelectListener, OnItemActionListener {
    public final BzRecordActivity activity;

    public StarMap(BzRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        activity.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 and is stored as 3. RecordClickListener
        // subtracts 1 again when it seeds the pickers.
        activity.month = calendar.get(Calendar.MONTH) + 1;
        activity.day = calendar.get(Calendar.DAY_OF_MONTH);
        // currentDate is rebuilt from the three fields so the shown date follows the pick. Hour
        // and minute are not changed here.
        activity.currentDate = Solar.fromYmd(activity.year, activity.month, activity.day);
        activity.showDateText(activity.currentDate);
    }

    @Override
    public void customLayout(View view) {
        TextView select = view.findViewById(R.id.tv_finish);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        select.setOnClickListener(v -> {
            activity.timePicker.confirm();
            activity.timePicker.dismiss();
        });
        cancel.setOnClickListener(v -> activity.timePicker.dismiss());
        // The time picker has no lunar switch.
        CompoundButton lunar = view.findViewById(R.id.switch_lunar);
        lunar.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        activity.onRecordSelected(position);
    }

    @Override
    public void onItemLongClick(int position) {
        // Kind 0 selects the record-screen branch, so item 1 deletes the row at this position from
        // bzpp and reloads the list. Cancel has no listener and only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("选择操作")
                .setItems(new String[]{"查看", "删除"}, new ItemActionDialogListener(activity, position, 0))
                .setNegativeButton("取消", null)
                .show();
    }
}
