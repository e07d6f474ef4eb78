/*
 * Parses the intent's reply extra in the background, then on the main thread closes the progress
 * dialog, fills a TaskResult from the model and hands it to showError.
 */
package com.unionpay.uppay.task;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;

import com.unionpay.uppay.PayActivity;

// 直接处理intent中服务器返回的任务
public class DirectResponseTask extends BaseTask
{
	public DirectResponseTask(Context ctx)
	{
		super(ctx);
	}

	@Override
	protected void onPreExecute()
	{
		showProgress("Loading...");
	}

	// 把返回读入全局数据
	@Override
	protected Object doInBackground(Object... params)
	{
		try
		{
			paymentModel.response.read(payActivity.getIntent()
					.getStringExtra(PayActivity.EXTRA_REPLY));
		}
		catch (JSONException e)
		{
			// A bad reply is only logged. The model keeps its earlier reply, and onPostExecute
			// still shows a result.
			Log.e("DirectResponseTask", "bad reply", e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object o)
	{
		dismissProgress();
		TaskResult result = new TaskResult();
		fillResult(result, true);
		showError(result);
	}
}
