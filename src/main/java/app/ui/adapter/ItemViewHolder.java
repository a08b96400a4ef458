/*
 * Caches the three text views of one row, so getView skips findViewById when a view is reused.
 */
package app.ui.adapter;

import android.widget.TextView;

public final class ItemViewHolder {

	public TextView firstText;

	public TextView secondText;

	public TextView thirdText;

}
