/*
 * Shows the stem-branch cycle returned by Ganzhi.buildCycle as a 10-column grid, where a
 * SpanLookup decides how many columns each item spans. onCreate links the adapter and the grid
 * manager to each other, attaches view holders and a divider decoration, and then calls the rating
 * prompt manager.
 */
package com.prilavik.calendar.table.lsjz;

import ganzhi.DividerDecoration;
import app.almanac.adapter.Ganzhi;
import app.almanac.adapter.MultiTypeAdapter;
import ganzhi.SpanLookup;

import base.BaseActivity;

import app.almanac.RatingPromptManager;

import app.picker.DelegateHolder;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavik.calendar.R;

import java.util.ArrayList;

public class LsjzActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public AlertDialog dialog;
    public TextView titleView, subtitleView, hintView;

    public LsjzActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lsjz);
        recyclerView = findViewById(R.id.recyclerView);
        // A few lines below, the grid manager replaces this linear manager and is the one that
        // takes effect.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ArrayList items = Ganzhi.buildCycle();
        MultiTypeAdapter adapter = new MultiTypeAdapter(0);
        adapter.data = items;
        // Ten spans per row; items that span fewer columns share a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(LsjzActivity.this, 10);

        // The adapter is given the grid manager, and the SpanLookup receives both the adapter and
        // the manager, so each side can reach the other.
        adapter.host = gridLayoutManager;
        gridLayoutManager.setSpanSizeLookup(new SpanLookup(adapter, gridLayoutManager));
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter.notifyDataSetChanged();

        adapter.holders = new DelegateHolder(4, this);
        recyclerView.setAdapter(adapter);

        DividerDecoration dividerItemDecoration = new DividerDecoration();
        // Calling getDrawable(int) on a Context needs API 21 or later.
        dividerItemDecoration.drawable = getDrawable(R.drawable.divider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        RatingPromptManager.getInstance(this).maybeShowPrompt(this);
    }

}
