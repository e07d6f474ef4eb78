/*
 * Starts PayActivity with an intent whose EXTRA_REPLY JSON carries a message, an operation code
 * and an upgrade URL. The activity handles the reply, closes its progress dialog and shows an
 * AlertDialog with the message. Pressing that dialog's buttons routes by code: it sets a page
 * view, finishes with the result "fail", or opens the upgrade URL. rerun feeds further replies
 * into the same activity through DirectResponseTask, so multi-step page flows can be followed.
 * prefs reads the card number saved under SecurityHelper's keys.
 */
package com.unionpay.uppay;

import static com.unionpay.uppay.util.OperationCode.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.unionpay.uppay.task.DirectResponseTask;
import com.unionpay.uppay.util.OperationCode;
import com.unionpay.uppay.util.SecurityHelper;
import com.unionpay.uppay.view.*;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest
{
	static final int OK = AlertDialog.BUTTON_POSITIVE;

	@Before
	public void setUp()
	{
		// AsyncTask background work now runs inline on the calling thread; its result is still
		// delivered through the main looper, which run() idles.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static Intent reply(OperationCode c)
	{
		return new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
				.putExtra(PayActivity.EXTRA_REPLY, "{\"msg\":\"m" + c.code + "\",\"code\":"
						+ c.code + ",\"upgrade_url\":\"http://up\"}");
	}

	// 进度已关闭,返回的消息在对话框中
	static void run(PayActivity a, OperationCode c)
	{
		shadowOf(Looper.getMainLooper()).idle();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// The dialog before last is the progress dialog, which must be dismissed; the last must be
		// the AlertDialog showing the reply's message.
		assertTrue(shadowOf(shown.get(shown.size() - 2)).hasBeenDismissed());
		assertEquals("m" + c.code, shadowOf((AlertDialog) shown.get(shown.size() - 1)).getMessage());
	}

	static PayActivity start(OperationCode c)
	{
		PayActivity a = Robolectric.buildActivity(PayActivity.class, reply(c)).setup().get();
		run(a, c);
		return a;
	}

	static void rerun(PayActivity a, OperationCode c)
	{
		a.setIntent(reply(c));
		new DirectResponseTask(a).execute();
		run(a, c);
	}

	static View press(PayActivity a, int button)
	{
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Returns the content view after the press, so callers can check which view the activity
		// set.
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void assertFailed(PayActivity a)
	{
		assertTrue(a.isFinishing());
		assertEquals("fail", shadowOf(a).getResultIntent().getStringExtra(PayActivity.EXTRA_RESULT));
	}

	static SharedPreferences prefs(PayActivity a)
	{
		return a.getSharedPreferences(SecurityHelper.PREFS, 0);
	}

	static void keepCard(PayActivity a)
	{
		// commit writes synchronously, so the card is stored before the next press reads the
		// prefs.
		prefs(a).edit().putString(SecurityHelper.KEY_CARD, "6222").commit();
	}

	static int shown(PageView p, int section)
	{
		// Sections count from 1 and map to the PageView's children from index 0.
		return p.getChildAt(section - 1).getVisibility();
	}

	@Test
	public void replyConfirmRoutesByCode()
	{
		Object[][] cases = { { OPERATION_INPUT_CARD_NUMBER, PageView.class },
				{ OPERATION_FETCH_VERFIY_CODE, CaptchaView.class },
				{ OPERATION_INPUT_PASSWORD, PasswordView.class },
				{ OPERATION_INPUT_PHONENUM, PageView.class },
				{ OPERATION_INPUT_CREDITCARD_INFO, CreditCardView.class } };
		for (Object[] c : cases)
		{
			// Each case starts a fresh activity and checks the class of the view set after OK.
			assertEquals(c[1], press(start((OperationCode) c[0]), OK).getClass());
		}
		// OK on the exit code finishes the activity with "fail".
		PayActivity a = start(OPERATION_EXIT);
		press(a, OK);
		assertFailed(a);
	}

	@Test
	public void pagePathsClearCardOnceWithoutErrorInfo()
	{
		PayActivity a = start(OPERATION_INPUT_CARD_NUMBER);
		keepCard(a);
		// On the first card-number step, OK is expected to clear the saved card and show only
		// section 1.
		PageView p = (PageView) press(a, OK);
		assertFalse(prefs(a).contains(SecurityHelper.KEY_CARD));
		assertEquals(View.VISIBLE, shown(p, 1));
		assertEquals(View.GONE, shown(p, 2));
		((EditText) p.getChildAt(1)).setText("138");
		((EditText) p.getChildAt(2)).setText("42");
		rerun(a, OPERATION_INPUT_PHONENUM);
		// A phone-number reply keeps the same PageView, reveals section 2 and empties the two
		// EditTexts.
		assertSame(p, press(a, OK));
		assertEquals(View.VISIBLE, shown(p, 2));
		assertEquals("", ((EditText) p.getChildAt(1)).getText().toString() + ((EditText) p.getChildAt(2)).getText());
		keepCard(a);
		// The card is cleared only once: on a second card-number step it stays saved.
		rerun(a, OPERATION_INPUT_CARD_NUMBER);
		press(a, OK);
		assertTrue(prefs(a).contains(SecurityHelper.KEY_CARD));
		rerun(a, OPERATION_FETCH_VERFIY_CODE);
		// The verify-code reply also keeps the same PageView and reveals section 3.
		assertSame(p, press(a, OK));
		assertEquals(View.VISIBLE, shown(p, 3));

		PayActivity b = start(OPERATION_INPUT_CARD_NUMBER);
		keepCard(b);
		// With hasErrorInfo set, even the first card-number step keeps the saved card.
		b.payModel.flags.hasErrorInfo = true;
		press(b, OK);
		assertTrue(prefs(b).contains(SecurityHelper.KEY_CARD));
	}

	@Test
	public void limitAndUpgradeCancelFailUpgradeOpensUrl()
	{
		// For both codes, the negative button finishes with "fail".
		for (OperationCode c : new OperationCode[] { OPERATION_PAYAMOUNT_LIMITED, OPERATION_UPGRADE_EXIT })
		{
			PayActivity a = start(c);
			press(a, AlertDialog.BUTTON_NEGATIVE);
			assertFailed(a);
		}
		PayActivity a = start(OPERATION_UPGRADE_EXIT);
		// On the upgrade code, OK opens the reply's upgrade_url and still finishes with "fail".
		press(a, OK);
		assertEquals("http://up", shadowOf(a).getNextStartedActivity().getDataString());
		assertFailed(a);
	}
}
