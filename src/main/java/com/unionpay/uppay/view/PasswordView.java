/*
 * Page with a single masked password field. reset clears it.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

// 密码页面
public class PasswordView extends LinearLayout
{
	private EditText password = null;

	public PasswordView(Context context)
	{
		super(context);
		password = new EditText(context);
		password.setHint("Password");
		// The text class combined with the password variation hides the typed characters.
		password.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		addView(password);
	}

	// 清空输入
	public void reset()
	{
		password.setText("");
	}
}
