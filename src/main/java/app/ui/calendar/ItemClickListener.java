/*
 * Handles row clicks for the list adapters. Kinds 0 to 4 open LHLActivity with the clicked item's
 * date string under "intent_key_zeri_date_string". Kind 5 opens BrowserActivity with a history
 * link under "url", and any other kind scrolls the tips screen to a section. For kinds 0 to 5, the
 * owner's listener field decides whether anything happens and supplies the fragment or activity
 * that starts the new screen. Its expected type alternates between Wrapper and ZeriHelper by kind.
 */
package app.ui.calendar;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.prilavik.calendar.activity.BrowserActivity;
import com.prilavik.calendar.lhl.LHLActivity;
import com.prilavik.calendar.lhl.LHLTipsActivity;
import com.prilavik.calendar.wnl.history.TodayInHistoryActivity;

import app.history.HistoryItem;
import app.map.Wrapper;
import app.core.DeferredTask;
import tips.SectionTag;
import tips.TipsPresenter;
import tips.TipsView;

import app.recycler.RowAdapter;

public final class ItemClickListener implements View.OnClickListener {
	public final RowAdapter owner;
	public final Object data;
	public final int kind;

	/**
	 * The kind must match both the item type and the owner's listener type. CalendarEventAdapter
	 * passes its own kind, or 5 for history rows.
	 */
	public ItemClickListener(RowAdapter obj, Object obj2, int i) {
		this.kind = i;
		this.owner = obj;
		this.data = obj2;
	}

	@Override
	public final void onClick(View view) {
		Object object = this.data;
		RowAdapter adapter = this.owner;
		switch (this.kind) {
			case 0:
				CalendarEventAdapter calendarEventAdapter = (CalendarEventAdapter) adapter;
				Wrapper onItemClickListener = (Wrapper) calendarEventAdapter.listener;
				// The listener is read at click time, so rows bound before FragmentTask set it
				// still work afterwards. While it is null, the click is ignored.
				if (onItemClickListener != null) {
					FragmentTask fragmentTask = (FragmentTask) onItemClickListener.target;
					Intent intent = new Intent(fragmentTask.owner.getActivity(), LHLActivity.class);
					intent.putExtra("intent_key_zeri_date_string", ((DateItem) object).dateKey);
					fragmentTask.owner.startActivity(intent);
					return;
				}
				return;
			case 1:
				CalendarEventAdapter calendarEventAdapter2 = (CalendarEventAdapter) adapter;
				ZeriHelper onZeri = (ZeriHelper) calendarEventAdapter2.listener;
				if (onZeri != null) {
					LunarLoadTask lunarLoadTask = (LunarLoadTask) onZeri.target;
					Intent intent2 = new Intent(lunarLoadTask.owner.getActivity(), LHLActivity.class);
					intent2.putExtra("intent_key_zeri_date_string", ((LunarItem) object).dateKey);
					lunarLoadTask.owner.startActivity(intent2);
					return;
				}
				return;
			case 2:
				CalendarEventAdapter calendarEventAdapter3 = (CalendarEventAdapter) adapter;
				Wrapper wrapper3 = (Wrapper) calendarEventAdapter3.listener;
				if (wrapper3 != null) {
					DeferredTask deferredTask = (DeferredTask) wrapper3.target;
					// For holidays the intent carries the date field rather than a dateKey, and
					// the starting fragment is the DeferredTask's first element.
					Intent intent3 = new Intent(((LhlFragment) deferredTask.first).getActivity(), LHLActivity.class);
					intent3.putExtra("intent_key_zeri_date_string", ((HolidayInfo) object).date);
					((LhlFragment) deferredTask.first).startActivity(intent3);
					return;
				}
				return;
			case 3:
				CalendarEventAdapter calendarEventAdapter4 = (CalendarEventAdapter) adapter;
				ZeriHelper zeri = (ZeriHelper) calendarEventAdapter4.listener;
				if (zeri != null) {
					MemorialFragment memorialFragment = (MemorialFragment) zeri.target;
					Intent intent4 = new Intent(memorialFragment.owner.getActivity(), LHLActivity.class);
					intent4.putExtra("intent_key_zeri_date_string", ((EventItem) object).dateKey);
					memorialFragment.owner.startActivity(intent4);
					return;
				}
				return;
			case 4:
				CalendarEventAdapter calendarEventAdapter5 = (CalendarEventAdapter) adapter;
				Wrapper wrapper5 = (Wrapper) calendarEventAdapter5.listener;
				if (wrapper5 != null) {
					FestivalFragment festivalFragment = (FestivalFragment) wrapper5.target;
					Intent intent5 = new Intent(festivalFragment.owner.getActivity(), LHLActivity.class);
					intent5.putExtra("intent_key_zeri_date_string", ((TermItem) object).dateKey);
					festivalFragment.owner.startActivity(intent5);
					return;
				}
				return;
			case 5:
				CalendarEventAdapter calendarEventAdapter6 = (CalendarEventAdapter) adapter;
				ZeriHelper zeri2 = (ZeriHelper) calendarEventAdapter6.listener;
				if (zeri2 != null) {
					// Here the target is the activity itself, which serves both as the intent's
					// context and as the caller of startActivity.
					TodayInHistoryActivity todayInHistoryActivity = (TodayInHistoryActivity) zeri2.target;
					Intent intent6 = new Intent(todayInHistoryActivity, BrowserActivity.class);
					intent6.putExtra("url", ((HistoryItem) object).link);
					todayInHistoryActivity.startActivity(intent6);
					return;
				}
				return;
			default:
				// Any other kind requires the owner to be a TipsPresenter and the data to be a
				// SectionTag naming the view to scroll to.
				TipsPresenter tipsPresenter = (TipsPresenter) adapter;
				tipsPresenter.getClass();
				int i = ((SectionTag) object).viewId;
				TipsView tipsView = tipsPresenter.tipsView;
				tipsView.getClass();
				LHLTipsActivity activity = (LHLTipsActivity) tipsView.activity;
				View section = activity.findViewById(i);
				NestedScrollView nestedScrollView = activity.scrollView;
				int top = section.getTop();
				// The deltas end at x 0 and at the section's top. With scrollY 300 and top 1000 it
				// scrolls down by 700; with top 100 it scrolls up by 200.
				nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), top - nestedScrollView.getScrollY());
		}
	}
}
