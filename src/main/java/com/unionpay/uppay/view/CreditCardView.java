/*
 * Vertical page with an expiry field and a CVN2 field. prepare empties both, and onShown focuses
 * the expiry field, which is first in the layout.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

// 信用卡信息页面: 有效期和CVN2
public class CreditCardView extends LinearLayout
{
	private EditText validity = null;
	private EditText cvn2 = null;

	public CreditCardView(Context context)
	{
		super(context);
		// Vertical orientation stacks the two fields instead of placing them side by side.
		setOrientation(VERTICAL);
		validity = new EditText(context);
		validity.setHint("Valid thru (MMYY)");
		addView(validity);
		cvn2 = new EditText(context);
		cvn2.setHint("CVN2");
		addView(cvn2);
	}

	// 清空输入
	public void prepare()
	{
		validity.setText("");
		cvn2.setText("");
	}

	// 显示后输入焦点
	public void onShown()
	{
		validity.requestFocus();
	}
}
