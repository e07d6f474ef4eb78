package com.unionpay.mpay.views;

import org.json.JSONObject;

import java.util.List;

// 调用者交来的订单: 页面要显示的输入项和短信验证码控件
public final class OrderModel
{
	// 输入项,每项: key, label, regexp, message(校验失败的提示)
	public final List<JSONObject> viewItems;
	// 短信验证码控件: key, label(可无);没有时为null
	public final JSONObject widgetItem;

	public OrderModel(List<JSONObject> items, JSONObject widget)
	{
		// The list and object are stored as passed, so later changes by the caller show through.
		viewItems = items;
		widgetItem = widget;
	}
}
