/*
 * Entry activity for a payment. onCreate builds fresh PayModel state with its PageFactory, then
 * starts a DirectResponseTask that reads the server reply from the launching intent.
 * finishWithResult hands the outcome back to the caller as RESULT_OK and closes the activity.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.unionpay.uppay.model.PayModel;
import com.unionpay.uppay.task.DirectResponseTask;
import com.unionpay.uppay.util.PageFactory;

// 支付页面,intent中带着服务器的返回(JSON字符串)
public class PayActivity extends Activity
{
	// 服务器返回的extra名: {"msg":...,"code":...,"upgrade_url":...}
	public static final String EXTRA_REPLY = "reply";
	// 支付结果的extra名
	public static final String EXTRA_RESULT = "pay_result";
	// 全局的数据
	public PayModel payModel = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// PayUtils.getPayModel reads this field, so it has to be set before the task is started.
		payModel = new PayModel();
		payModel.pageFactory = new PageFactory(this);
		new DirectResponseTask(this).execute();
	}

	// 把支付结果交给调用者并结束
	public void finishWithResult(String result)
	{
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
		finish();
	}

	// 在浏览器中打开地址
	public void openUrl(String url)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
