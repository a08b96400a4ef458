/*
 * Forwards a long press on a row to the adapter's listener with that row's index, doing nothing
 * when none is set.
 */
package app.birthday;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
  public final BirthdayAdapter adapter;
  public final int position;


  public ItemLongClickListener(BirthdayAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onLongClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onItemLongClick(position);
    }
    // Returning true marks the long press as handled even when no listener exists.
    return true;
  }

}
