/*
 * Handles several kinds of broadcast in one receiver, choosing the behaviour by kind and casting
 * target to the type that kind needs. Kind 0 records connectivity on a ConnectivityMonitor and
 * notifies its listener only when the state flips to connected. Kinds 1 and 2 react to
 * settings-changed broadcasts: they show or hide festival rows on DayDetailFragment or
 * CalendarFragment and store the matching flag, and kind 2 also reacts to the week-start setting.
 * Any other kind forwards to ShutdownTarget. Each settings branch acts only when both the action
 * and the key extra match.
 */
package app.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.calendar.ui.CalendarFragment;

import app.calendar.ui.DayDetailFragment;

import app.listener.CalendarSelectListener;

import app.shutdown.ShutdownTarget;

import com.haibin.calendarview.CalendarView;

public final class AppEventReceiver extends BroadcastReceiver {
    /**
     * Chooses the branch in onReceive, and target must have the type that branch casts to, or the
     * cast throws a ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AppEventReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                ConnectivityMonitor monitor = (ConnectivityMonitor) target;
                // The old value is kept so that logging and notification happen only on a real
                // change; a repeated broadcast with the same state does nothing.
                boolean wasConnected = monitor.connected;
                monitor.connected = ConnectivityMonitor.isConnected(context);
                if (wasConnected != ((ConnectivityMonitor) target).connected) {
                    // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                    // enabled for this tag.
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d(
                                "ConnectivityMonitor",
                                "connectivity changed, isConnected: "
                                        + ((ConnectivityMonitor) target).connected);
                    }
                    ConnectivityMonitor cm = (ConnectivityMonitor) target;
                    CalendarSelectListener connectivityListener = cm.listener;
                    if (cm.connected) {
                        // onConnected runs while holding the owner's monitor, so it cannot overlap
                        // other code that synchronizes on the same owner.
                        synchronized (
                                (com.bumptech.glide.l_2)
                                        connectivityListener.owner) {
                            ((ClickListener) connectivityListener.clickListener)
                                    .onConnected();
                        }
                    } else {
                        // Losing connectivity notifies no one; getClass only dereferences the
                        // listener and throws if it is null.
                        connectivityListener.getClass();
                    }
                }
                return;
            case 1:
                DayDetailFragment fragment =
                        (DayDetailFragment) target;
                if ("com.prilavik.calendar.setting_fo_festivals"
                        .equals(intent.getAction())) {
                    if ("pre_setting_fo_festivals"
                            .equals(
                                    intent.getStringExtra(
                                            "broadcast_from_setting_changed_key"))) {
                        // The value defaults to 1 when the extra is missing, so such a broadcast
                        // shows the row.
                        int buddhaEnabled =
                                intent.getIntExtra(
                                        "broadcast_from_setting_changed_value", 1);
                        // If the row view is null, the flag is left unchanged as well, and values
                        // other than 1 or 2 change nothing.
                        if (fragment.llFoFestivals != null) {
                            if (buddhaEnabled == 1) {
                                fragment.llFoFestivals.setVisibility(0);
                                fragment.foFestivalsEnabled = true;
                            } else if (buddhaEnabled == 2) {
                                // Visibility 4 is INVISIBLE, so the Buddhist row keeps its layout
                                // space here, while the Taoist row at value 2 uses 8, GONE, and
                                // frees it.
                                fragment.llFoFestivals.setVisibility(4);
                                fragment.foFestivalsEnabled = false;
                            }
                        }
                    }
                } else if ("com.prilavik.calendar.setting_dao_festivals"
                        .equals(intent.getAction())) {
                    if ("pre_setting_dao_festivals"
                            .equals(
                                    intent.getStringExtra(
                                            "broadcast_from_setting_changed_key"))) {
                        int daoFestivalsEnabled =
                                intent.getIntExtra(
                                        "broadcast_from_setting_changed_value", 1);
                        if (fragment.llDaoFestivals != null) {
                            if (daoFestivalsEnabled == 1) {
                                fragment.llDaoFestivals.setVisibility(0);
                                fragment.daoFestivalsEnabled = true;
                            } else if (daoFestivalsEnabled == 2) {
                                fragment.llDaoFestivals.setVisibility(8);
                                fragment.daoFestivalsEnabled = false;
                            }
                        }
                    }
                }
                return;
            case 2:
                CalendarFragment calFrag = (CalendarFragment) target;
                if ("com.prilavik.calendar.setting_week_start".equals(intent.getAction())) {
                    if ("pre_setting_week_start".equals(intent.getStringExtra("broadcast_from_setting_changed_key"))) {
                        int value = intent.getIntExtra("broadcast_from_setting_changed_value", 1);
                        CalendarView cv = calFrag.calendarView;
                        if (cv != null) {
                            // Value 2 and value 1 each select one of the two CalendarView calls;
                            // any other value, or a null calendarView, leaves the calendar as it
                            // is.
                            if (value == 2) {
                                cv.c();
                            } else if (value == 1) {
                                cv.d();
                            }
                        }
                    }
                } else if ("com.prilavik.calendar.setting_fo_festivals".equals(intent.getAction())) {
                    if ("pre_setting_fo_festivals".equals(intent.getStringExtra("broadcast_from_setting_changed_key"))) {
                        int value = intent.getIntExtra("broadcast_from_setting_changed_value", 1);
                        // Same pattern as in kind 1, but here both festival rows use GONE when
                        // hidden.
                        View foFest = calFrag.foFestivalsView;
                        if (foFest != null) {
                            if (value == 1) {
                                foFest.setVisibility(0);
                                calFrag.showBuddhistFestivals = true;
                            } else if (value == 2) {
                                foFest.setVisibility(8);
                                calFrag.showBuddhistFestivals = false;
                            }
                        }
                    }
                } else if ("com.prilavik.calendar.setting_dao_festivals".equals(intent.getAction())) {
                    if ("pre_setting_dao_festivals".equals(intent.getStringExtra("broadcast_from_setting_changed_key"))) {
                        int value = intent.getIntExtra("broadcast_from_setting_changed_value", 1);
                        View daoFest = calFrag.daoFestivalsView;
                        if (daoFest != null) {
                            if (value == 1) {
                                daoFest.setVisibility(0);
                                calFrag.showTaoistFestivals = true;
                            } else if (value == 2) {
                                daoFest.setVisibility(8);
                                calFrag.showTaoistFestivals = false;
                            }
                        }
                    }
                }
                return;
            default:
                // Any kind other than 0, 1 or 2 ends up here.
                ShutdownTarget st = (ShutdownTarget) target;
                st.onBroadcast();
        }
    }
}
