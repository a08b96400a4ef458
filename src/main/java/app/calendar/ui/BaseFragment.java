package app.calendar.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.ui.adapter.FortuneItem;

import java.util.ArrayList;

/**
 * context holds the attached Context from onAttach until u; it is null before attach and after u.
 */
public class BaseFragment extends Fragment
{
	public Context context;
	public LunarDate lunar;
	
	/**
	 * Builds five items in a fixed order: wealth, fortune, joy, yang noble, yin noble. The tables
	 * are read at lunarDate.index + 1, so each needs one more entry than the largest index.
	 */
	public static ArrayList<FortuneItem> buildFortuneItems(LunarDate lunarDate)
	{
		ArrayList<FortuneItem> fortuneItem = new ArrayList<>();
		
		FortuneItem wealthFortuneItem = new FortuneItem();
		wealthFortuneItem.label = "财";
		wealthFortuneItem.title = "财神";
		wealthFortuneItem.value = LunarConstants.wealthGodValues[lunarDate.index + 1];
		wealthFortuneItem.direction = lunarDate.getWealthGodDirection();
		wealthFortuneItem.degrees = BaseFragment.directionToDegrees(lunarDate.getWealthGodDirection());
		
		FortuneItem fuFortuneItem = new FortuneItem();
		fuFortuneItem.label = "福";
		fuFortuneItem.title = "福神";
		fuFortuneItem.value = lunarDate.getFortuneGodValue();
		fuFortuneItem.direction = lunarDate.getFortuneGodDirection();
		fuFortuneItem.degrees = BaseFragment.directionToDegrees(lunarDate.getFortuneGodDirection());
		
		FortuneItem xiFortuneItem = new FortuneItem();
		xiFortuneItem.label = "喜";
		xiFortuneItem.title = "喜神";
		xiFortuneItem.value = LunarConstants.joyGodValues[lunarDate.index + 1];
		xiFortuneItem.direction = lunarDate.getJoyGodDirection();
		xiFortuneItem.degrees = BaseFragment.directionToDegrees(lunarDate.getJoyGodDirection());
		
		FortuneItem yangFortuneItem = new FortuneItem();
		yangFortuneItem.label = "阳";
		yangFortuneItem.title = "阳贵";
		yangFortuneItem.value = LunarConstants.yangNobleValues[lunarDate.index + 1];
		yangFortuneItem.direction = lunarDate.getYangNobleDirection();
		yangFortuneItem.degrees = BaseFragment.directionToDegrees(lunarDate.getYangNobleDirection());
		
		FortuneItem yinFortuneItem = new FortuneItem();
		yinFortuneItem.label = "阴";
		yinFortuneItem.title = "阴贵";
		yinFortuneItem.value = LunarConstants.yinNobleValues[lunarDate.index + 1];
		yinFortuneItem.direction = lunarDate.getYinNobleDirection();
		yinFortuneItem.degrees = BaseFragment.directionToDegrees(lunarDate.getYinNobleDirection());
		
		fortuneItem.add(wealthFortuneItem);
		fortuneItem.add(fuFortuneItem);
		fortuneItem.add(xiFortuneItem);
		fortuneItem.add(yangFortuneItem);
		fortuneItem.add(yinFortuneItem);
		
		return fortuneItem;
	}

	/**
	 * Maps an eight-point direction name to a clockwise angle from north; for example, 东南 gives
	 * 135. North, null, empty or any unlisted text all give 0, so an unknown value looks the same
	 * as north.
	 */
	public static int directionToDegrees(String direction)
	{
		int degrees = 0;
		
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
		// Set before super, so the field is ready for anything super.onAttach triggers.
		this.context = context;
		super.onAttach(context);
	}
	
	@Override
	public final void u()
	{
		super.u();
		// Dropped here so the fragment stops holding the Context.
		this.context = null;
	}
}
