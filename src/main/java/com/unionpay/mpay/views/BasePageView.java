/*
 * Base for payment pages. The constructor reads the order and controller from the PageContext and
 * builds the shared button backgrounds. setup then lays out a header row with a padded content
 * area below it, and only then asks the subclass to fill both. Subclasses get backend answers
 * through onResponse. While interactive is false every touch is swallowed, and showError turns
 * touches back on.
 */
package com.unionpay.mpay.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.unionpay.mpay.global.GlobalConfig;
import com.unionpay.mpay.languages.LanguageStrings;
import com.unionpay.mpay.utils.DrawableUtils;
import com.unionpay.mpay.widgets.LoadingDialog;

import org.json.JSONObject;

// 页面基类: 标题在上,内容在下
public abstract class BasePageView extends RelativeLayout
{
	protected Context context = null;
	protected int pageId = 0;
	// 调用者的订单
	protected OrderModel model = null;
	// 图片: 1017 短信验证码按钮, 2009 确认按钮
	protected SparseArray<Drawable> drawables = new SparseArray<Drawable>();
	protected LoadingDialog loadingDialog = null;
	protected PageController controller = null;
	// 为false时页面不接受触摸
	protected boolean interactive = true;
	protected RelativeLayout headerLayout = null;
	protected RelativeLayout contentLayout = null;

	// context须是PageContext,由PageContext.createPage创建
	BasePageView(Context ctx)
	{
		super(ctx);
		context = ctx;
		// Any other Context makes these casts throw ClassCastException before the page has its
		// order or controller.
		model = ((PageContext) ctx).model;
		controller = ((PageContext) ctx).controller;
		loadingDialog = new LoadingDialog(ctx);
		// 占位图: 可用、按下、不可用各一种颜色,白字
		drawables.put(1017, DrawableUtils.createSelector(
				DrawableUtils.roundedBackground(0xFF2E7D32, 15),
				DrawableUtils.roundedBackground(0xFF1B5E20, 15),
				DrawableUtils.roundedBackground(0xFF757575, 15)));
		drawables.put(2009, DrawableUtils.createSelector(
				DrawableUtils.roundedBackground(0xFF1565C0, 15),
				DrawableUtils.roundedBackground(0xFF0D47A1, 15),
				DrawableUtils.roundedBackground(0xFF757575, 15)));
	}

	// 标题在上,内容在下,内容四周留padding个间距
	protected final void setup(int padding)
	{
		headerLayout = new RelativeLayout(context);
		// A generated id is needed so contentLayout can be placed BELOW the header by a layout
		// rule.
		headerLayout.setId(View.generateViewId());
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentLayout = new RelativeLayout(context);
		// Padding is counted in units of GlobalConfig.margin, so setup(2) with a margin of 10
		// gives 20 pixels on every side.
		int space = padding * GlobalConfig.margin;
		contentLayout.setPadding(space, space, space, space);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(BELOW, headerLayout.getId());
		addView(contentLayout, params);
		// The hooks run after both containers are attached, so subclasses can add views to
		// headerLayout and contentLayout directly.
		addHeader();
		addContent();
	}

	protected abstract void addHeader();

	protected abstract void addContent();

	// 后台的回复
	public abstract void onResponse(JSONObject result);

	// 显示错误,恢复交互
	protected final void showError(String message)
	{
		// Touches are re-enabled so the user can change input after a failed request.
		interactive = true;
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	// 显示错误码对应的错误
	protected final void showError(int errCode)
	{
		showError(String.format(LanguageStrings.current.errorText, errCode));
	}

	protected final void switchToPage(int id)
	{
		controller.switchToPage(id);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// When not interactive it returns true, which reports the event as consumed without
		// passing it to any child.
		return !interactive || super.dispatchTouchEvent(event);
	}
}
