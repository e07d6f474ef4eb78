/*
 * ProgressDialog with a show overload that sets the message before the dialog appears.
 */
package com.unionpay.mpay.widgets;

import android.app.ProgressDialog;
import android.content.Context;

// 加载对话框
public final class LoadingDialog extends ProgressDialog
{
	public LoadingDialog(Context context)
	{
		super(context);
	}

	// 显示带文字的加载对话框
	public final void show(String message)
	{
		setMessage(message);
		show();
	}
}
