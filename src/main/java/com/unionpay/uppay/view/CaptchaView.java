/*
 * Page with a single code field. prepare clears the field before it is shown, and onShown moves
 * focus into it.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

// 验证码页面
public class CaptchaView extends LinearLayout
{
	private EditText code = null;

	public CaptchaView(Context context)
	{
		super(context);
		code = new EditText(context);
		code.setHint("Verify code");
		addView(code);
	}

	// 清空输入
	public void prepare()
	{
		code.setText("");
	}

	// 显示后输入焦点
	public void onShown()
	{
		code.requestFocus();
	}
}
