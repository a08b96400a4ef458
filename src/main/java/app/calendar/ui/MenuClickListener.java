/*
 * Handles taps on MenuFragment's rows, with action picking the branch. The branches hand the
 * location permission text to the main activity, open the app's market page, pass a new almanac
 * ActionClickListener to the launch activity, open a fixed web page, open settings, or open
 * PPActivity with one of two privacy page URLs.
 */
package app.calendar.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cc.common.ui.PPActivity;
import com.prilavik.calendar.MainlaunchActivity;
import com.prilavik.calendar.R;
import com.prilavik.calendar.SettingActivity;

import app.almanac.adapter.ActionClickListener;
import app.privacy.PrivacyBaseActivity;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Values 0 to 5 each select their own branch; 6 and any other value fall through to the
     * default privacy branch.
     */
    public final int action;

    public final MenuFragment owner;

    public MenuClickListener(MenuFragment owner, int type) {
        this.action = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {

            case 0:
                // The cast requires the host activity to be a MainlaunchActivity, or it throws
                // ClassCastException.
                MenuFragment menuFragment = this.owner;
                MainlaunchActivity mainActivity = (MainlaunchActivity) menuFragment.getActivity();
                mainActivity.r(menuFragment.getString(R.string.Permission_Location));

                break;

            case 1:
                MenuFragment fragment = this.owner;
                Context ctx1 = fragment.context;
                String packageName = ctx1.getPackageName();

                try {
                    // If no app handles the market URI, a short toast reports that instead. The
                    // review message toast below is shown in both cases.
                    Uri uri = Uri.parse("market://details?id=" + packageName);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addFlags(268435456);
                    ctx1.startActivity(intent);
                } catch (ActivityNotFoundException err) {
                    Toast.makeText(ctx1, "未找到可用的应用市场", 0).show();
                }

                Context ctx2 = fragment.context;
                String msg = fragment.getString(R.string.PositiveReviewMsg);

                // 显示Toast（时长：LENGTH_LONG）
                Toast.makeText(ctx2, msg, Toast.LENGTH_LONG).show();

                break;

            case 2:
                // Uses the fragment's context rather than its activity, so that context must
                // itself be the MainlaunchActivity. ActionClickListener here is the imported
                // app.almanac.adapter class, which shadows this package's class of the same name.
                MainlaunchActivity launchActivity = (MainlaunchActivity) this.owner.context;
                ActionClickListener pendingAction = new ActionClickListener(2);
                launchActivity.p(null, pendingAction);

                break;

            case 3:
                MenuFragment icpFragment = this.owner;
                Intent icpIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn/"));
                icpFragment.startActivity(icpIntent);

                break;

            case 4:
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // unlike the getActivity call in case 0.
                this.owner.startActivity(new Intent(this.owner.requireActivity(), SettingActivity.class));
                break;

            case 5:
                // The activity must be a PrivacyBaseActivity, which supplies the page address through
                // the pp_url extra.
                PrivacyBaseActivity act = (PrivacyBaseActivity) this.owner.requireActivity();
                Intent privacyIntent = new Intent(act, PPActivity.class);
                privacyIntent.putExtra("pp_url", act.getGrxxUrl());
                act.startActivity(privacyIntent);

                break;
            // Action 6 and any unknown value open the partner privacy URL; the host must be a
            // PrivacyBaseActivity.
            default:
                PrivacyBaseActivity basePrivacyAct = (PrivacyBaseActivity) this.owner.requireActivity();
                Intent partnerIntent = new Intent(basePrivacyAct, PPActivity.class);
                partnerIntent.putExtra("pp_url", basePrivacyAct.getDsfxUrl());
                basePrivacyAct.startActivity(partnerIntent);

                break;
        }
    }
}
