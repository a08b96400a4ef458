/*
 * Shows the tools grid. onCreateView rebuilds the tools list and hands that list itself, not a
 * copy, to a FeedAdapter on a two-column GridLayoutManager with a ToolsSpanLookup. The fragment
 * registers itself as the adapter's listener and underlines part of the footer text. Three entries
 * appear only when RatingPromptManager.shouldShowPrompt(false) is true.
 */
package app.calendar.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.almanac.RatingPromptManager;

import com.prilavik.calendar.R;

import ui.ClickHandler;

import java.util.ArrayList;

public class ToolsFragment extends BaseFragment
{
	public final ArrayList<FeedItem> tools = new ArrayList<>();
	public RecyclerView recyclerView;
	public FeedAdapter adapter;

	public ToolsFragment()
	{
		new ArrayList<>();
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final View mainView = inflater.inflate(R.layout.fragment_tools, container, false);
		recyclerView = mainView.findViewById(R.id.tags_list);
		context.getResources();

		// Cleared first because onCreateView runs again whenever the view is recreated; without
		// this the entries would be doubled.
		tools.clear();
		tools.add(new FeedItem(2131296865, R.mipmap.tool_qimen, "排盘", "时家奇门，拆补置闰。"));
		tools.add(new FeedItem(2131296851, R.mipmap.tool_bazi, "四柱排盘", "纳音五行，天干地支。"));
		// The grid has 9 entries when this is false and 12 when it is true. The three extra
		// entries sit between 四柱排盘 and 择吉日.
		if (RatingPromptManager.getInstance(getActivity()).shouldShowPrompt(false))
		{
			tools.add(new FeedItem(2131296861, R.mipmap.tool_meihua, getString(R.string.tool_meihua_title), "物之生气，事之所遇。"));
			tools.add(new FeedItem(2131296860, R.mipmap.tool_liuyao, getString(R.string.tool_liuyao_title), "纳甲应期，渊远流长。"));
			tools.add(new FeedItem(2131296863, R.mipmap.tool_name, "姓名打分", "宝宝取名，查缺补漏。"));
		}
		tools.add(new FeedItem(2131296867, R.mipmap.tool_zeri, "择吉日", "嫁娶开业，黄道吉日。"));
		tools.add(new FeedItem(2131296864, R.mipmap.tool_psy, "心理测试", "洞察内心，映照自我。"));
		tools.add(new FeedItem(2131296857, R.mipmap.tool_lsjz, "六十甲子", "干支纪年，周而复始。"));
		tools.add(new FeedItem(2131296850, R.mipmap.tool_bst, "百岁图", "百岁流年，天干地支。"));
		tools.add(new FeedItem(2131296858, R.mipmap.tool_luban, "鲁班尺", "尺寸工具，测量建筑。"));
		tools.add(new FeedItem(2131296856, R.mipmap.tool_level, "水平尺", "水平测量，直线工具。"));
		tools.add(new FeedItem(2131296852, R.mipmap.tool_date, "日期工具", "时日推算，岁月禅心。"));

		final FeedAdapter _adapter = new FeedAdapter();
		// The attached context must be an Activity, or the cast throws; it is null when the
		// fragment is not attached.
		final Activity activity = _adapter.activity = (Activity) context;
		_adapter.items = tools;
		final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
		_adapter.layoutManager = layoutManager;
		// The lookup makes type-1 rows span both columns and gives every other row one column.
		layoutManager.setSpanSizeLookup(new ToolsSpanLookup(_adapter, layoutManager));
		recyclerView.setLayoutManager(_adapter.layoutManager);
		_adapter.notifyDataSetChanged();
		adapter = _adapter;
		recyclerView.setAdapter(_adapter);
		adapter.listener = this;

		final TextView footerView = mainView.findViewById(R.id.footer_my_email);
		final SpannableString underlineSpan = new SpannableString("找不到想要的功能？邮件告诉我们！");
		// Indices 9 to 11 (end exclusive) underline 邮件, the characters at positions 9 and 10. With
		// EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not join the underline.
		underlineSpan.setSpan(new UnderlineSpan(), 9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		footerView.setText(underlineSpan);
		footerView.setOnClickListener(new ClickHandler(11, this));

		return mainView;
	}
}
