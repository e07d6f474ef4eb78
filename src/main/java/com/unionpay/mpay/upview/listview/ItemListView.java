/*
 * Vertical list that lays out every row itself instead of scrolling. populate rebuilds all
 * children by asking the adapter for each row, attaching a click listener, and giving each row a
 * selector background whose shape depends on whether it is the only, first, middle or last row.
 * Row positions travel as view tags from the adapter into onItemClicked and onItemActionClicked,
 * which forward them to the OnItemListener.
 */
package com.unionpay.mpay.upview.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.unionpay.mpay.global.GlobalConfig;
import com.unionpay.mpay.utils.DrawableUtils;

import java.util.List;

// 垂直列表显示控件
public final class ItemListView extends LinearLayout
{
	private static final int defaultItemHeight = GlobalConfig.listItemHeight;
	Context context = null;
	List items = null;
	private ItemListAdapter adapter = null;
	// 项目高度
	private int itemHeight = -1;
	// 项目监听器
	OnItemListener listener = null;
	// 项目背景
	Drawable itemBackground = null;
	// 项目背景
	Drawable focusBackground = null;
	// 项目背景
	Drawable disabledBackground = null;

	// ItemListView构造函数
	public ItemListView(Context ctx, List itemsToSet, OnItemListener listenerToSet)
	{
		super(ctx);
		context = ctx;
		items = itemsToSet;
		listener = listenerToSet;
		this.setOrientation(LinearLayout.VERTICAL);
	}

	// 通知监听器项目被点击,位置取自视图的tag
	void onItemClicked(View view)
	{
		// Clicks are dropped when no listener was given; the tag must be the Integer set by the
		// adapter or the cast fails.
		if (listener != null)
		{
			listener.onItemClick((Integer) view.getTag());
		}
	}

	// 通知监听器项目内的操作被点击,位置取自视图的tag
	void onItemActionClicked(View view)
	{
		if (listener != null)
		{
			listener.onItemAction((Integer) view.getTag());
		}
	}

	// 初始化
	public final void init()
	{
		if (adapter == null)
		{
			adapter = new ItemListAdapter(this);
		}
		// populate reads adapter, so init must run once before populate is called on its own.
		populate();
	}

	// 增加活跃项目
	public final void populate()
	{
		// Old rows are cleared first so repeated calls do not stack duplicate rows.
		removeAllViews();
		int viewCount = adapter.getCount();
		// -1 is the unset marker, so rows take GlobalConfig.listItemHeight unless itemHeight holds
		// another value.
		int height = itemHeight == -1
				? defaultItemHeight
				: itemHeight;
		LayoutParams itemParam = new LayoutParams(
				LayoutParams.FILL_PARENT, height
				);
		for (int i = 0;
				i < viewCount;
				i++)
		{
			View view = adapter.getView(i, null, null);
			// 临听触屏事件
			view.setOnClickListener(new ItemClickListener(this));
			addView(view, itemParam);
			// 设置背景,确保圆角
			Drawable defaultBg, focusBg;
			// The single-row check comes before i == 0, so one row gets the singleItemBackground
			// pair; with three rows, i=0 takes the pair built with 3, i=1 the pair built with 0,
			// and i=2 the pair built with 12.
			if (viewCount == 1)
			{
				focusBg = DrawableUtils.singleItemBackground(false);
				defaultBg = DrawableUtils
						.singleItemBackground(true);
			}
			else if (i == 0)
			{
				defaultBg = DrawableUtils
						.roundedBackground(
								-787971,
								3
								);
				focusBg = DrawableUtils
						.roundedBackground(
								-12607521,
								3
								);
			}
			else
			{
				if (i == viewCount - 1)
				{
					defaultBg = DrawableUtils
							.roundedBackground(
									-787971,
									12
									);
					focusBg = DrawableUtils
							.roundedBackground(
									-12607521,
									12
									);
				}
				else
				{
					defaultBg = DrawableUtils
							.roundedBackground(
									-787971,
									0
									);
					focusBg = DrawableUtils
							.roundedBackground(
									-12607521,
									0
									);
				}
			}
			view.setBackgroundDrawable(
					DrawableUtils
							.createSelector(
									defaultBg,
									focusBg
									)
					);
		}
	}

	// 设置项目背景
	public final void setItemBackground(Drawable itemBg)
	{
		itemBackground = null;
		focusBackground = itemBg;
		disabledBackground = null;
	}

}
