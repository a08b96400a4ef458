/*
 * Shows the history events passed in the launching Intent in a RecyclerView, with the today extra
 * as the date heading.
 */
package com.prilavik.calendar.wnl.history;

import base.BaseActivity;

import app.ui.calendar.CalendarEventAdapter;
import app.ui.calendar.ZeriHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavik.calendar.wnl.R;

import java.util.ArrayList;

public class TodayInHistoryActivity extends BaseActivity {
    public RecyclerView recyclerView;

    public CalendarEventAdapter historyAdapter;

    public ArrayList events = new ArrayList<>();

    public ProgressBar loadingBar;

    public TextView dateText;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_today_history);

        recyclerView = findViewById(R.id.recycler_view);
        loadingBar = findViewById(R.id.loading_bar);
        dateText = findViewById(R.id.date_text);
        TextView t = findViewById(R.id.stat);

        Intent i = getIntent();
        // Replaces the empty list; if the mHistoryList extra is missing this becomes null, and the
        // adapter then receives that null.
        events = i.getParcelableArrayListExtra("mHistoryList");

        String today = i.getStringExtra("today");
        dateText.setText(today);

        CalendarEventAdapter adapter = new CalendarEventAdapter(5);
        adapter.items = events;
        historyAdapter = adapter;
        // The listener is attached after the adapter is stored and is given this activity.
        adapter.listener = new ZeriHelper(2, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(historyAdapter);

        // The data arrives complete with the Intent, so the loading bar is hidden and the list
        // shown at once, with no background load.
        loadingBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
