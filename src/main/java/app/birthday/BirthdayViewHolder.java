/*
 * Holds the text views found once in onCreateViewHolder, so onBindViewHolder can fill them without
 * searching the layout again.
 */
package app.birthday;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BirthdayViewHolder extends RecyclerView.ViewHolder {
	public TextView nameView, sexView, dateView;
  public TextView nianzhuView, yuezhuView, rizhuView, shizhuView;
  public TextView methodView, typeView;
  
	
	public BirthdayViewHolder(View view) {
		super(view);
	}
	
	
}
