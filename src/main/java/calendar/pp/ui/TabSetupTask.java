/*
 * Finishes the result screen once its background work reports success or failure. On success it
 * copies the shen sha list and set from paipanInfo into paipanResult and creates four result
 * fragments. It adds them all hidden to the fl_baobiao container, shows the first, and gives a
 * TabFragmentSwitcher to the tab layout before swapping resultFrag out for resultLayout. On
 * failure it reports the error and leaves through onBackPressed.
 */
package calendar.pp.ui;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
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
            // This reads both paipanInfo and paipanResult, so both ResultLoader tasks must have
            // finished before it runs with succeeded true.
            bzResultActV.paipanResult.stars = bzResultActV.paipanInfo.shenShaList;
            bzResultActV.paipanResult.marks = bzResultActV.paipanInfo.shenShaSet;
            bzResultActV.baziFrag = new CalendarResultFragment();
            bzResultActV.paipanFrag = new BaZiResultFragment();
            bzResultActV.sizhuFrag = new BasicInfoFragment();
            bzResultActV.otherFrag = new DetailFragment();
            new YearsFragment();
            // The add order fixes each fragment's position in contents; for example,
            // showFragment(0) below selects CalendarResultFragment and position 2 holds
            // DetailFragment.
            bzResultActV.contents.add(bzResultActV.baziFrag);
            bzResultActV.contents.add(bzResultActV.paipanFrag);
            bzResultActV.contents.add(bzResultActV.otherFrag);
            bzResultActV.contents.add(bzResultActV.sizhuFrag);
            // Fragments are attached only when the activity is not finishing; otherwise they stay
            // in contents without being added.
            if (!bzResultActV.isFinishing()) {
                CommonTabLayout commonTabLayout = bzResultActV.mTabLayout;
                ArrayList arrayList = bzResultActV.mTabEntities;
                ArrayList<Fragment> arrayList2 = bzResultActV.contents;
                TabFragmentSwitcher switcher = new TabFragmentSwitcher();
                switcher.fragmentManager = bzResultActV.getSupportFragmentManager();
                switcher.containerId = R.id.fl_baobiao;
                switcher.fragments = arrayList2;
                // Adds every fragment to the container hidden
                Iterator<Fragment> it = arrayList2.iterator();
                while (it.hasNext()) {
                    Fragment fragment = it.next();
                    FragmentManager fragmentManager = (FragmentManager) switcher.fragmentManager;
                    int containerId = switcher.containerId;
                    // A separate transaction is committed per fragment, and showFragment(0) runs
                    // only after every fragment has been added.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(containerId, fragment, null);
                    transaction.hide(fragment);
                    transaction.commit();
                }
                switcher.showFragment(0);
                // The switcher is stored on the tab layout before setTabData is called.
                commonTabLayout.V = switcher;
                commonTabLayout.setTabData(arrayList);
                bzResultActV.resultFrag.setVisibility(View.GONE);
                bzResultActV.resultLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ErrorHandler.report(bzResultActV);
            bzResultActV.onBackPressed();
        }
    }
}
