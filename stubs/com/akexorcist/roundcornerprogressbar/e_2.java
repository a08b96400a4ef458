/*
 * Not the progress-bar library (not served): in the shrunk build this name holds a Runnable of the
 * app itself, written here under the name the code uses. Kind 2 loads the favourite days for
 * LikesActivity (on the worker thread it is started on) and shows them on the main thread, where
 * unliking one removes it (androidx.fragment.app.l_2 kind 2).
 */
package com.akexorcist.roundcornerprogressbar;

import android.view.View;

import app.likes.LikeDao;
import app.zeri.ZeriItem;

import com.prilavik.calendar.lhl.like.LikesActivity;

import java.util.ArrayList;

public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        LikesActivity activity = (LikesActivity) target;
        ArrayList<ZeriItem> saved = ((LikeDao) activity.database.getLikesDao()).getAll();
        activity.runOnUiThread(() -> {
            activity.adapter.items = saved;
            activity.adapter.clickListener = new androidx.fragment.app.l_2(2, activity);
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(saved.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
