/*
 * Wraps one AlertDialog at a time. Each show method builds and shows a new dialog and keeps it,
 * and the listener setters and dismiss act on the latest one. Buttons are created with null
 * listeners, so the View listeners installed later replace the default click handling and do not
 * close the dialog on their own.
 */
package com.unionpay.uppay.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import com.unionpay.uppay.util.DialogText;

// 支付对话框,按钮由监听者关闭
public class PayDialog
{
	private Context context = null;
	private AlertDialog alert = null;

	public PayDialog(Context ctx)
	{
		context = ctx;
	}

	// 进度
	public void showProgress(String text)
	{
		// Not cancelable, so the back key cannot close the progress dialog.
		alert = new AlertDialog.Builder(context).setMessage(text)
				.setView(new ProgressBar(context)).setCancelable(false).show();
	}

	// 只有确认按钮
	public void showMessage(String message)
	{
		alert = new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(DialogText.positiveText, null).show();
	}

	// 确认和取消按钮
	public void showChoice(String message, String positive, String negative,
			boolean cancelable)
	{
		alert = new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(positive, null)
				.setNegativeButton(negative, null).setCancelable(cancelable)
				.show();
	}

	public void setPositiveListener(View.OnClickListener listener)
	{
		// getButton works only after show, and returns null for a button the dialog lacks, such as
		// the negative button after showMessage.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(listener);
	}

	public void setNegativeListener(View.OnClickListener listener)
	{
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(listener);
	}

	public void dismiss()
	{
		alert.dismiss();
	}
}
