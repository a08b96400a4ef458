/*
 * Base activity that shows the privacy consent dialog, a tip dialog and a feedback email flow, and
 * resolves four policy page addresses. Each address getter first asks an overridable fetch method
 * and saves a non-empty result to shared preferences. Otherwise it reads the last saved value, and
 * as a last resort it uses a built-in address. onCreate calls all four getters, so any address a
 * subclass supplies is saved on each launch. The dialog fields are public so the listener classes
 * in this package can create, show and dismiss them.
 */
package app.privacy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import com.cc.common.SharePrefInstance;
import com.umeng.analytics.MobclickAgent;
import com.prilavik.calendar.R;

/**
 * @Desc: 带隐私政策页面基类
 */
public abstract class PrivacyBaseActivity extends BaseActivity {
    /**
     * Built on the first failed email intent and reused afterwards; DialogClickListener actions 0
     * and 1 dismiss it.
     */
    public AlertDialog emailDialog;
    public AlertDialog tipDialog;
    /**
     * Created lazily by DialogClickListener action 2 when the privacy dialog was built without a
     * cancel listener.
     */
    public AlertDialog noticeDialog;
    /**
     * Built once and reused, so listeners passed to later showPrivacyDialog calls are ignored.
     */
    public androidx.appcompat.app.AlertDialog privacyDialog;
    public int state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Return values are discarded; the calls run for their side effect of saving any fetched
        // address.
        getUserUrl();
        getPrivateUrl();
        getGrxxUrl();
        getDsfxUrl();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public abstract void initLayout();

    /**
     * toast消息提示
     *
     * @param msg 要显示的内容
     */
    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * With a non-null cancelClick, refusing goes to that listener. With null, refusing goes to
     * DialogClickListener action 2, which records the refusal and shows a notice dialog.
     */
    public final void showPrivacyDialog(PrivacyClickListener cancelClick, DialogInterface.OnClickListener confirmClick) {
        if (privacyDialog == null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.Dialog_ZQ);
            View viewDialog = LayoutInflater.from(this).inflate(R.layout.privacy_info, null);/*自定义布局中有一个TextView用来显示《用户协议》和《隐私政策》*/
            final TextView tvContent = viewDialog.findViewById(R.id.tv_content);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append("你可阅读《用户协议》和《隐私政策》了解详细信息。" + "如你同意，请点击“同意”开始接受我们的服务。");/*设置SpannableStringBuilder*/
            PolicyLinkSpan linkFirst = new PolicyLinkSpan(this, 0);/*设置《用户协议》点击事件*/
            PolicyLinkSpan linkSecond = new PolicyLinkSpan(this, 1);/*设置《隐私政策》点击事件*/
            // The span starts one past the first 《 and ends, exclusive, at the first 》, so only
            // the bracketed title is clickable: 《 is at index 4 and 》 at 9, giving characters 5 to
            // 8. The literal must match the appended text for these offsets to hold.
            spannable.setSpan(linkFirst, "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。".indexOf("《") + 1, "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。".indexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // lastIndexOf picks the second bracket pair: 《 at 11 and 》 at 16, giving characters 12
            // to 15.
            spannable.setSpan(linkSecond, "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。".lastIndexOf("《") + 1, "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。".lastIndexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannable);
            // LinkMovementMethod routes taps in the TextView to the spans' onClick; without it the
            // spans do not respond.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());/*使链接可点击*/
            tvContent.setText(spannable);
            if (cancelClick != null) {
                builder.setPositiveButton("同意", confirmClick);
                builder.setNegativeButton("不同意", cancelClick);
            } else {
                builder.setPositiveButton("确定", confirmClick);
                builder.setNegativeButton("不同意", new DialogClickListener(this, 2));
            }
            builder.setView(viewDialog);/*设置对话框内容视图*/
            privacyDialog = builder.create();
            // Outside touches cannot close the dialog, and the key listener makes the back key
            // finish the activity.
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setOnKeyListener(new DialogKeyListener(this));
        }
        privacyDialog.show();
    }

