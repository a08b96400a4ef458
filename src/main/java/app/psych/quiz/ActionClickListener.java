/*
 * Handles taps for four unrelated screens. The kind fixed at construction picks the behaviour and
 * decides how the untyped host, first and second fields are cast. Kind 0 asks for confirmation
 * before deleting a saved quiz result and hands the deletion to DialogClickListener. Kind 1 moves
 * to the next test page or closes the test, kind 2 toggles a list item's like state, and any other
 * kind toggles video playback. A mismatch between the kind and the objects passed in fails with a
 * ClassCastException at click time, not at construction.
 */
package app.psych.quiz;

import app.util.AppHelpers;

import com.prilavik.calendar.R;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import app.model.ItemInfo;
import com.prilavik.calendar.lhl.zeri.ZeriListAdapter;
import com.prilavik.calendar.psychological.PsyResultsAct;
import app.zeri.ZeriItem;
import app.zeri.ZeriViewHolder;
import app.gallery.holder.VideoPlayerHolder;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order host, first, second, then kind, and the kind decides how
     * each object is cast in onClick.
     */
    public ActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.host = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void onClick(View view) {
        var host = this.host;
        var first = this.first;
        var second = this.second;

        switch (kind) {
        case 0: {
            // The delete button gets this listener as its host so DialogClickListener can reach
            // the results activity through it; the cancel button has no listener and only closes
            // the dialog.
            new AlertDialog.Builder((PsyResultsAct) host)
                    .setTitle("确认删除")
                    .setMessage("确定要删除这个测试结果吗？")
                    .setPositiveButton("删除", new DialogClickListener(this, (SharedPreferences) first, (SavedResult) second, 0))
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        case 1: {
            int next;
            try {
                // first must be a one-element int array holding the next page index; a null or
                // empty array throws, and the tap then does nothing.
                next = ((int[]) first)[0];
            } catch (Exception e) {
                return;
            }
            var test = (TestStarter) host;
            // Fade out to the next page, or close when there is none
            try {
                // A positive index fades the page to transparent over 160 ms and only then runs
                // DispatchRunnable with the index, so the page changes while it is invisible; zero
                // or a negative index finishes the activity. Any exception here is swallowed.
                if (next > 0) {
                    test.pageView.animate()
                            .alpha(0.0f)
                            .setDuration(160)
                            .withEndAction(new DispatchRunnable(this, next, 0))
                            .start();
                } else {
                    test.activity.finish();
                }
            } catch (Exception e) {
            }
            return;
        }
        case 2: {
            var item = (ZeriItem) first;
            var holder = (ZeriViewHolder) second;
            // The item's flag is flipped first so the icon and the listener both see the new
            // state; for example an unliked item becomes liked, shows the on icon and calls
            // onLike.
            boolean newLiked = !item.liked;
            item.liked = newLiked;
            holder.likeButton.setImageResource(newLiked ? R.drawable.zeri_like_on : R.drawable.zeri_like_off);
            var listener = ((ZeriListAdapter) host).clickListener;
            // With no listener set, the toggle still changes the item and its icon locally.
            if (listener != null) {
                if (newLiked) {
                    listener.onLike(item);
                } else {
                    listener.onUnlike(item);
                }
            }
            return;
        }
        default: {
            var holder = (VideoPlayerHolder) host;
            boolean playing;
            try {
                // Nothing happens when AppHelpers.isRepeatTap() returns true.
                if (AppHelpers.isRepeatTap()) {
                    return;
                }
                // The source is set from the item's tagA before isPlaying is read; an exception in
                // either step is printed and the tap ends.
                holder.source.setSource(((ItemInfo) first).tagA);
                playing = holder.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            Handler handler = holder.handler;
            try {
                // If it is playing, this pauses, marks the holder paused, updates the state and
                // stops progress updates. If it is paused, it resumes from the seek bar position
                // and restarts progress updates. Otherwise startPlayback begins from the string in
                // second.
                if (playing) {
                    holder.player.pause();
                    holder.paused = true;
                    holder.updateState(false);
                    handler.removeCallbacks(holder.progressTask);
                } else if (holder.paused) {
                    holder.player.seekTo(holder.seekBar.getProgress());
                    holder.player.start();
                    handler.post(holder.progressTask);
                    handler.post(holder.progressTask);
                    holder.showControls(true);
                    holder.playButton.setImageResource(2131231120);
                } else {
                    VideoPlayerHolder.startPlayback(holder, (String) second);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        }
    }
}
