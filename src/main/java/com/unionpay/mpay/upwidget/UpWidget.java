/*
 * A button-like TextView built from a widget JSON item. It keeps the item's key, so a click
 * handler can ask for a code for that key.
 */
package com.unionpay.mpay.upwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

// 短信验证码按钮
public final class UpWidget extends TextView
{
	private final String key;

	private UpWidget(Context context, JSONObject item, Drawable background)
	{
		super(context);
		// optString yields an empty string when "key" is absent, so getKey never returns null.
		key = item.optString("key");
		setText(item.optString("label", "Get SMS code"));
		setTextColor(0xFFFFFFFF);
		setGravity(Gravity.CENTER);
		setPadding(20, 20, 20, 20);
		setBackgroundDrawable(background);
	}

	// 没有控件项时返回null
	public static UpWidget create(Context context, JSONObject item, Drawable background)
	{
		return item == null ? null : new UpWidget(context, item, background);
	}

	public final String getKey()
	{
		return key;
	}

	public final void setActionListener(View.OnClickListener listener)
	{
		setOnClickListener(listener);
	}
}
