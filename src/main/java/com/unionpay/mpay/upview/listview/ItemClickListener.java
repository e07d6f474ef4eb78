/*
 * Relays a click on a whole row to the owning ItemListView's onItemClicked, passing along the
 * clicked view.
 */
package com.unionpay.mpay.upview.listview;

import android.view.View;

// 项目的点击
final class ItemClickListener implements View.OnClickListener
{
	final ItemListView owner;

	ItemClickListener(ItemListView view)
	{
		owner = view;
	}

	@Override
	public final void onClick(View v)
	{
		owner.onItemClicked(v);
	}
}
