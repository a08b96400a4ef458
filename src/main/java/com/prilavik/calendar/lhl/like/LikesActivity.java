/*
 * Lists liked entries through ZeriListAdapter with likes shown, obtains the shared database,
 * starts work on a new thread, and on back returns likedItems to the caller as the activity
 * result.
 */
package com.prilavik.calendar.lhl.like;

import base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.e_2;
import com.prilavik.calendar.R;
import com.prilavik.calendar.lhl.zeri.ZeriListAdapter;

import java.util.ArrayList;

public class LikesActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public final ArrayList likedItems = new ArrayList<>();
    public ZeriListAdapter adapter;
    public View emptyView;
    public AppDatabase database;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likes);

        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZeriListAdapter(this);
        adapter.show_like = true;
        recyclerView.setAdapter(adapter);

        database = AppDatabase.getInstance(this);

        // The work runs on a new thread so it stays off the main thread, where AppDatabase's
        // assertNotMainThread rejects database access.
        new Thread(new e_2(this, 2)).start();
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();

        intent.putStringArrayListExtra("resultKey", likedItems);
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives likedItems under resultKey.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
