/*
 * Button handler that hands its stored TaskResult to the task's onErrorDialogCancelled, just as
 * UpgradeDialogListener does.
 */
package com.unionpay.uppay.task;

import android.view.View;

// 限额对话框的取消
class LimitDialogListener implements View.OnClickListener
{
	private BaseTask task = null;
	private TaskResult result = null;

	LimitDialogListener(BaseTask t, TaskResult r)
	{
		task = t;
		result = r;
	}

	@Override
	public void onClick(View v)
	{
		task.onErrorDialogCancelled(result);
	}
}
