/*
 * Centred, bold page title. setTextSize with a plain float is in scaled pixels, so the 20 follows
 * the user's font size.
 */
package com.unionpay.mpay.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

// 页面标题
public final class TitleView extends TextView
{
	public TitleView(Context context, String title)
	{
		super(context);
		setText(title);
		setTextSize(20.0f);
		setTextColor(0xFF333333);
		setTypeface(Typeface.DEFAULT_BOLD);
		setGravity(Gravity.CENTER);
	}
}
