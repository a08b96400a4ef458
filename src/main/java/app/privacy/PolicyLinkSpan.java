/*
 * A clickable text span that opens PPActivity with a policy address in the "pp_url" extra. Mode 0
 * uses the user agreement address, and any other mode uses the privacy policy address. Both
 * addresses come from PrivacyBaseActivity getters, which fall back to saved or built-in values.
 */
package app.privacy;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cc.common.ui.PPActivity;

/**
 * @Desc: 富文本链接点击事件
 */
public final class PolicyLinkSpan extends ClickableSpan {
    public final PrivacyBaseActivity activity;
    public final int mode;

    public PolicyLinkSpan(PrivacyBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Intent intentUs = new Intent(activity, PPActivity.class);
                intentUs.putExtra("pp_url", activity.getUserUrl());
                activity.startActivity(intentUs);
                break;
            default:
                Intent intent = new Intent(activity, PPActivity.class);
                intent.putExtra("pp_url", activity.getPrivateUrl());
                activity.startActivity(intent);
                break;
        }
    }
}
