package calendar.pp.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prilavik.calendar.pp.QmppAct;

/**
 * The sex (0), method (1) and type (2) choices of the Qimen screen. The choices are read from
 * the groups when the chart is started, so a change only reads the label chosen, as the record
 * screens' radio listener does.
 */
public final class QmppRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final QmppAct activity;
    public final int mode;

    public QmppRadioListener(QmppAct activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ((RadioButton) activity.findViewById(checkedId)).getText().toString();
    }
}
