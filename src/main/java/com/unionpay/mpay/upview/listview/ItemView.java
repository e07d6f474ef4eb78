/*
 * Builds one list row as a horizontal LinearLayout: a text that fills the spare width, then a
 * fixed "Detail" action whose background follows its pressed, focused and enabled state. The row's
 * position is stored on the action view, so one shared click listener can tell the rows apart.
 */
package com.unionpay.mpay.upview.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unionpay.mpay.global.GlobalConfig;
import com.unionpay.mpay.utils.DrawableUtils;

// 列表的一行: 文字和一个操作
final class ItemView extends LinearLayout
{
	private final TextView text;
	private final TextView action;

	// 三个背景给操作用: 平时、按下、不可用
	ItemView(Context context, Drawable itemBg, Drawable focusBg, Drawable disabledBg)
	{
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(GlobalConfig.margin, 0, GlobalConfig.margin, 0);
		text = new TextView(context);
		text.setTextColor(0xFF222222);
		// Width 0 with weight 1 gives the text whatever the action leaves, which keeps the action
		// at the right edge.
		addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		action = new TextView(context);
		action.setText("Detail");
		action.setTextColor(0xFF222222);
		action.setPadding(GlobalConfig.margin, GlobalConfig.margin, GlobalConfig.margin, GlobalConfig.margin);
		action.setBackgroundDrawable(DrawableUtils.createSelector(itemBg, focusBg, disabledBg));
		addView(action);
	}

	final void setText(String itemText)
	{
		text.setText(itemText);
	}

	final void setActionListener(View.OnClickListener listener)
	{
		action.setOnClickListener(listener);
	}

	// 操作带着位置作tag, onItemActionClicked读它
	final void setPosition(int position)
	{
		action.setTag(position);
	}
}
