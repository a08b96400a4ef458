/*
 * Shows the rows of a database cursor in a RecyclerView, one record per row. mode picks the item
 * layout in onCreateViewHolder and decides in onBindViewHolder whether method and type labels are
 * filled, so it should be set before any views are created. Each bound row shows name, sex, a
 * lunar date with its hour branch and four strings colored through formatter, and forwards taps
 * and long presses with the row index to listener.
 */
package app.birthday;

import dates.DateFormats;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import app.calendar.bazi.GanZhiColorizer;

import com.nlf.calendar.util.LunarUtil;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.R;

import strings.StringHelpers;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class BirthdayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Cursor cursor;
	public Context context;
	public GanZhiColorizer formatter;
	public int mode;
	public OnItemActionListener listener;


	/**
	 * Converts the solar Date to the lunar calendar and builds a title of (农), the Chinese year,
	 * month and day, two spaces, then the hour's branch from LunarUtil.ZHI and 时.
	 */
	public static void bindLunarDate(Date date, TextView view) {
		StringBuilder title = new StringBuilder("(农)");
		Solar calendar = new Solar(date);
		Lunar lunarOf = new Lunar(calendar);
		title.append(lunarOf.getYearInChinese()).append("年");
		title.append(lunarOf.getMonthInChinese()).append("月");
		title.append(lunarOf.getDayInChinese());
		title.append("  ");

		StringBuilder timeBuilder = new StringBuilder();

		// hour and minute below 10 are zero-padded
		timeBuilder.append(calendar.getHour() < 10 ? (Object) StringHelpers.withPrefix(calendar.getHour(), "0") : (Object) calendar.getHour()).append(":");
		timeBuilder.append(calendar.getMinute() < 10 ? (Object) StringHelpers.withPrefix(calendar.getMinute(), "0") : (Object) calendar.getMinute());

		// The time goes in as "HH:mm"; the returned branch index is shifted by one into ZHI.
		title.append(LunarUtil.ZHI[LunarUtil.getTimeZhiIndex(timeBuilder.toString()) + 1]);

		title.append("时");
		view.setText(title.toString());
	}

	@Override
	public final int getItemCount() {
		// A null cursor shows an empty list instead of failing.
		return this.cursor == null?0:this.cursor.getCount();
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
		BirthdayViewHolder h=(BirthdayViewHolder)holder;
		Cursor cursor=this.cursor;
		
		// If the cursor cannot reach this row, nothing is set and the holder keeps whatever it
		// showed before.
		if (cursor.moveToPosition(index)) {
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String date = cursor.getString(cursor.getColumnIndex("date"));
			String sex = cursor.getString(cursor.getColumnIndex("sex"));
      String _gz_year = cursor.getString(cursor.getColumnIndex("ppnianzhu"));
      String _gz_month = cursor.getString(cursor.getColumnIndex("ppyuezhu"));
      String _gz_day = cursor.getString(cursor.getColumnIndex("pprizhu"));
      String _gz_clock = cursor.getString(cursor.getColumnIndex("ppshizhu"));
			cursor.getString(cursor.getColumnIndex("ppmodifytime"));
		  int method = cursor.getInt(cursor.getColumnIndex("ppmethod"));
			int type = cursor.getInt(cursor.getColumnIndex("pptype"));

			cursor.getInt(cursor.getColumnIndex("id"));

			
			
			h.nameView.setText(name);
			h.sexView.setText(sex);
			try {
				// The date column must parse with the shared date-time format; a failure is
				// rethrown unchecked and aborts binding.
				bindLunarDate(((SimpleDateFormat) DateFormats.getInstance().dateTimeFormat).parse(date), h.dateView);
			} catch (ParseException e) {
				throw new RuntimeException(e);
			}
			GanZhiColorizer formatter = this.formatter;
			Context context = this.context;
			formatter.setColoredText(context, h.nianzhuView,_gz_year);
			formatter.setColoredText(context, h.yuezhuView,_gz_month);
			formatter.setColoredText(context, h.rizhuView,_gz_day);
			formatter.setColoredText(context, h.shizhuView,_gz_clock);
			
			// Mode 0 uses the birthday layout and leaves method and type untouched; only mode 3
			// fills them, with method 0 as 转盘 and anything else as 飞盘, and type 1, 2, 3 as 月家, 日家,
			// 时家, any other as 年家.
			if(this.mode == 0){
				;
			}else if(this.mode == 3){
				String methodOf = (method == 0)?"转盘":"飞盘";
				h.methodView.setText(methodOf);
				
				String typeOf = (type == 1)?"月家":(type == 2)?"日家":(type == 3)?"时家":"年家";
				h.typeView.setText(typeOf);
				
			}
			
			// New listeners capture the index at bind time, so a tap reports the position the row
			// had when it was last bound.
			h.itemView.setOnClickListener(new ItemClickListener(this,index));
			h.itemView.setOnLongClickListener(new ItemLongClickListener(this,index));
		}
	}
	
	
	
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
  	// The second parameter is the view type and is ignored; the layout depends on mode alone, so
  	// holders built under one mode are reused if mode later changes.
  	View v = LayoutInflater.from(this.context).inflate((this.mode == 0)?R.layout.layout_item_birthday:R.layout.layout_item_peipan, parent, false);
  	BirthdayViewHolder h = new BirthdayViewHolder(v);
  	v.findViewById(R.id.ppUList);
  	
  	h.nameView = v.findViewById(R.id.bName);
  	h.dateView =  v.findViewById(R.id.bDate);
  	h.sexView = v.findViewById(R.id.bSex);
  	
    // Ids absent from the chosen layout leave these fields null.
    h.nianzhuView = v.findViewById(R.id.bNianzhu);
    h.yuezhuView = v.findViewById(R.id.bYuezhu);
    h.rizhuView = v.findViewById(R.id.bRizhu);
    h.shizhuView = v.findViewById(R.id.bShizhu);
    h.methodView = v.findViewById(R.id.ppMethod);
    h.typeView = v.findViewById(R.id.ppType);
  	
  	
  	return h;
  }
	
	
}
