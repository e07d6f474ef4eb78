/*
 * Click handler bound to one key. It reaches the controller through the page view's controller
 * field and holds no controller of its own.
 */
package com.unionpay.mpay.views;

import android.view.View;

// 短信验证码按钮: 向控制器请求key的验证码
final class WidgetActionListener implements View.OnClickListener
{
	final PayActionView owner;
	final String key;

	WidgetActionListener(PayActionView view, String widgetKey)
	{
		owner = view;
		key = widgetKey;
	}

	@Override
	public final void onClick(View v)
	{
		owner.controller.requestSmsCode(key);
	}
}
