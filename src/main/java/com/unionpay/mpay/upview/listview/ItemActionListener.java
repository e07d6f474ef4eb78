/*
 * Relays a click on a row's action to onItemActionClicked of the adapter's owner, handing over the
 * clicked view unchanged.
 */
package com.unionpay.mpay.upview.listview;

import android.view.View;

// 项目内操作的点击
final class ItemActionListener implements View.OnClickListener
{
	final ItemListAdapter owner;

	ItemActionListener(ItemListAdapter adapter)
	{
		owner = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		owner.owner.onItemActionClicked(v);
	}
}
