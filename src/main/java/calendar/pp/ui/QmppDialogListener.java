/*
 * Serves QmppAct as both the picker-layout hook and the record-list listener. A tap opens the
 * record at that position, and a long press offers view and delete in a dialog. customLayout wires
 * a picker's own finish and cancel views: mode 0 goes to the date picker through DbClickListener,
 * and any other mode goes to the time picker through TimeClickListener.
 */
package calendar.pp.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog.Builder;

import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.QmppAct;

import app.birthday.OnItemActionListener;
import app.calendar.ui.WeightToggleListener;
import pickerlistener.OnSelectListener;

public final class QmppDialogListener implements OnSelectListener, OnItemActionListener {
    public final int mode;
    public final QmppAct activity;

    public QmppDialogListener(QmppAct qmppAct, int i) {
        this.mode = i;
        this.activity = qmppAct;
    }

    @Override
    public void onItemClick(int index) {
        this.activity.openRecord(index);
    }

    @Override
    public void onItemLongClick(int i) {
        QmppAct activity = this.activity;
        Builder builder = new Builder(activity);
        builder.setTitle("选择操作");
        String[] strArr = new String[]{"查看", "删除"};
        // ItemActionDialogListener receives the pressed position and action code 1 and handles
        // whichever of the two items is picked; the cancel button has no listener and only closes
        // the dialog.
        ItemActionDialogListener actionListener = new ItemActionDialogListener(activity, i, 1);
        builder.setItems(strArr, actionListener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void customLayout(View view) {
        switch (this.mode) {
            case 0:
                TextView textView = view.findViewById(R.id.tv_finish);
                TextView textView2 = view.findViewById(R.id.tv_cancel);
                textView.setOnClickListener(new DbClickListener(this, 0));
                textView2.setOnClickListener(new DbClickListener(this, 1));
                CompoundButton checkBox = view.findViewById(R.id.switch_lunar);
                // Only the date layout keeps the lunar switch, handled by WeightToggleListener
                // with code 4; the time layout hides it.
                checkBox.setOnCheckedChangeListener(new WeightToggleListener(this, view, 4));
                break;
            default:
                TextView textView3 = view.findViewById(R.id.tv_finish);
                TextView textView4 = view.findViewById(R.id.tv_cancel);
                textView3.setOnClickListener(new TimeClickListener(this, 0));
                textView4.setOnClickListener(new TimeClickListener(this, 1));
                CompoundButton ckDate = view.findViewById(R.id.switch_lunar);
                ckDate.setVisibility(View.GONE);
                break;
        }
    }
}
