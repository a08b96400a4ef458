/*
 * Handles taps across many screens; the kind picks a branch and decides how host and payload are
 * cast. Two typed constructors fix the kind at 8 (photo item holder with item) and 7 (adapter with
 * group), and the general constructor takes the kind directly. The branches open activities with
 * extras, show a cached detail dialog, forward a selection to a listener and trigger paging. They
 * also switch the current photo group and toggle a photo's selection.
 */
package app.psych.quiz;

import com.prilavik.calendar.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.prilavik.calendar.calendar.display.activity.SwActivity;
import com.prilavik.calendar.calendar.display.activity.ToolsActivity;
import com.prilavik.calendar.calender2.CalenderActivity;
import com.prilavik.calendar.leveler.activity.LevelerAct;
import com.prilavik.calendar.lhl.LHLTipsActivity;
import com.prilavik.calendar.lhl.zeri.ZeriCategoryActivity;
import com.prilavik.calendar.lhl.zeri.ZeriListAdapter;
import com.prilavik.calendar.luban.LuBanActivity;
import com.prilavik.calendar.name.TestNameAct;
import com.prilavik.calendar.pp.BzAct;
import com.prilavik.calendar.pp.QmppAct;
import com.prilavik.calendar.pp.liuyao.LyAct;
import com.prilavik.calendar.pp.mh.MhAct;
import com.prilavik.calendar.psychological.PsyAct;
import com.prilavik.calendar.psychological.PsyResultAct;
import com.prilavik.calendar.psychological.PsyResultsAct;
import com.prilavik.calendar.table.bst.BaishuituActivity;
import com.prilavik.calendar.table.lsjz.LsjzActivity;
import com.prilavik.calendar.wnl.ShiChenJXActivity;

import app.almanac.RatingPromptManager;
import app.almanac.adapter.CloseButtonListener;
import app.almanac.adapter.Ganzhi;
import app.almanac.adapter.Item;
import app.almanac.adapter.ItemHolder;
import app.almanac.adapter.MultiTypeAdapter;
import app.calendar.ui.FeedAdapter;
import app.calendar.ui.FeedItem;
import app.calendar.ui.ToolsFragment;
import app.model.GroupInfo;
import app.model.ItemInfo;
import app.picker.DelegateHolder;
import app.zeri.ZeriItem;
import app.gallery.PhotoBinder;
import app.gallery.PhotoLoadCallback;
import app.gallery.PhotoPagerState;
import app.gallery.holder.PhotoItemHolder;

