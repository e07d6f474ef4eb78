/*
 * Positive-button handler that hands its stored TaskResult to the task's onErrorDialogConfirmed.
 */
package com.unionpay.uppay.task;

import android.view.View;

// 错误对话框的确认
class ErrorDialogListener implements View.OnClickListener
{
	private BaseTask task = null;
	private TaskResult result = null;

	ErrorDialogListener(BaseTask t, TaskResult r)
	{
		task = t;
		result = r;
	}

	@Override
	public void onClick(View v)
	{
		task.onErrorDialogConfirmed(result);
	}
}
