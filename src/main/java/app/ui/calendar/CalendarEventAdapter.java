/*
 * One RecyclerView adapter whose fixed kind picks the row layout, the holder type and the item
 * type: 0 DateItem, 1 LunarItem, 2 HolidayInfo, 3 EventItem, 4 TermItem, and any other value
 * HistoryItem. createRow and bindRow switch on the same kind, so each cast in bindRow matches the
 * holder that createRow builds for that kind. Each bound row gets an ItemClickListener carrying
 * the item and a click kind (5 for history). That listener reads this adapter's listener field
 * only at click time, so the field may be set after the adapter is attached.
 */
package app.ui.calendar;

import com.prilavik.calendar.R;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import strings.StringHelpers;

import app.history.HistoryItem;
import app.history.HistoryViewHolder;
import app.recycler.RowAdapter;
import app.recycler.RowHolder;

import java.util.ArrayList;
import java.util.List;

public final class CalendarEventAdapter extends RowAdapter {
	/**
	 * Must hold items of the class the kind expects. Kinds 1 to 4 also cast it to ArrayList.
	 */
	public List items;
	/**
	 * Read by ItemClickListener, which casts it to a type that depends on the click kind. While it
	 * is null, clicks do nothing.
	 */
	public Object listener;
	public final int kind;

	/**
	 * This constructor leaves items null, so items has to be assigned before the adapter is asked
	 * for a count.
	 */
	public CalendarEventAdapter(int m) {
		this.kind = m;
	}

	public CalendarEventAdapter(List list, int m) {
		this.kind = m;
		this.items = list;
	}

	@Override
	public final int itemCount() {
		// Every branch returns the list size. Kinds 1 to 4 first require the list to be an
		// ArrayList, or the cast throws ClassCastException.
		switch (this.kind) {
			case 0:
				return this.items.size();
			case 1:
				List list1 = this.items;
				return ((ArrayList) list1).size();
			case 2:
				List list2 = this.items;
				return ((ArrayList) list2).size();
			case 3:
				List list3 = this.items;
				return ((ArrayList) list3).size();
			case 4:
				List list4 = this.items;
				return ((ArrayList) list4).size();
			default:
				return this.items.size();
		}
	}

