package tips;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavik.calendar.lhl.yangsheng.CircularView;

/** The views of one section card; a card fills only those its layout has. */
public final class SectionViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public View iconView;
    public ListView listView;
    public CircularView circularView;
    public TextView primaryView;
    public TextView secondaryView;
    public TextView tertiaryView;
}
