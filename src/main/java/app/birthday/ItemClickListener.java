/*
 * Forwards a tap on a bound row to the adapter's listener with that row's index; with no listener
 * set, the tap is ignored.
 */
package app.birthday;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  public final BirthdayAdapter adapter;
  public final int position;


  public ItemClickListener(BirthdayAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onItemClick(position);
    }
  }

}
