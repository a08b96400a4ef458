/*
 * Loads the solar-term list for SolarTermsFragment in two steps. Kind 0 builds LunarItem rows from
 * the lunar library's term table for the fragment's date, or reuses a non-empty list already on
 * the fragment, and then posts kind 1. Kind 1 installs a kind 1 CalendarEventAdapter with a
 * ZeriHelper listener, a layout manager and a divider, and shows the list.
 */
package app.ui.calendar;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import app.recycler.ListDivider;
import app.util.InvalidationLog;

public final class LunarLoadTask implements Runnable {
	public final int kind;
	public final SolarTermsFragment owner;

	public LunarLoadTask(SolarTermsFragment solarTermsFragment, int i) {
		this.kind = i;
		this.owner = solarTermsFragment;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				SolarTermsFragment solarTermsFragment = this.owner;
				ArrayList arrayList = solarTermsFragment.items;
				// A non-empty list kept on the fragment from an earlier view skips the rebuild.
				// The terms are computed only while the list is null or empty.
				if (arrayList == null || arrayList.isEmpty()) {
					ArrayList builtItems = new ArrayList();
					Solar oc = Solar.fromYmd(solarTermsFragment.year, solarTermsFragment.month, solarTermsFragment.day);
					Lunar lunarDate = new Lunar(oc);
					solarTermsFragment.lunar = lunarDate;
					// The cast requires the table to be a LinkedHashMap. Its iteration order is
					// the order in which rows appear.
					LinkedHashMap termsMap = (LinkedHashMap) lunarDate.getJieQiTable();
					for (Map.Entry termEntry : (Set<Map.Entry>) termsMap.entrySet()) {
						String termName = (String) termEntry.getKey();
						// These keys are left out; the uppercase winter keys get their Chinese names.
						if (!termName.equals("DA_XUE") && !termName.equals("冬至") && !termName.equals("小寒") && !termName.equals("大寒") && !termName.equals("LI_CHUN") && !termName.equals("YU_SHUI") && !termName.equals("JING_ZHE")) {
							if (termName.equals("DONG_ZHI")) {
								termName = "冬至";
							} else if (termName.equals("XIAO_HAN")) {
								termName = "小寒";
							} else if (termName.equals("DA_HAN")) {
								termName = "大寒";
							}
							Solar termOc = (Solar) termEntry.getValue();
							// subtract gives the day count from the selected date to the term. A
							// term 10 days ahead gets 10, and one 3 days past gets -3, which the
							// adapter shows as "3天前".
							int daysDifference = termOc.subtract(oc);
							LunarItem lyItem = new LunarItem();
							lyItem.title = termName;
							lyItem.dateKey = termOc.toYmd();
							Lunar termLunar = new Lunar(termOc);
							// The label is "农历", then the lunar date text, then " 周" and the
							// weekday character.
							lyItem.lunarLabel = "农历" + termLunar.toString() + " 周" + termOc.getWeekInChinese();
							lyItem.daysLeft = daysDifference;
							builtItems.add(lyItem);
						}
					}
					solarTermsFragment.items = builtItems;
					InvalidationLog.postToMain(new LunarLoadTask(solarTermsFragment, 1));
				} else {
					InvalidationLog.postToMain(new LunarLoadTask(solarTermsFragment, 1));
				}
				return;
			default:
				SolarTermsFragment solarTermsFragment2 = this.owner;
				// A fragment without a context is skipped, so a detached fragment gets no adapter.
				if (solarTermsFragment2.getContext() == null) {
					return;
				}
				ArrayList lunarItems = solarTermsFragment2.items;
				solarTermsFragment2.requireContext();
				CalendarEventAdapter quadAdapter = new CalendarEventAdapter(1);
				quadAdapter.items = lunarItems;
				solarTermsFragment2.adapter = quadAdapter;
				quadAdapter.listener = new ZeriHelper(0, this);
				RecyclerView recyclerView = solarTermsFragment2.recyclerView;
				solarTermsFragment2.requireContext();
				recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
				ListDivider dividerItemDecoration = new ListDivider(solarTermsFragment2.recyclerView.getContext());
				solarTermsFragment2.recyclerView.addItemDecoration(dividerItemDecoration);
				solarTermsFragment2.recyclerView.setAdapter(solarTermsFragment2.adapter);
				RecyclerView rv = solarTermsFragment2.recyclerView;
				if (rv != null) {
					rv.setVisibility(View.VISIBLE);
				}
		}
	}
}
