/*
 * Serves as the base for the calendar pages. It keeps the attached Context in a field for the
 * attach/detach span and starts activities for subclasses. Static helpers turn a lunar date's
 * daily deity positions into five FortuneItem rows. buildFortuneItems passes each row's direction
 * text to directionToDegrees to get a compass angle.
 */
package app.calendar.ui;

import android.content.Context;
import android.text.TextUtils;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.util.LunarUtil;

import app.ui.adapter.FortuneItem;

import java.util.ArrayList;

/**
 * context holds the attached Context from onAttach until onDetach; it is null before attach and
 * after detach.
 */
public class BaseFragment extends Fragment
{
	public Context context;
	/**
	 * Not set in this class; subclasses or callers fill it.
	 */
	public Lunar lunar;
	
	/**
	 * Builds five items in a fixed order: wealth, fortune, joy, yang noble, yin noble. The tables
	 * are read at the day stem's index + 1 (their entry 0 is empty).
	 */
	public static ArrayList<FortuneItem> buildFortuneItems(Lunar lunarDate)
	{
		ArrayList<FortuneItem> fortuneItem = new ArrayList<>();
		
		FortuneItem wealthFortuneItem = new FortuneItem();
		wealthFortuneItem.label = "财";
		wealthFortuneItem.title = "财神";
		wealthFortuneItem.value = LunarUtil.POSITION_CAI[lunarDate.getDayGanIndex() + 1];
		wealthFortuneItem.direction = lunarDate.getDayPositionCaiDesc();
		// The same description string feeds both direction and degrees, so, for example, "正东"
		// yields 90.
		wealthFortuneItem.degrees = BaseFragment.directionToDegrees(lunarDate.getDayPositionCaiDesc());
		
		FortuneItem fuFortuneItem = new FortuneItem();
		fuFortuneItem.label = "福";
		fuFortuneItem.title = "福神";
		// Unlike the other four rows, this value comes from a Lunar method, not a LunarUtil table,
		// so no index shift applies.
		fuFortuneItem.value = lunarDate.getDayPositionFu();
		fuFortuneItem.direction = lunarDate.getDayPositionFuDesc();
		fuFortuneItem.degrees = BaseFragment.directionToDegrees(lunarDate.getDayPositionFuDesc());
		
		FortuneItem xiFortuneItem = new FortuneItem();
		xiFortuneItem.label = "喜";
		xiFortuneItem.title = "喜神";
		xiFortuneItem.value = LunarUtil.POSITION_XI[lunarDate.getDayGanIndex() + 1];
		xiFortuneItem.direction = lunarDate.getDayPositionXiDesc();
		xiFortuneItem.degrees = BaseFragment.directionToDegrees(lunarDate.getDayPositionXiDesc());
		
		FortuneItem yangFortuneItem = new FortuneItem();
		yangFortuneItem.label = "阳";
		yangFortuneItem.title = "阳贵";
		yangFortuneItem.value = LunarUtil.POSITION_YANG_GUI[lunarDate.getDayGanIndex() + 1];
		yangFortuneItem.direction = lunarDate.getDayPositionYangGuiDesc();
		yangFortuneItem.degrees = BaseFragment.directionToDegrees(lunarDate.getDayPositionYangGuiDesc());
		
		FortuneItem yinFortuneItem = new FortuneItem();
		yinFortuneItem.label = "阴";
		yinFortuneItem.title = "阴贵";
		yinFortuneItem.value = LunarUtil.POSITION_YIN_GUI[lunarDate.getDayGanIndex() + 1];
		yinFortuneItem.direction = lunarDate.getDayPositionYinGuiDesc();
		yinFortuneItem.degrees = BaseFragment.directionToDegrees(lunarDate.getDayPositionYinGuiDesc());
		
		// Adding the items in this order is what fixes the list order the callers see.
		fortuneItem.add(wealthFortuneItem);
		fortuneItem.add(fuFortuneItem);
		fortuneItem.add(xiFortuneItem);
		fortuneItem.add(yangFortuneItem);
		fortuneItem.add(yinFortuneItem);
		
		return fortuneItem;
	}

	/**
	 * Maps the eight compass names clockwise from north in 45-degree steps; for example, "西南"
	 * returns 225. Null, empty, north and any unrecognised text all return 0, so an unknown
	 * direction reads the same as north.
	 */
	public static int directionToDegrees(String direction)
	{
		int degrees = 0;
		
		// North is folded into the guard because its angle equals the default 0.
		if (!TextUtils.isEmpty(direction) && !"正北".equals(direction))
		{
			if ("东北".equals(direction))
			{
				degrees = 45;
				return degrees;
			}
			
			if ("正东".equals(direction))
			{
				degrees = 90;
				return degrees;
			}
			
			if ("东南".equals(direction))
			{
				degrees = 135;
				return degrees;
			}
			
			if ("正南".equals(direction))
			{
				degrees = 180;
				return degrees;
			}
			
			if ("西南".equals(direction))
			{
				degrees = 225;
				return degrees;
			}
			
			if ("正西".equals(direction))
			{
				degrees = 270;
				return degrees;
			}
			
			if ("西北".equals(direction))
			{
				degrees = 315;
				return degrees;
			}
		}
		return degrees;
	}
	
	@Override
	public void onAttach(Context context)
	{
		// Stored before super.onAttach runs, so the field is already set while the superclass
		// attach code executes.
		this.context = context;
		super.onAttach(context);
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
		// Cleared after detaching, so code that runs later and reads context sees null.
		this.context = null;
	}

	/**
	 * Opens a tool screen from this page (the Tools grid's 择吉日, 四柱排盘 and 姓名打分 go this way).
	 */
	public void launchIntent(Intent intent)
	{
		// Fragment.startActivity throws IllegalStateException when the fragment is not attached to
		// a host.
		startActivity(intent);
	}
}
