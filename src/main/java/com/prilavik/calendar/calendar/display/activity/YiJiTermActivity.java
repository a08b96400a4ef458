/*
 * Turns the space-separated "yi" and "ji" intent extras into two lists of CalendarEntry items.
 * Each item pairs a term with a description looked up in a JSON object built from
 * AppHelpers.readYiJiJson. The lists are shown in two ListViews through TermListAdapter, with
 * Boolean.TRUE for yi and Boolean.FALSE for ji. If the JSON cannot be read or parsed, both lists
 * stay empty even when the extras are present.
 */
package com.prilavik.calendar.calendar.display.activity;

import app.util.AppHelpers;

import app.almanac.RatingPromptManager;

import calendar.ui.NativeAdActivity;
import calendar.ui.TermListAdapter;

import model.CalendarEntry;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.prilavik.calendar.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// YiJiTermActivity — displays yi/ji (good/bad) terms
public class YiJiTermActivity extends NativeAdActivity implements View.OnClickListener {
    /**
     * Raw lists holding CalendarEntry items; they are filled once in onCreate and handed to the
     * adapters.
     */
    public ArrayList jiList;
    public ArrayList yiList;

    public void eventTouch(View view) {
        int id = view.getId();
        if (id == R.id.activity_close) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        eventTouch(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiji_terms);

        yiList = new ArrayList();
        jiList = new ArrayList();

        // Any exception while reading or parsing leaves jsonObject null, which skips all term
        // building below.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(AppHelpers.readYiJiJson(this));
        } catch (Exception e) {
            // Unreadable data leaves both lists empty
        }

        if (jsonObject != null) {
            String yiStr = getIntent().getStringExtra("yi");
            if (yiStr != null) {
                // Splitting on single spaces yields empty strings between consecutive spaces; the
                // trim check drops them. For example, "A  B" gives "A", "" and "B", and only A and
                // B become entries.
                String[] terms = getIntent().getStringExtra("yi").split(" ");
                for (String term : terms) {
                    if (term.trim().length() > 0) {
                        CalendarEntry entry = new CalendarEntry();
                        entry.name = term;
                        try {
                            // A term missing from the JSON makes getString throw JSONException,
                            // which is caught so the description falls back to the term itself.
                            if (jsonObject.getString(term) != null) {
                                entry.description = jsonObject.getString(term);
                            } else {
                                entry.description = term;
                            }
                        } catch (JSONException e) {
                            entry.description = term;
                        }
                        yiList.add(entry);
                    }
                }
            }
            String jiStr = getIntent().getStringExtra("ji");
            if (jiStr != null) {
                // Same steps as the yi list, filling jiList instead.
                String[] terms = getIntent().getStringExtra("ji").split(" ");
                for (String term : terms) {
                    if (term.trim().length() > 0) {
                        CalendarEntry entry = new CalendarEntry();
                        entry.name = term;
                        try {
                            if (jsonObject.getString(term) != null) {
                                entry.description = jsonObject.getString(term);
                            } else {
                                entry.description = term;
                            }
                        } catch (JSONException e) {
                            entry.description = term;
                        }
                        jiList.add(entry);
                    }
                }
            }
        }

        findViewById(R.id.activity_close).setOnClickListener(this);
        // The adapters receive the lists as built, so an empty list shows an empty ListView.
        TermListAdapter yiAdapter = new TermListAdapter(this, yiList, Boolean.TRUE);
        ((ListView) findViewById(R.id.yi_lv)).setAdapter(yiAdapter);
        TermListAdapter jiAdapter = new TermListAdapter(this, jiList, Boolean.FALSE);
        ((ListView) findViewById(R.id.ji_lv)).setAdapter(jiAdapter);

        RatingPromptManager.getInstance(this).getClass();
        loadAd(RatingPromptManager.getDefaultConfig().yiJiAdId, (FrameLayout) findViewById(R.id.ad_view));
    }
}
