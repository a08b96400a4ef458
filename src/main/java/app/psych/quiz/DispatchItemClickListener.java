/*
 * Routes list item clicks by kind. Kind 0 opens the intro screen for the tapped quiz item and
 * passes its resId. If the item has no resource, kind 0 instead shows a toast naming the test. Any
 * other kind forwards the click to the listener held by one DialogHolder and then dismisses the
 * dialog of another.
 */
package app.psych.quiz;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.prilavik.calendar.psychological.PsyAct;
import com.prilavik.calendar.psychological.PsyIntroAct;

import app.dialog.DialogHolder;

import java.util.List;

public final class DispatchItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;

    public DispatchItemClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.host = obj;
        this.payload = obj2;
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
        case 0: {
            PsyItem psyItem;
            // payload is the list backing the view, indexed by the clicked position i.
            if ((psyItem = (PsyItem) ((List) payload).get(i)) != null) {
                if (psyItem.resId != 0) {
                    PsyAct psyAct2 = (PsyAct) host;
                    Intent intent = new Intent(psyAct2, PsyIntroAct.class);
                    intent.putExtra("resId", psyItem.resId);
                    psyAct2.startActivity(intent);
                    return;
                }
            }
            // Reached for a null item, where the toast shows an empty title, or for an item whose
            // resId is 0.
            Toast.makeText((PsyAct) host, new StringBuilder("开始测试: ").append(psyItem != null ? psyItem.title : "").toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        default: break;
        }
        var params = (DialogHolder) host;
        var listener = params.o;
        var holder = (DialogHolder) payload;
        // The listener receives the payload holder's dialog and the clicked position; the dialog
        // is then dismissed unless params.q is true.
        listener.onClick(holder.dialog, i);
        if (!params.q)
            holder.dialog.dismiss();
    }
}
