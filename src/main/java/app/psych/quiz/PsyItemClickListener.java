/*
 * Two click handlers share this class. Kind 0 reopens a saved quiz result from the intro screen
 * when a test id string is present. Any other kind handles a tap on a photo item: it either passes
 * the tap to the holder's click target or opens the item through PhotoPagerFragment with the resId
 * value.
 */
package app.psych.quiz;

import app.util.AppHelpers;

import android.content.Intent;
import android.view.View;

import app.gallery.PhotoPagerFragment;
import app.gallery.holder.PhotoItemHolder;
import app.model.ItemInfo;
import com.prilavik.calendar.psychological.PsyIntroAct;
import com.prilavik.calendar.psychological.PsyResultAct;

public final class PsyItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;
    public final int resId;

    /**
     * Constructor order is host, payload, resId, then kind.
     */
    public PsyItemClickListener(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.host = obj;
        this.payload = obj2;
        this.resId = i;
    }

    public void onClick(View view) {
        var host = this.host;
        var payload = this.payload;
        int resId = this.resId;
        switch (kind) {
        case 0: {
            String str = (String) payload;
            // A null test id string means there is nothing to reopen, so the tap is ignored.
            if (str != null) {
                Intent intent = new Intent((PsyIntroAct) host, PsyResultAct.class);
                intent.putExtra("resId", resId);
                intent.putExtra("testId", str);
                intent.putExtra("loadSaved", true);
                ((PsyIntroAct) host).startActivity(intent);
                return;
            }
            return;
        }
        default: break;
        }

        // Favourite items and holders without a binder ignore the tap.
        var item = (ItemInfo) payload;
        if (item.favorite)
            return;
        var holder = (PhotoItemHolder) host;
        if (holder.binder == null)
            return;
        // Items the controller cannot open directly fall back to the holder's own click target
        if (!com.bumptech.glide.c.C(item.tagB) || !holder.controller.canShow) {
            holder.controller.getClass();
            // The item is opened directly if any of three checks on tagB passes together with its
            // controller condition. The first is paired with canShow, the second with hasCache or
            // state 1, and the third with hasSpecial or state 1.
            if (!(com.bumptech.glide.c.D(item.tagB) && (holder.controller.hasCache || holder.controller.state == 1))) {
                if (!com.bumptech.glide.c.y(item.tagB) || (!holder.controller.hasSpecial && holder.controller.state != 1)) {
                    holder.clickTarget.performClick();
                    return;
                }
            }
        }
        var binder = holder.binder;
        var label = holder.label;
        int state = binder.fragment.controller.state;
        // The item is opened only when AppHelpers.isRepeatTap() returns false.
        if (!AppHelpers.isRepeatTap()) {
            // Opens through the fragment using the resId value given at construction, with false
            // as the third argument.
            PhotoPagerFragment.openItem(binder.fragment, resId, false);
        }
    }
}
