/*
 * Adapter that turns the owning ItemListView's items into ItemView rows, reading the items and the
 * three background drawables from the owner and tagging each row with its position so the owner's
 * click handlers can recover it.
 */
package com.unionpay.mpay.upview.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unionpay.mpay.views.ListHelper;

final class ItemListAdapter extends
		BaseAdapter
{
	// 封装外层对象指针
	final ItemListView owner;

	// 传入外层对象指针，绑定对象
	ItemListAdapter(ItemListView view)
	{
		owner = view;
	}

	@Override
	public final int getCount()
	{
		// 防止项目为空时程序异常退出
		return ListHelper
				.hasItems(owner.items)
				? owner.items
						.size()
				: 0;
	}

	@Override
	public final Object getItem(int position)
	{
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return 0;
	}

	@Override
	public final View getView(
			int position, View convertView,
			ViewGroup parent)
	{
		ItemView item = null;
		if (parent != null)
		{
			parent
					.setDescendantFocusability(
							ViewGroup.FOCUS_BLOCK_DESCENDANTS
					);
		}
		// A non-null convertView is cast to ItemView, so a recycled view must come from this
		// adapter; populate always passes null, so it gets a new row every time.
		if (convertView == null)
		{
			item = new ItemView(
					owner.context, owner.itemBackground,
					owner.focusBackground,
					owner.disabledBackground
			);
			item
					.setDescendantFocusability(
							ViewGroup.FOCUS_BLOCK_DESCENDANTS
					);
			convertView = item;
		}
		else
		{
			item = (ItemView) convertView;
		}
		// The position is stored as an Integer tag, which onItemClicked and onItemActionClicked
		// cast back.
		convertView.setTag(position);
		item.setText(ListHelper
				.getItemText(owner.items, position));
		item.setActionListener(new ItemActionListener(this));
		item.setPosition(position);
		return convertView;
	}
}
