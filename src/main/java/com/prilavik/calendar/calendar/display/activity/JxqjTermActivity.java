/*
 * Builds two lists of CalendarEntry terms from the space-separated "jsyq" and "xsyj" intent
 * extras, looking up each term's description in AppContext.almanacData, and shows them in two
 * ListViews through TermListAdapter. Each list is sorted with Collections.sort, so CalendarEntry's
 * natural ordering decides what appears first. The share button is turned into an email icon
 * handled by a ClickHandler with code 1, and sendEmail opens a mail app addressed to the mail_to
 * string. A native ad is loaded as in the other detail screens.
 */
package com.prilavik.calendar.calendar.display.activity;

import app.almanac.RatingPromptManager;
import ui.ClickHandler;
import model.CalendarEntry;
import calendar.ui.NativeAdActivity;
import calendar.ui.TermListAdapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prilavik.calendar.calendar.R;
import com.prilavik.calendar.calendar.app.AppContext;

import java.util.ArrayList;
import java.util.Collections;

public class JxqjTermActivity extends NativeAdActivity implements View.OnClickListener {

    /**
     * Both lists are created in onCreate before any extra is read, so they are empty rather than
     * null when their extra is missing.
     */
    public ArrayList<CalendarEntry> xsyjItems;
    public ArrayList<CalendarEntry> jsyqItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jxqj_term);

        jsyqItems = new ArrayList<CalendarEntry>();
        xsyjItems = new ArrayList<CalendarEntry>();
        if (getIntent().getStringExtra("jsyq") != null) {
            // Splitting on a single space leaves empty pieces where spaces repeat; the trim check
            // below drops those and any blank pieces, so "a  b" yields two terms, a and b.
            String[] jsyq = getIntent().getStringExtra("jsyq").split(" ");

            for (String s : jsyq) {
                if (s.trim().length() > 0) {
                    CalendarEntry term = new CalendarEntry();
                    term.name = s;
                    String explanation = AppContext.almanacData.getJiShenDescription(s);
                    // A term with no known description is still listed, with an empty description.
                    if (explanation == null) {
                        explanation = "";
                    }
                    term.description = explanation;
                    jsyqItems.add(term);
                }
            }

            // Collections.sort requires CalendarEntry to be Comparable; its compareTo decides the
            // display order.
            Collections.sort(jsyqItems);
        }

        if (getIntent().getStringExtra("xsyj") != null) {
            String[] xsyq = getIntent().getStringExtra("xsyj").split(" ");
            for (String s : xsyq) {
                if (s.trim().length() > 0) {
                    CalendarEntry term = new CalendarEntry();
                    term.name = s;
                    String explanation = AppContext.almanacData.getXiongShenDescription(s);
                    if (explanation == null) {
                        explanation = "";
                    }
                    term.description = explanation;
                    xsyjItems.add(term);
                }
            }

            Collections.sort(xsyjItems);
        }

        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.xx_notice3);
        findViewById(R.id.btn_close).setOnClickListener(this);
        ImageView imageView = (ImageView) findViewById(R.id.btn_share);
        imageView.setImageResource(R.drawable.ic_email_white_24dp);
        imageView.setOnClickListener(new ClickHandler(1, JxqjTermActivity.this));

        // The boolean differs between the two adapters: true for the jsyq list and false for the
        // xsyj list.
        TermListAdapter adapter = new TermListAdapter(this, jsyqItems, true);
        ((ListView) findViewById(R.id.list_term)).setAdapter(adapter);

        adapter = new TermListAdapter(this, xsyjItems, false);
        ((ListView) findViewById(R.id.list_term_evil)).setAdapter(adapter);

        RatingPromptManager.getInstance(this);
        loadAd(RatingPromptManager.getDefaultConfig().jxqjAdId, (FrameLayout) findViewById(R.id.static_ad));
    }

    @Override
    public void onClick(View v) {
        eventTouch(v);
    }

    public void eventTouch(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_close:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public final void sendEmail(String note) {
        // ACTION_SENDTO with a mailto: URI is handled only by mail apps; if none is installed,
        // startActivity throws and the toast is shown instead.
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + getString(R.string.mail_to)));
            // The subject is 来自 followed by note inside 《》, and the body is left empty.
            intent.putExtra(Intent.EXTRA_SUBJECT, "来自《" + note + "》");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(JxqjTermActivity.this, "找不到邮箱，请尝试使用别的方法联系我们吧！", Toast.LENGTH_LONG).show();
        }
    }
}
