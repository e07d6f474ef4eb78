/*
 * Creates a page through PageContext.createPage with page id 12. The order model has two input
 * fields: a card field with a 4-digit pattern and its error message, and a name field with no
 * pattern. An optional widget may be added. The PageController records submits, SMS requests and
 * page switches. Tests fill the EditTexts in upView, press the confirm button (the last child of
 * contentLayout), then feed onResponse the replies a server would give.
 */
package com.unionpay.mpay.views;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mpay.languages.LanguageStrings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayActionViewTest
{
	final List<String> calls = new ArrayList<>();
	PayActionView page;

	void show(JSONObject widget) throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// org.json accepts unquoted keys and single quotes. The Java literal '\\\\d{4}' becomes
		// \\d{4} in the JSON text, which parses to the pattern \d{4}.
		List<JSONObject> items = Arrays.asList(
				new JSONObject("{key:card,label:Card,regexp:'\\\\d{4}',message:'4 digits'}"),
				new JSONObject("{key:name,label:Name}"));
		page = (PayActionView) PageContext.createPage(activity, 12, new OrderModel(items, widget), new PageController()
		{
			public void submit(String data) { calls.add(data); }
			public void requestSmsCode(String key) { calls.add("sms " + key); }
			public void switchToPage(int id) { calls.add("page " + id); }
		});
		activity.setContentView(page);
	}

	EditText input(int i)
	{
		// Inputs sit in upView in item order: 0 is the card, 1 is the name.
		return (EditText) page.upView.getChildAt(i);
	}

	TextView confirm()
	{
		return (TextView) page.contentLayout.getChildAt(page.contentLayout.getChildCount() - 1);
	}

	int below(int i)
	{
		// The BELOW rule holds the id of the view the child is laid out under.
		return ((RelativeLayout.LayoutParams) page.contentLayout.getChildAt(i).getLayoutParams()).getRules()[RelativeLayout.BELOW];
	}

	@Test
	public void confirmSubmitsThenMovesOn() throws Exception
	{
		show(null);
		assertEquals(LanguageStrings.current.payTitle, ((TextView) page.headerLayout.getChildAt(0)).getText().toString());
		assertEquals(2, page.upView.getChildCount());
		// With no widget, child 1 of contentLayout is placed directly below upView.
		assertEquals(page.upView.getId(), below(1));
		input(0).setText("1234");
		input(1).setText("Li");
		confirm().performClick();
		// A click with valid input turns interaction off and shows a progress dialog until the
		// reply arrives.
		assertFalse(page.interactive);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// errorCode 0 is expected to close the progress dialog and clear the inputs. The submitted
		// data maps each item's key to its text in item order, and the page then moves to page 13.
		page.onResponse(new JSONObject("{errorCode:0}"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", input(0).getText().toString());
		assertEquals(Arrays.asList("{\"card\":\"1234\",\"name\":\"Li\"}", "page 13"), calls);
	}

	@Test
	public void partialOrBadInputAndErrorReplyStay() throws Exception
	{
		show(null);
		input(0).setText("12");
		// With the card short and the name still empty, confirm stays disabled.
		assertFalse(confirm().isEnabled());
		input(1).setText("Li");
		// With both fields filled, confirm is enabled, but the pattern is checked on click: "12"
		// fails \d{4}, so the item's message is toasted and nothing is submitted.
		confirm().performClick();
		assertEquals("4 digits", ShadowToast.getTextOfLatestToast());
		assertTrue(calls.isEmpty());
		input(0).setText("1234");
		confirm().performClick();
		// A non-zero errorCode is formatted into errorText (402 here) and shown as a toast, and
		// the page becomes interactive again; calls still holds only the one submit.
		page.onResponse(new JSONObject("{errorCode:402}"));
		assertEquals(String.format(LanguageStrings.current.errorText, 402), ShadowToast.getTextOfLatestToast());
		assertTrue(page.interactive);
		assertEquals(1, calls.size());
	}

	@Test
	public void smsButtonAsksForItsKey() throws Exception
	{
		show(new JSONObject("{key:sms}"));
		page.contentLayout.getChildAt(1).performClick();
		assertEquals(Arrays.asList("sms sms"), calls);
		// With the sms widget, child 1 is the SMS button, and the next child is laid out below it.
		assertEquals(page.contentLayout.getChildAt(1).getId(), below(2));
	}
}
