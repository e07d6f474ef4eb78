/*
 * A ContextWrapper that carries the order and controller, so pages can read them from their own
 * Context. createPage wraps the caller's Context and builds the page for an id.
 */
package com.unionpay.mpay.views;

import android.content.Context;
import android.content.ContextWrapper;

// 页面的context,带着调用者的订单和控制器;按页面id创建页面
public final class PageContext extends ContextWrapper
{
	final OrderModel model;
	final PageController controller;

	private PageContext(Context base, OrderModel order, PageController pageController)
	{
		super(base);
		model = order;
		controller = pageController;
	}

	// 创建页面: 12 支付页面;其他id返回null
	public static BasePageView createPage(Context context, int pageId, OrderModel order,
			PageController controller)
	{
		PageContext pageContext = new PageContext(context, order, controller);
		// Only page 12 is built, so callers must handle a null page.
		return pageId == 12 ? new PayActionView(pageContext) : null;
	}
}
