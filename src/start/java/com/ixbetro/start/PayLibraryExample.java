/*
 * Runs the payment library under Robolectric in three parts. First, page 12 is driven through a
 * controller that never marks the order paid. Second, an item list of three rows is tapped. Third,
 * PayActivity is started with an unpaid reply and its dialog is confirmed. Each step prints what
 * it sees rather than asserting it.
 */
package com.ixbetro.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.unionpay.mpay.views.BasePageView;
import com.unionpay.mpay.views.OrderModel;
import com.unionpay.mpay.views.PageContext;
import com.unionpay.mpay.views.PageController;
import com.unionpay.mpay.upview.listview.ItemListView;
import com.unionpay.mpay.upview.listview.OnItemListener;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.util.OperationCode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// 支付库的例子,在Robolectric下运行: mvn -q test -Dtest=PayLibraryExample
@RunWith(RobolectricTestRunner.class)
public class PayLibraryExample
{
	// 支付后台的替身: 它不扣款,所以订单一直未支付,回复"需要支付"的错误码
	static final class Backend implements PageController
	{
		/**
		 * Set right after createPage returns, so submit can call the page's onResponse
		 * synchronously.
		 */
		BasePageView page;
		boolean paid = false;

		public void submit(String data)
		{
			// paid is never set to true, so every submit answers with HTTP 402.
			int code = paid ? 0 : HttpURLConnection.HTTP_PAYMENT_REQUIRED;
			System.out.println("backend: got " + data + ", answers errorCode " + code);
			page.onResponse(new JSONObject(Collections.singletonMap("errorCode", code)));
		}

		public void requestSmsCode(String key)
		{
			System.out.println("backend: SMS code requested for '" + key + "'");
		}

		public void switchToPage(int pageId)
		{
			System.out.println("backend: switch to page " + pageId);
		}
	}

	@Test
	public void run() throws Exception
	{
		// setup drives the activity through create, start, resume and visible, so views can be
		// attached to it.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		// 支付页面12: 两个输入项和短信验证码按钮
		List<JSONObject> fields = Arrays.asList(
				new JSONObject("{key:phone,label:'Phone',regexp:'1\\\\d{10}',message:'11 digits, starting with 1'}"),
				new JSONObject("{key:code,label:'SMS code',regexp:'\\\\d{6}',message:'6 digits'}"));
		// Backend is both the page's controller and the receiver of its submits, which is why the
		// page is stored back into it.
		Backend backend = new Backend();
		backend.page = PageContext.createPage(activity, 12,
				new OrderModel(fields, new JSONObject("{key:sms,label:'Get SMS code'}")), backend);
		// Attaching the page gives a live view tree for the text changes and clicks that follow.
		activity.setContentView(backend.page);
		List<EditText> inputs = inputs(backend.page);
		// Found by visible text, so button throws IndexOutOfBoundsException when no view shows
		// that text.
		View confirm = button(backend.page, "Confirm");
		System.out.println("pay page: " + inputs.size() + " inputs, confirm enabled " + confirm.isEnabled());
		// Eleven digits starting with 1, matching the phone regexp 1\d{10}. In the Java source the
		// four backslashes become two in the JSON text and one after parsing, and org.json accepts
		// the unquoted keys.
		inputs.get(0).setText("13800138000");
		button(backend.page, "Get SMS code").performClick();
		// Six digits matches the code regexp \d{6}.
		inputs.get(1).setText("123456");
		System.out.println("pay page: both typed, confirm enabled " + confirm.isEnabled());
		confirm.performClick();
		// submit answered synchronously, so the latest toast shows the page's reaction to the 402
		// code.
		System.out.println("pay page shows: " + ShadowToast.getTextOfLatestToast());

		// 三个项目的列表,点第二项
		ItemListView list = new ItemListView(activity, Arrays.asList("Card 1234", "Card 5678", "New card"),
				new OnItemListener()
				{
					public void onItemClick(int position)
					{
						System.out.println("item list: row " + position + " tapped");
					}

					public void onItemAction(int position)
					{
						System.out.println("item list: action of row " + position + " tapped");
					}
				});
		list.init();
		activity.setContentView(list);
		System.out.println("item list: " + list.getChildCount() + " rows");
		// Index 1 is the second row, "Card 5678".
		list.getChildAt(1).performClick();

		// 支付任务: 用未支付的回复启动PayActivity,确认它的对话框
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent reply = new Intent(activity, PayActivity.class).putExtra(PayActivity.EXTRA_REPLY,
				"{msg:'Order not paid',code:" + OperationCode.OPERATION_EXIT.code + "}");
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, reply).setup().get();
		// Idling the main looper runs posted work such as onPostExecute, so the dialog exists
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		System.out.println("pay task: dialog says " + shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Prints whatever result intent the activity holds after the positive button's handler has
		// run.
		System.out.println("pay task: result " + shadowOf(pay).getResultIntent().getStringExtra(PayActivity.EXTRA_RESULT));
	}

	// 页面里的输入框
	static List<EditText> inputs(View view)
	{
		// Depth-first walk, so fields come back in layout order. run relies on index 0 being the
		// phone field and index 1 the code field.
		List<EditText> found = new ArrayList<>();
		if (view instanceof EditText)
		{
			found.add((EditText) view);
		}
		else if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				found.addAll(inputs(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	// 页面里写着text的按钮
	static View button(View page, String text)
	{
		ArrayList<View> found = new ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, and
		// found.get(0) takes the first match.
		page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}
}
