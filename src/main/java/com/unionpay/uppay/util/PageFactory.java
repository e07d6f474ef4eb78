/*
 * Creates pages on first use and caches them: one PageView per factory and one view per numeric
 * id. Later calls return the same instance with whatever input it still holds.
 */
package com.unionpay.uppay.util;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.unionpay.uppay.view.CaptchaView;
import com.unionpay.uppay.view.CreditCardView;
import com.unionpay.uppay.view.PageView;
import com.unionpay.uppay.view.PasswordView;

// 页面工厂,每个页面只建一次
public class PageFactory
{
	private Context context = null;
	private PageView pageView = null;
	private SparseArray<View> views = new SparseArray<View>();

	public PageFactory(Context ctx)
	{
		context = ctx;
	}

	// 支付页面: 1卡号, 2手机号, 3验证码
	public PageView getPageView(Activity activity)
	{
		if (pageView == null)
		{
			// Only the Activity passed on the first call is used. Later arguments are ignored once
			// pageView exists.
			pageView = new PageView(activity);
		}
		return pageView;
	}

	// 20001密码, 20007信用卡, 20010验证码
	public View getView(int id)
	{
		View view = views.get(id);
		if (view == null)
		{
			// An id other than 20001, 20007 or 20010 leaves view null. That null is stored and
			// returned, and each later call for the id finds null again.
			if (id == 20001)
			{
				view = new PasswordView(context);
			}
			else if (id == 20007)
			{
				view = new CreditCardView(context);
			}
			else if (id == 20010)
			{
				view = new CaptchaView(context);
			}
			views.put(id, view);
		}
		return view;
	}
}