	@Override
	public final void bindRow(RowHolder holder, int i) {
		String solarDate;
		String lunarDate;
		switch (this.kind) {
			case 0:
				DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
				DateItem dateItem = (DateItem) this.items.get(i);
				detailViewHolder.titleText.setText(dateItem.title);
				String dateString = dateItem.dateKey;
				// The date key is split on dashes. Only a key with exactly three parts fills
				// lunarText with the third part and dayOffsetText with the second part plus "月".
				String[] dateParts = dateString.split("-");
				detailViewHolder.solarText.setText(dateString);
				if (dateParts.length == 3) {
					solarDate = StringHelpers.appendAndFinish(new StringBuilder(), dateParts[2], "");
					detailViewHolder.lunarText.setText(solarDate);
					lunarDate = StringHelpers.appendAndFinish(new StringBuilder(), dateParts[1], "月");
					detailViewHolder.dayOffsetText.setText(lunarDate);
				}
				int daysLater = dateItem.daysLeft;
				// Only a difference of exactly 0 shows "今天". Any other value is shown as the
				// number followed by "天后", so 5 gives "5天后".
				String lapseDate = daysLater + "天后";
				if (daysLater == 0) {
					lapseDate = "今天";
				}
				detailViewHolder.weekText.setText(lapseDate);
				ItemClickListener clickListener = new ItemClickListener(this, dateItem, 0);
				detailViewHolder.itemView.setOnClickListener(clickListener);
				break;
			case 1:
				QuadTextHolder quadTextHolder = (QuadTextHolder) holder;
				ArrayList arrayList = (ArrayList) this.items;
				LunarItem solarItem = (LunarItem) arrayList.get(i);
				quadTextHolder.titleText.setText(solarItem.title);
				quadTextHolder.dateText.setText(solarItem.dateKey);
				quadTextHolder.lunarText.setText(solarItem.lunarLabel);
				int daysLater1 = solarItem.daysLeft;
				// There are three outcomes. Positive counts go through
				// StringHelpers.appendAndFinish with "天后", negative counts show the absolute value
				// with "天前" (-4 gives "4天前"), and 0 keeps "今天".
				String daysLaterText = "今天";
				if (daysLater1 > 0) {
					daysLaterText = StringHelpers.appendAndFinish(new StringBuilder(), solarItem.daysLeft, "天后");
				} else if (daysLater1 < 0) {
					daysLaterText = Math.abs(solarItem.daysLeft) + "天前";
				}
				quadTextHolder.stateText.setText(daysLaterText);
				ItemClickListener clickListener2 = new ItemClickListener(this, solarItem, 1);
				quadTextHolder.itemView.setOnClickListener(clickListener2);
				break;
			case 2:
				HolidayViewHolder holidayViewHolder = (HolidayViewHolder) holder;
				ArrayList arrayList2 = (ArrayList) this.items;
				HolidayInfo holidayInfo = (HolidayInfo) arrayList2.get(i);
				holidayViewHolder.titleText.setText(holidayInfo.name);
				holidayViewHolder.lunarText.setText(holidayInfo.date);
				holidayViewHolder.dayOffsetText.setText(holidayInfo.weekday);
				// offDaysText is concatenated as is, so a null value would show "放假: null".
				solarDate = "放假: " + holidayInfo.offDaysText;
				holidayViewHolder.countText1.setText(solarDate);
				// TextUtils.isEmpty treats null as empty, so a missing workDaysText leaves the 补班 line
				// blank.
				lunarDate = TextUtils.isEmpty(holidayInfo.workDaysText) ? "" : "补班: " + holidayInfo.workDaysText;
				holidayViewHolder.countText2.setText(lunarDate);
				// Unlike the other calls, this builder is seeded with "共" before the off-day count
				// and the "天" suffix are passed.
				String totalDaysText = StringHelpers.appendAndFinish(new StringBuilder("共"), holidayInfo.offDayCount, "天");
				holidayViewHolder.weekText.setText(totalDaysText);
				ItemClickListener clickListener3 = new ItemClickListener(this, holidayInfo, 2);
				holidayViewHolder.itemView.setOnClickListener(clickListener3);
				break;
			case 3:
				EventViewHolder eventViewHolder = (EventViewHolder) holder;
				ArrayList arrayList3 = (ArrayList) this.items;
				EventItem eventItem = (EventItem) arrayList3.get(i);
				eventViewHolder.titleText.setText(eventItem.title);
				eventViewHolder.subtitleText1.setText(eventItem.topLabel);
				eventViewHolder.subtitleText2.setText(eventItem.bottomLabel);
				eventViewHolder.itemText1.setText(eventItem.detail);
				eventViewHolder.itemText2.setText(eventItem.note);
				int daysLater2 = eventItem.daysLeft;
				// Here a count of 0 or less shows "今天". Only positive counts get the "天后" form,
				// unlike kind 1, which also shows past days.
				String daysLater2Text = daysLater2 > 0 ? StringHelpers.appendAndFinish(new StringBuilder(), eventItem.daysLeft, "天后") : "今天";
				eventViewHolder.weekText.setText(daysLater2Text);
				ItemClickListener clickListener4 = new ItemClickListener(this, eventItem, 3);
				eventViewHolder.itemView.setOnClickListener(clickListener4);
				break;
			case 4:
				TermViewHolder festivalViewHolder = (TermViewHolder) holder;
				ArrayList arrayList4 = (ArrayList) this.items;
				TermItem festivalItem = (TermItem) arrayList4.get(i);
				festivalViewHolder.titleText.setText(festivalItem.title);
				festivalViewHolder.subtitleText1.setText(festivalItem.topLabel);
				festivalViewHolder.subtitleText2.setText(festivalItem.bottomLabel);
				festivalViewHolder.itemText1.setText(festivalItem.detail);
				festivalViewHolder.itemText2.setText(festivalItem.note);
				int daysLater3 = festivalItem.daysLeft;
				// Same rule as kind 3: zero and negative counts both show "今天".
				String daysLater3Text = daysLater3 > 0 ? StringHelpers.appendAndFinish(new StringBuilder(), festivalItem.daysLeft, "天后") : "今天";
				festivalViewHolder.weekText.setText(daysLater3Text);
				ItemClickListener clickListener5 = new ItemClickListener(this, festivalItem, 4);
				festivalViewHolder.itemView.setOnClickListener(clickListener5);
				break;
			default:
				// Any kind other than 0 to 4 lands here, so an unknown kind gets HistoryViewHolder
				// and HistoryItem.
				HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
				HistoryItem historyItem = (HistoryItem) this.items.get(i);
				historyViewHolder.titleText.setText(historyItem.title);
				// A negative year becomes "公元前" plus its absolute value, so -3 becomes "公元前3年".
				// Zero and positive years just get "年".
				if (historyItem.year < 0) {
					historyViewHolder.yearText.setText("公元前" + Math.abs(historyItem.year) + "年");
				} else {
					historyViewHolder.yearText.setText(historyItem.year + "年");
				}
				// Click kind 5 sends the history item's link to the browser screen.
				ItemClickListener clickListener6 = new ItemClickListener(this, historyItem, 5);
				historyViewHolder.itemView.setOnClickListener(clickListener6);
		}
	}

