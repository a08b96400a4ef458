package calendar.pp.ui;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.CommonTabLayout;
import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.BzResultActV;

import java.util.ArrayList;
import java.util.Iterator;

import app.almanac2.CalendarResultFragment;
import app.almanac2.BaZiResultFragment;
import app.almanac2.BasicInfoFragment;
import app.almanac2.DetailFragment;
import app.almanac2.YearsFragment;
import errors.ErrorHandler;
import util.TabFragmentSwitcher;

/**
 * Runs after loading. On success it builds and shows the result tabs; on failure it reports and
 * leaves the screen.
 */
public final class TabSetupTask implements Runnable {
    public final BzResultActV activity;
    public final boolean succeeded;

    public TabSetupTask(BzResultActV qmppResultActivity, boolean succeeded) {
        this.activity = qmppResultActivity;
        this.succeeded = succeeded;
    }

    @Override
    public final void run() {
        BzResultActV bzResultActV = this.activity;
        if (this.succeeded) {
            // This reads both baziChart and chartData, so both ResultLoader tasks must have
            // finished before it runs with succeeded true.
            bzResultActV.chartData.stars = bzResultActV.baziChart.stars;
            bzResultActV.chartData.marks = bzResultActV.baziChart.marks;
            bzResultActV.calendarFragment = new CalendarResultFragment();
            bzResultActV.baziFragment = new BaZiResultFragment();
            bzResultActV.basicInfoFragment = new BasicInfoFragment();
            bzResultActV.detailFragment = new DetailFragment();
            new YearsFragment();
            // List order is tab order: calendar, bazi, detail, basic info. tabEntities must follow
            // the same order.
            bzResultActV.fragments.add(bzResultActV.calendarFragment);
            bzResultActV.fragments.add(bzResultActV.baziFragment);
            bzResultActV.fragments.add(bzResultActV.detailFragment);
            bzResultActV.fragments.add(bzResultActV.basicInfoFragment);
            // Fragments are still created when the activity is finishing, but nothing is attached
            // or shown.
            if (!bzResultActV.isFinishing()) {
                CommonTabLayout commonTabLayout = bzResultActV.tabLayout;
                ArrayList arrayList = bzResultActV.tabEntities;
                ArrayList<Fragment> arrayList2 = bzResultActV.fragments;
                TabFragmentSwitcher switcher = new TabFragmentSwitcher();
                switcher.fragmentManager = bzResultActV.i();
                switcher.containerId = R.id.fl_baobiao;
                switcher.fragments = arrayList2;
                // Adds every fragment to the container hidden
                Iterator<Fragment> it = arrayList2.iterator();
                while (it.hasNext()) {
                    Fragment fragment = it.next();
                    FragmentManager fragmentManager = (FragmentManager) switcher.fragmentManager;
                    int containerId = switcher.containerId;
                    // Each fragment gets its own transaction, committed before the next one
                    // starts.
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.f(containerId, fragment, null, 1);
                    transaction.j(fragment);
                    transaction.d(false);
                }
                // Tab 0 is shown only after every fragment has been added.
                switcher.showFragment(0);
                commonTabLayout.V = switcher;
                commonTabLayout.setTabData(arrayList);
                bzResultActV.loadingView.setVisibility(View.GONE);
                bzResultActV.contentView.setVisibility(View.VISIBLE);
            }
        } else {
            ErrorHandler.report(bzResultActV);
            bzResultActV.onBackPressed();
        }
    }
}
