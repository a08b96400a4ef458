package almanac;

import android.content.Intent;

import com.prilavik.calendar.lhl.LHLActivity;
import com.prilavik.calendar.lhl.zeri.ZeriDetailActivity;

import app.likes.LikeDao;
import app.zeri.ZeriItem;

import java.util.Date;

import pickerlistener.OnDismissListener;

/**
 * The auspicious-day screen's listener: a date confirmed in its picker restarts the search from
 * that date; a tapped day opens its almanac; liking or unliking a day saves it to or removes it
 * from the favourites (on a worker thread, as Room requires).
 */
public final class SelectListener implements ItemClickListener, OnDismissListener {
    public final ZeriDetailActivity activity;

    public SelectListener(ZeriDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(Date date) {
        activity.showDate(date);
        activity.loadDay(activity.selectedLunar);
    }

    @Override
    public void onSelected(ZeriItem item) {
        Intent intent = new Intent(activity, LHLActivity.class);
        intent.putExtra("intent_key_zeri_date_string", item.dateKey);
        activity.startActivity(intent);
    }

    @Override
    public void onLike(ZeriItem item) {
        LikeDao dao = (LikeDao) activity.database.getLikesDao();
        new Thread(() -> dao.insert(item)).start();
    }

    @Override
    public void onUnlike(ZeriItem item) {
        LikeDao dao = (LikeDao) activity.database.getLikesDao();
        new Thread(() -> dao.deleteByDate(item.dateKey)).start();
    }
}
