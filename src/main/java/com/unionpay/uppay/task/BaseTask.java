/*
 * Shared base for the payment AsyncTasks. It binds to the PayActivity and PayModel, manages a
 * progress dialog and an error dialog, and converts the model's response into a TaskResult. It
 * then routes that result's operation code either to the page the user must fill next or to
 * finishing the payment with fail. fillResult sets the message and code that showError and
 * handleOperationError later read, and the dialog listeners built in showError are given the same
 * TaskResult.
 */
package com.unionpay.uppay.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.model.PayModel;
import com.unionpay.uppay.util.DialogText;
import com.unionpay.uppay.util.OperationCode;
import com.unionpay.uppay.util.PageFactory;
import com.unionpay.uppay.util.PayUtils;
import com.unionpay.uppay.util.SecurityHelper;
import com.unionpay.uppay.view.CaptchaView;
import com.unionpay.uppay.view.CreditCardView;
import com.unionpay.uppay.view.PageView;
import com.unionpay.uppay.view.PasswordView;
import com.unionpay.uppay.widget.PayDialog;

// 异步任务基类
public abstract class BaseTask extends AsyncTask
{
	// context对象
	protected Context context = null;
	// 全局的数据
	protected PayModel paymentModel = null;
	// 进度对话框
	private PayDialog progressDialog = null;
	// 结果对话框
	protected PayDialog dialog = null;
	// 父级activity
	protected PayActivity payActivity = null;

	// BaseTask构造函数
	public BaseTask(Context ctx)
	{
		context = ctx;
		paymentModel = PayUtils
				.getPayModel(context);
		// The context must be the PayActivity itself; the cast throws ClassCastException for any
		// other Context.
		payActivity = (PayActivity) ctx;
	}

	// 关闭错误对话框,限额或升级退出时结束支付
	void onErrorDialogCancelled(TaskResult result)
	{
		dialog.dismiss();
		Log.e("BaseTask", "onErrorDialogConfirmed ---");
		int operationCode = result.getOperationCode();
		// Only the amount-limit and upgrade-exit codes end the payment here; other codes just
		// close the dialog.
		if (operationCode == OperationCode.OPERATION_PAYAMOUNT_LIMITED.code
				|| operationCode == OperationCode.OPERATION_UPGRADE_EXIT.code)
		{
			payActivity.finishWithResult("fail");
		}
	}

	// 关闭错误对话框,升级退出时打开升级地址并结束支付,否则按操作码处理
	void onErrorDialogConfirmed(TaskResult result)
	{
		dialog.dismiss();
		Log.e("BaseTask", "onErrorDialogConfirmed +++");
		// Upgrade-exit opens the model's upgrade URL before finishing with fail; every other code
		// goes to handleOperationError.
		if (result.getOperationCode() == OperationCode.OPERATION_UPGRADE_EXIT.code)
		{
			String upgradeURL = paymentModel.response.getUpgradeURL();
			payActivity.openUrl(upgradeURL);
			payActivity.finishWithResult("fail");
		}
		else
		{
			handleOperationError(result);
		}
	}

