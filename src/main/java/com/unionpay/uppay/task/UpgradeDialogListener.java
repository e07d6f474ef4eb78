/*
 * Button handler that hands its stored TaskResult to the task's onErrorDialogCancelled.
 */
package com.unionpay.uppay.task;

import android.view.View;

// 升级对话框的取消
class UpgradeDialogListener implements View.OnClickListener
{
	private BaseTask task = null;
	private TaskResult result = null;

	UpgradeDialogListener(BaseTask t, TaskResult r)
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
