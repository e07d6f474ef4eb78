/*
 * Payment action page. It stacks an UpView form, an optional SMS-code widget and a confirm button
 * in the content area, and enables the button only when the form reports complete input. It
 * handles the server reply by showing an error or by clearing the form and moving to page 13.
 * ButtonClickListener reaches into upView, loadingDialog and controller to submit, so upView is
 * package-visible.
 */
package com.unionpay.mpay.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mpay.global.GlobalConfig;
import com.unionpay.mpay.languages.LanguageStrings;
import com.unionpay.mpay.widgets.TitleView;
import com.unionpay.mpay.uputils.JsonUtils;
import com.unionpay.mpay.upview.UpView;
import com.unionpay.mpay.upview.UpViewCallback;
import com.unionpay.mpay.upview.UpViewResult;
import com.unionpay.mpay.upwidget.UpWidget;

import org.json.JSONObject;

// 支付操作界面
public final class PayActionView extends BasePageView implements UpViewCallback
{
	private TextView confirmButton = null;
	private View.OnClickListener clickListener = null;
	UpView upView = null;

	PayActionView(Context context)
	{
		super(context);
		pageId = 12;
		clickListener = new ButtonClickListener(this);
		setBackgroundColor(-66566);
		setup(1);
	}

	@Override
	protected final void addHeader()
	{
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		String text = LanguageStrings.current.payTitle;
		TitleView header = new TitleView(context, text);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		headerLayout.addView(header, params);
	}

	@Override
	protected final void addContent()
	{
		RelativeLayout.LayoutParams params;
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		upView = new UpView(context, model.viewItems, this);
		upView.setOrientation(LinearLayout.VERTICAL);
		// RelativeLayout BELOW rules need a view id, and hashCode supplies one.
		upView.setId(upView.hashCode());
		contentLayout.addView(upView, params);

		UpWidget smsCodeView = UpWidget.create(
				context, model.widgetItem,
				drawables.get(1017)
				);
		// UpWidget.create may return null; then no widget row is added and the button is anchored
		// below upView instead.
		if (smsCodeView != null)
		{
			smsCodeView.setId(smsCodeView.hashCode());
			String key = smsCodeView.getKey();
			smsCodeView.setActionListener(new WidgetActionListener(this, key));
			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT
					);
			params.addRule(RelativeLayout.BELOW, upView.getId());
			params.topMargin = params.bottomMargin = GlobalConfig.margin;
			params.leftMargin = GlobalConfig.margin;
			contentLayout.addView(smsCodeView, params);
		}
		confirmButton = new TextView(context);
		confirmButton.setText(LanguageStrings.current.confirmText);
		confirmButton.setTextSize(22.0f);
		confirmButton.setTextColor(0xFFFFFFFF);
		confirmButton.setGravity(Gravity.CENTER);
		// Starts disabled; onInputStateChanged enables it once the form reports that its input is
		// no longer partial.
		confirmButton.setEnabled(false);
		confirmButton.setShadowLayer(1, 0, -2, 0x66000000);
		int buttonHeight = GlobalConfig.buttonHeight;
		Drawable drawable = drawables.get(2009);
		confirmButton.setBackgroundDrawable(drawable);
		confirmButton.setOnClickListener(clickListener);
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				buttonHeight
				);
		params.addRule(
				RelativeLayout.BELOW,
				smsCodeView != null ? smsCodeView.getId() : upView.getId()
				);
		params.topMargin = GlobalConfig.buttonTopMargin;
		contentLayout.addView(confirmButton, params);
	}

	@Override
	public final void onResponse(JSONObject result)
	{
		// The loading dialog shown by ButtonClickListener is dismissed before either branch runs.
		loadingDialog.dismiss();
		int errCode = JsonUtils.getErrorCode(model, result);
		// Any nonzero code from JsonUtils.getErrorCode goes to showError and the form keeps its
		// input; only code 0 clears the form and switches to page 13.
		if (errCode != 0)
		{
			showError(errCode);
		}
		else
		{
			if (upView != null)
			{
				upView.clearInput();
			}
			switchToPage(13);
		}
	}

	@Override
	public final void onUpViewResult(UpViewResult result)
	{
	}

	@Override
	public final void onInputStateChanged(boolean isPartialData)
	{
		// confirmButton is null until addContent runs, so earlier state changes are ignored.
		if (confirmButton != null)
		{
			confirmButton.setEnabled(!isPartialData);
		}
	}
}