	@Override
	public final RowHolder createRow(ViewGroup viewGroup, int i) {
		View view;
		// Each case inflates with attachToRoot set to false, since RecyclerView attaches the row
		// itself.
		switch (this.kind) {
			case 0:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(com.prilavik.calendar.R.layout.item_detail, viewGroup, false);
				DetailViewHolder viewHolder = new DetailViewHolder(view);
				viewHolder.titleText = view.findViewById(com.prilavik.calendar.R.id.titleText);
				viewHolder.solarText = view.findViewById(com.prilavik.calendar.R.id.solarText);
				viewHolder.lunarText = view.findViewById(com.prilavik.calendar.R.id.lunarText);
				viewHolder.dayOffsetText = view.findViewById(com.prilavik.calendar.R.id.dayOffsetText);
				viewHolder.weekText = view.findViewById(com.prilavik.calendar.R.id.weekText);
				return viewHolder;
			case 1:
				// Kind 1 mixes quad-specific ids for the title and lunar views with the shared
				// dateText and weekText ids. stateText is bound to the weekText view.
				view = LayoutInflater.from(viewGroup.getContext()).inflate(com.prilavik.calendar.R.layout.item_detail_quad, viewGroup, false);
				QuadTextHolder viewHolder2 = new QuadTextHolder(view);
				viewHolder2.titleText = view.findViewById(R.id.quad_title);
				viewHolder2.dateText = view.findViewById(com.prilavik.calendar.R.id.dateText);
				viewHolder2.lunarText = view.findViewById(R.id.quad_lunar);
				viewHolder2.stateText = view.findViewById(com.prilavik.calendar.R.id.weekText);
				return viewHolder2;
			case 2:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(com.prilavik.calendar.R.layout.item_holiday, viewGroup, false);
				HolidayViewHolder viewHolder3 = new HolidayViewHolder(view);
				viewHolder3.titleText = view.findViewById(com.prilavik.calendar.R.id.titleText);
				viewHolder3.lunarText = view.findViewById(com.prilavik.calendar.R.id.lunarText);
				viewHolder3.dayOffsetText = view.findViewById(com.prilavik.calendar.R.id.dayOffsetText);
				viewHolder3.countText1 = view.findViewById(com.prilavik.calendar.R.id.countText1);
				viewHolder3.countText2 = view.findViewById(com.prilavik.calendar.R.id.countText2);
				viewHolder3.weekText = view.findViewById(com.prilavik.calendar.R.id.weekText);
				return viewHolder3;
			case 3:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(com.prilavik.calendar.R.layout.item_event, viewGroup, false);
				EventViewHolder viewHolder4 = new EventViewHolder(view);
				viewHolder4.titleText = view.findViewById(com.prilavik.calendar.R.id.titleText);
				viewHolder4.subtitleText1 = view.findViewById(com.prilavik.calendar.R.id.subtitleText1);
				viewHolder4.subtitleText2 = view.findViewById(com.prilavik.calendar.R.id.subtitleText2);
				viewHolder4.itemText1 = view.findViewById(com.prilavik.calendar.R.id.itemText1);
				viewHolder4.itemText2 = view.findViewById(com.prilavik.calendar.R.id.itemText2);
				viewHolder4.weekText = view.findViewById(com.prilavik.calendar.R.id.weekText);
				return viewHolder4;
			// Kinds 3 and 4 inflate the same layout and view ids. Only the holder class differs,
			// matching the casts in bindRow.
			case 4:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(com.prilavik.calendar.R.layout.item_event, viewGroup, false);
				TermViewHolder viewHolder5 = new TermViewHolder(view);
				viewHolder5.titleText = view.findViewById(com.prilavik.calendar.R.id.titleText);
				viewHolder5.subtitleText1 = view.findViewById(com.prilavik.calendar.R.id.subtitleText1);
				viewHolder5.subtitleText2 = view.findViewById(com.prilavik.calendar.R.id.subtitleText2);
				viewHolder5.itemText1 = view.findViewById(com.prilavik.calendar.R.id.itemText1);
				viewHolder5.itemText2 = view.findViewById(com.prilavik.calendar.R.id.itemText2);
				viewHolder5.weekText = view.findViewById(com.prilavik.calendar.R.id.weekText);
				return viewHolder5;
			default:
				view = LayoutInflater.from(viewGroup.getContext()).inflate(com.prilavik.calendar.R.layout.item_history, viewGroup, false);
				HistoryViewHolder viewHolder6 = new HistoryViewHolder(view);
				// The history title is read from the view with id jiazi_hint.
				viewHolder6.titleText = view.findViewById(R.id.jiazi_hint);
				viewHolder6.yearText = view.findViewById(R.id.history_year);
				return viewHolder6;
		}
	}
}