import java.util.ArrayList;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;

    /**
     * The kind is always 8 here whatever i is, which selects the default branch.
     */
    public MenuClickListener(PhotoItemHolder psyItemHolder, ItemInfo itemInfo, int i) {
        this.kind = 8;
        this.host = psyItemHolder;
        this.payload = itemInfo;
    }

    /**
     * The kind is always 7 here; the int argument is not stored.
     */
    public MenuClickListener(MultiTypeAdapter multiTypeAdapter, int i, GroupInfo groupInfo) {
        this.kind = 7;
        this.host = multiTypeAdapter;
        this.payload = groupInfo;
    }

    public MenuClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.host = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object host = this.host;
        Object payload = this.payload;
        Intent intent;
        int destId;
        GroupInfo group;
        String text;

        switch (kind) {
        case 0: {
            // Sends testId, resId and loadSaved true, the same extras PsyItemClickListener kind 0
            // sends to the result screen.
            intent = new Intent((PsyResultsAct) host, PsyResultAct.class);
            intent.putExtra("testId", ((SavedResult) payload).testId);
            intent.putExtra("resId", ((SavedResult) payload).resId);
            intent.putExtra("loadSaved", true);
            ((PsyResultsAct) host).startActivity(intent);
            return;
        }
        case 1: {
            MultiTypeAdapter adapter = (MultiTypeAdapter) host;
            // Nothing happens until the adapter has holders, which must be a DelegateHolder whose
            // target is an LsjzActivity.
            if (adapter.holders != null) {
                ItemHolder holder2 = (ItemHolder) payload;
                int index = holder2.getPosition();
                LsjzActivity activity = (LsjzActivity) ((DelegateHolder) adapter.holders).target;
                // The pillar detail is shown only when the rating prompt manager's
                // shouldShowPrompt(false) returns true.
                if (RatingPromptManager.getInstance((LsjzActivity) activity).shouldShowPrompt(false)) {
                    Item pillar = Ganzhi.getPillar(index);
                    // The dialog and its three text views are built once and cached on the
                    // activity; later taps reuse them and only replace the texts.
                    if (activity.dialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder((LsjzActivity) activity, R.style.QmDetailDialog);
                        View dialogView = LayoutInflater.from((LsjzActivity) activity).inflate(R.layout.dialog_jiazi, null);
                        activity.titleView = (TextView) dialogView.findViewById(R.id.jiazi_yi);
                        activity.subtitleView = (TextView) dialogView.findViewById(R.id.jiazi_ji);
                        activity.hintView = (TextView) dialogView.findViewById(R.id.jiazi_hint);
                        builder.setPositiveButton("关闭", new CloseButtonListener(0));
                        builder.setView(dialogView);
                        activity.dialog = builder.create();
                        // Because the dialog cannot be cancelled, the close button is the only way
                        // to dismiss it.
                        activity.dialog.setCancelable(false);
                    }
                    // The hint joins the stem, branch, nayin and element of the pillar for the
                    // tapped row's position.
                    text = pillar.stem + pillar.branch + pillar.nayin + pillar.element;
                    activity.hintView.setText(text);
                    activity.titleView.setText(pillar.yi);
                    activity.subtitleView.setText(pillar.ji);
                    activity.dialog.show();
                }
            }
            return;
        }
        case 2: {
            FeedAdapter adapter2 = (FeedAdapter) host;
            ToolsFragment fragment = adapter2.listener;
            fragment.getClass();
            // The feed item's sortOrder is compared against fixed id values; each match starts one
            // activity, and an unmatched value does nothing.
            destId = ((FeedItem) payload).sortOrder;
            if (destId == 2131296858) {
                intent = new Intent(fragment.context, LuBanActivity.class);
                fragment.context.startActivity(intent);
            } else if (destId == 2131296855) {
                fragment.context.startActivity(new Intent(fragment.context, CalenderActivity.class));
            } else {
                if (destId == 2131296856) {
                    intent = new Intent(fragment.context, LevelerAct.class);
                    fragment.context.startActivity(intent);
                } else if (destId == 2131296852) {
                    intent = new Intent(fragment.context, ToolsActivity.class);
                    fragment.context.startActivity(intent);
                } else if (destId == 2131296857) {
                    intent = new Intent(fragment.context, LsjzActivity.class);
                    fragment.context.startActivity(intent);
                } else if (destId == 2131296865) {
                    intent = new Intent(fragment.context, QmppAct.class);
                    fragment.context.startActivity(intent);
                } else if (destId == 2131296850) {
                    intent = new Intent(fragment.context, BaishuituActivity.class);
                    fragment.context.startActivity(intent);
                } else if (destId == 2131296867) {
                    // These three destinations are started from the fragment instead of its
                    // context.
                    fragment.startActivity(new Intent(fragment.context, ZeriCategoryActivity.class));
                } else if (destId == 2131296851) {
                    fragment.startActivity(new Intent(fragment.context, BzAct.class));
                } else if (destId == 2131296863) {
                    fragment.startActivity(new Intent(fragment.context, TestNameAct.class));
                } else if (2131296861 == destId) {
                    intent = new Intent(fragment.context, MhAct.class);
                    fragment.context.startActivity(intent);
                } else if (2131296860 == destId) {
                    intent = new Intent(fragment.context, LyAct.class);
                    fragment.context.startActivity(intent);
                } else if (2131296864 == destId) {
                    intent = new Intent(fragment.context, PsyAct.class);
                    fragment.context.startActivity(intent);
                }
            }
            return;
        }
        case 3: {
            intent = new Intent(((LHLTipsActivity) host), SwActivity.class);
            // payload must be an ArrayList of Parcelable elements for putParcelableArrayListExtra.
            intent.putParcelableArrayListExtra("sw_list", (ArrayList) payload);
            ((LHLTipsActivity) host).startActivity(intent);
            return;
        }
        case 4: {
            intent = new Intent(((LHLTipsActivity) host), ShiChenJXActivity.class);
            // payload is a date string, passed under the key intent_key_shichen_yj_date.
            intent.putExtra("intent_key_shichen_yj_date", (String) payload);
            ((LHLTipsActivity) host).startActivity(intent);
            return;
        }
        case 5: {
            var adapter3 = (ZeriListAdapter) host;
            var listener = adapter3.clickListener;
            // Without a listener the selection is ignored.
            if (listener != null) {
                listener.onSelected((ZeriItem) payload);
                return;
            }
            return;
        }
        case 6: {
            var pagerState = (PhotoPagerState) host;
            // loadMore runs only when the controller already holds at least one item, so with an
            // empty list the tap is ignored.
            boolean hasMore = pagerState.controller.items.size() <= 0 ? false : true;
            pagerState.controller.getClass();
            if (hasMore) {
                pagerState.loadMore();
            }
            return;
        }
        case 7: {
            var adapter4 = (MultiTypeAdapter) host;
            // Switching groups requires the adapter's holders to be a PhotoBinder; without holders
            // the tap is ignored.
            if (adapter4.holders != null) {
                group = (GroupInfo) payload;
                var photoFrag = ((PhotoBinder) adapter4.holders).fragment;
                // The flag is true only when controller.showAll is set and the group's timeout is
                // -1; it is written to both the fragment and its group state.
                boolean virtual = photoFrag.controller.showAll && group.timeout == -1;
                photoFrag.allGroup = virtual;
                photoFrag.groupState.flag = virtual;
                photoFrag.titleBar.setTitle(group.getTitleOrDefault());
                var controller = photoFrag.controller;
                var currentGroup = controller.currentGroup;
                // Groups are told apart by their timeout values. Tapping the group that is already
                // current skips any reload; it still updates the title and flags, sets the group
                // as current and closes the dialog.
                long oldTimeout = currentGroup.timeout;
                if (controller.isMulti) {
                    if (group.timeout != oldTimeout) {
                        // Remember the state of the group being left before switching
                        currentGroup.items = photoFrag.groupState.savedValue;
                        currentGroup.mode = photoFrag.currentPage;
                        currentGroup.enabled = photoFrag.photoGrid.loadMoreEnabled;
                        // A group with no items or with enabled set is loaded from page 1 through
                        // the loader. Otherwise its cached items, page and load-more flag are
                        // restored and the grid scrolls to the top. For example, a group left at
                        // page 3 with items comes back at page 3 without calling the loader.
                        if (group.getItems().size() <= 0 || group.enabled) {
                            photoFrag.currentPage = 1;
                            controller.getClass();
                            photoFrag.loader.load(group.timeout, photoFrag.currentPage, controller.pageSize, new PhotoLoadCallback(0, (PhotoBinder) adapter4.holders));
                        } else {
                            photoFrag.showItems(group.getItems());
                            photoFrag.currentPage = group.mode;
                            photoFrag.photoGrid.setEnabledLoadMore(group.enabled);
                            photoFrag.photoGrid.scrollTo(0);
                        }
                    }
                } else if (group.timeout != oldTimeout) {
                    photoFrag.showItems(group.getItems());
                    photoFrag.photoGrid.scrollTo(0);
                }
                // The tapped group becomes current in every path, after the state of the old group
                // has been saved.
                controller.currentGroup = group;
                photoFrag.dialog.dismiss();
                return;
            }
            return;
        }
        default: {
            var item2 = (ItemInfo) payload;
            // Favourite items ignore the tap, and so does a holder without a binder.
            if (item2.favorite) {
                return;
            }
            var itemHolder = (PhotoItemHolder) host;
            if (itemHolder.binder == null) {
                return;
            }
            var cb = itemHolder.label;
            boolean checked = cb.isSelected();
            var binder2 = itemHolder.binder;
            var frag2 = binder2.fragment;
            // updateSelection decides the outcome from the item and the label's current selected
            // state. With -1 the method stops without redrawing. With 0 the label animates and,
            // when the controller animates, the cover pulses to 105% scale over 250 ms. Any other
            // value only redraws.
            int result = frag2.updateSelection(item2, checked);
            if (result == 0) {
                frag2.controller.getClass();
                var anim2 = AnimationUtils.loadAnimation(frag2.getHostContext(), R.attr.materialCalendarHeaderDivider);
                anim2.getDuration();
                cb.startAnimation(anim2);
            }
            if (result == -1) {
                return;
            }
            if (result != 0) {
                if (result == 1) {
                    boolean animate = itemHolder.controller.animate;
                }
            } else if (itemHolder.controller.animate) {
                var iv = itemHolder.coverImage;
                var set = new AnimatorSet();
                set.playTogether(new Animator[]{ObjectAnimator.ofFloat((Object) iv, "scaleX", new float[]{1.0f, 1.05f, 1.0f}), ObjectAnimator.ofFloat((Object) iv, "scaleY", new float[]{1.0f, 1.05f, 1.0f})});
                set.setDuration(250);
                set.setInterpolator(new LinearInterpolator());
                set.start();
            }
            // The holder state is rebuilt from the item after updateSelection, so the view shows
            // the new selection.
            itemHolder.applyState(itemHolder.buildState(item2));
            return;
        }
        }
    }
}
