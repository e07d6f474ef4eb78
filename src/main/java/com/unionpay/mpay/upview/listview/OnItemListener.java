package com.unionpay.mpay.upview.listview;

// ItemListView的监听器
public interface OnItemListener
{
	// 项目被点击
	void onItemClick(int position);

	// 项目内的操作被点击
	void onItemAction(int position);
}