	// 隐藏进度窗口
	protected final void dismissProgress()
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}

	// 显示进度窗口
	protected final void showProgress(String text)
	{
		// Each call creates a new PayDialog, and dismissProgress closes the most recently created
		// one.
		progressDialog = new PayDialog(context);
		progressDialog.showProgress(text);
	}

	// 显示错误信息
	protected void showError(TaskResult result)
	{
		dialog = new PayDialog(context);
		// Amount-limit and upgrade-exit results get a two-button choice with a code-specific
		// negative listener; every result, including plain messages, gets ErrorDialogListener on
		// the positive button.
		if (result
				.getOperationCode() == OperationCode.OPERATION_PAYAMOUNT_LIMITED.code)
		{
			dialog
					.showChoice(
							result.getMessage(),
							DialogText.positiveText,
							DialogText.negativeText,
							true
					);
			dialog.setNegativeListener(new LimitDialogListener(this, result));
		}
		else if (result
				.getOperationCode() == OperationCode.OPERATION_UPGRADE_EXIT.code)
		{
			dialog
					.showChoice(
							result.getMessage(),
							DialogText.positiveText,
							DialogText.negativeText,
							true
					);
			dialog.setNegativeListener(new UpgradeDialogListener(this, result));
		}
		else
		{
			dialog
					.showMessage(result.getMessage());
		}

		dialog
				.setPositiveListener(new ErrorDialogListener(this, result));
	}

	// 填充任务结果中的数据
	protected void fillResult(
			TaskResult result, boolean responseSuccess)
	{
		// The result is reset first, so when responseSuccess is false it is left in its reset
		// state.
		result.reset();
		if (responseSuccess)
		{
			// One-element array used as an out-parameter: getResponseMsg returns the message and
			// writes the operation code into opCode[0].
			int opCode[] = new int[1];
			// Stored error info takes precedence over the response, except in a
			// DirectResponseTask, which always reads the response.
			if (paymentModel.flags.hasErrorInfo
					&& (!(this instanceof DirectResponseTask)))
			{
				result.setMessage(
						paymentModel.errorInfo.getErrMessage()
				);
				result.setOperationCode(
						paymentModel.errorInfo
								.getOperationCode()
				);
			}
			else
			{
				result
						.setMessage(
								paymentModel.response.getResponseMsg(opCode)
						);
				result.setOperationCode(opCode[0]);
			}
		}
	}

	// 显示页面视图
	protected final void showPage(PageFactory pageFactory)
	{
		Activity activity = (Activity) context;
		// 使用页面工厂
		PageView view = pageFactory
				.getPageView(activity);
		// reset and prepare run before setContentView, and showSection(1) runs after it, so the
		// page is attached when its first section is shown.
		view.reset();
		view.prepare();
		activity
				.setContentView(view);
		view.showSection(1);
	}

	// 根据服务器的返回做相应的处理
	protected void handleOperationError(
			TaskResult result)
	{
		int operationCode = result
				.getOperationCode();
		PageFactory pageFactory = PayUtils.getPayModel(context).pageFactory;
		// Codes that match none of these branches leave the current screen unchanged.
		if (operationCode == OperationCode.OPERATION_EXIT.code)
		{
			payActivity
					.finishWithResult("fail");
		}
		else if (operationCode == OperationCode.OPERATION_INPUT_CARD_NUMBER.code)
		{
			// Card info is cleared at most once per model: cardInfoReset is set after clearing and
			// blocks later clears, and no clearing happens while error info is present.
			if (!paymentModel.flags.hasErrorInfo
					&& !paymentModel.flags.cardInfoReset)
			{
				SecurityHelper
						.clearCardInfo(context);
				paymentModel.flags.cardInfoReset = true;
			}
			showPage(pageFactory);
		}
		else if (operationCode == OperationCode.OPERATION_FETCH_VERFIY_CODE.code)
		{
			Activity activity = (Activity) context;
			// After a card-info reset the full page reopens at section 3; otherwise only the
			// standalone CaptchaView from the factory is shown.
			if (paymentModel.flags.cardInfoReset)
			{
				PageView view = pageFactory
						.getPageView(activity);
				view
						.resetSection(3);
				activity
						.setContentView(view);
				view.showSection(3);
			}
			else
			{
				CaptchaView cardVerifyView = (CaptchaView) pageFactory
						.getView(20010);
				cardVerifyView.prepare();
				activity
						.setContentView(cardVerifyView);
				cardVerifyView.onShown();
			}
		}
		else if (operationCode == OperationCode.OPERATION_INPUT_PASSWORD.code)
		{
			PasswordView passwordView = (PasswordView) pageFactory
					.getView(20001);
			passwordView.reset();
			payActivity
					.setContentView(passwordView);
		}
		else if (operationCode == OperationCode.OPERATION_INPUT_PHONENUM.code)
		{
			Activity activity = (Activity) context;
			PageView view = pageFactory
					.getPageView(activity);
			// Sections 2 and 3 are both reset, so section 3 does not keep earlier input when
			// section 2 is shown again.
			view.resetSection(2);
			view.resetSection(3);
			activity
					.setContentView(view);
			view.showSection(2);
		}
		else if (operationCode == OperationCode.OPERATION_INPUT_CREDITCARD_INFO.code)
		{
			CreditCardView creditCardView = (CreditCardView) pageFactory
					.getView(20007);
			creditCardView.prepare();
			payActivity
					.setContentView(creditCardView);
			creditCardView.onShown();
		}
	}
}