    /**
     * 提示
     */
    public final void showTipDialog(String msg, DialogInterface.OnClickListener onClickCancel, DialogInterface.OnClickListener onClickOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_ZQ);
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.privacy_tip_layout, null);
        TextView tvTitle = viewDialog.findViewById(R.id.tv_title);
        TextView tvCancel = viewDialog.findViewById(R.id.tv_cancel);
        TextView tvOk = viewDialog.findViewById(R.id.tv_ok);
        if (tvTitle != null) {
            tvTitle.setText(msg.concat(""));
        }
        builder.setPositiveButton("我已知晓", onClickOk);
        builder.setNegativeButton("不再提示", onClickCancel);
        builder.setView(viewDialog);
        tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    public void onBackPressed(View view) {
        onBackPressed();
    }

    /**
     * Subclass hook; the default empty string makes getUserUrl use the saved or built-in address.
     */
    public String fetchUserUrl() {
        return "";
    }

    /**
     * 用户协议地址
     */
    public final String getUserUrl() {
        String mp_userpp_url = fetchUserUrl();

        // A non-empty fetched address overwrites the saved "pp_user_url". An empty one leaves the
        // saved value in place and reads it, giving "" when preferences are null.
        if (!TextUtils.isEmpty(mp_userpp_url)) {
            SharePrefInstance.getInstance(this).prefUtil.putString("pp_user_url", mp_userpp_url);
        } else {
            SharePrefInstance sharePrefInstance = SharePrefInstance.getInstance(this);
            SharedPreferences preferences = sharePrefInstance.prefUtil.preferences;
            mp_userpp_url = preferences != null ? preferences.getString("pp_user_url", "") : "";
        }
        // Reached with "" when nothing was fetched or saved, so the returned address is never
        // empty.
        if (TextUtils.isEmpty(mp_userpp_url)) {
            mp_userpp_url = "https://static.example/zqUser.html";
        }
        return mp_userpp_url;
    }

    public String fetchPrivateUrl() {
        return "";
    }

    /**
     * 隐私政策地址
     */
    public final String getPrivateUrl() {
        String mp_private_url = fetchPrivateUrl();

        // Same fetch, save, read and fallback order as getUserUrl, under the key "pp_private_url";
        // the next two getters repeat it with their own keys.
        if (!TextUtils.isEmpty(mp_private_url)) {
            SharePrefInstance.getInstance(this).prefUtil.putString("pp_private_url", mp_private_url);
        } else {
            SharePrefInstance sharePrefInstance = SharePrefInstance.getInstance(this);
            SharedPreferences preferences = sharePrefInstance.prefUtil.preferences;
            mp_private_url = preferences != null ? preferences.getString("pp_private_url", "") : "";
        }

        if (TextUtils.isEmpty(mp_private_url)) {
            mp_private_url = "https://static.example/zqprivacy.html";
        }

        return mp_private_url;
    }

    public String fetchGrxxUrl() {
        return "";
    }

    /**
     * 个人信息隐私地址
     */
    public final String getGrxxUrl() {
        String mp_grxx_url = fetchGrxxUrl();

        if (!TextUtils.isEmpty(mp_grxx_url)) {
            SharePrefInstance.getInstance(this).prefUtil.putString("pp_grxxgxqd_url", mp_grxx_url);
        } else {
            SharePrefInstance sharePrefInstance = SharePrefInstance.getInstance(this);
            SharedPreferences preferences = sharePrefInstance.prefUtil.preferences;
            mp_grxx_url = preferences != null ? preferences.getString("pp_grxxgxqd_url", "") : "";
        }

        if (TextUtils.isEmpty(mp_grxx_url)) {
            mp_grxx_url = "https://static.example/grxxsjqd.html";
        }

        return mp_grxx_url;
    }

    public String fetchDsfxUrl() {
        return "";
    }

    /**
     * 第三方隐私地址
     */
    public final String getDsfxUrl() {
        String mp_dsfx_url = fetchDsfxUrl();

        if (!TextUtils.isEmpty(mp_dsfx_url)) {
            SharePrefInstance.getInstance(this).prefUtil.putString("pp_dsfxxgxqd_url", mp_dsfx_url);
        } else {
            SharePrefInstance sharePrefInstance = SharePrefInstance.getInstance(this);
            SharedPreferences preferences = sharePrefInstance.prefUtil.preferences;
            mp_dsfx_url = preferences != null ? preferences.getString("pp_dsfxxgxqd_url", "") : "";
        }
        if (TextUtils.isEmpty(mp_dsfx_url)) {
            mp_dsfx_url = "https://static.example/dsfxxgxqd.html";
        }
        return mp_dsfx_url;
    }

    /**
     * Opens a mail app addressed to the feedback email, with a subject that wraps str in title
     * brackets, such as "来自《X》" for str "X". If starting the intent throws, for example when no
     * app handles mailto, the email dialog is shown instead so the user can copy the address.
     */
    public void sendFeedbackEmail(String str) {
        try {
            String subject = "来自《" + str + "》";

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + getString(R.string.feedback_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(intent);
        } catch (Exception e) {
            // Its buttons use DialogClickListener actions 0 (copy the address) and 1 (close).
            if (emailDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_ZQ);
                @SuppressLint("InflateParams") View viewDialog = LayoutInflater.from(this).inflate(R.layout.emaildialog, null);
                builder.setPositiveButton("点击复制邮箱地址", new DialogClickListener(this, 0));
                builder.setNegativeButton("关闭", new DialogClickListener(this, 1));
                builder.setView(viewDialog);
                emailDialog = builder.create();
            }
            emailDialog.show();
        }
    }
}
