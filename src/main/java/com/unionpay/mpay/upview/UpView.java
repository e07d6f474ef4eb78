/*
 * Builds one text field per item, hinted by the item's label, and checks the fields. A shared
 * watcher reports after each edit whether any field is empty. validate tests each field against
 * its item's regexp in order, and clearInput empties them all.
 */
package com.unionpay.mpay.upview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// 输入项: 每项一个输入框
public final class UpView extends LinearLayout
{
	private final List<JSONObject> items;
	private final List<EditText> inputs = new ArrayList<EditText>();
	private final UpViewCallback callback;
	// 输入变化时告诉回调是否还有空的输入项
	private final TextWatcher watcher = new TextWatcher()
	{
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			boolean partial = false;
			for (EditText input : inputs)
			{
				// For example, three fields with one empty give true, and only all fields filled
				// give false.
				partial |= input.length() == 0;
			}
			callback.onInputStateChanged(partial);
		}
	};

	public UpView(Context context, List<JSONObject> viewItems, UpViewCallback upViewCallback)
	{
		super(context);
		items = viewItems;
		callback = upViewCallback;
		// Fields are added in item order, so inputs.get(i) belongs to items.get(i).
		for (JSONObject item : items)
		{
			EditText input = new EditText(context);
			input.setHint(item.optString("label"));
			input.addTextChangedListener(watcher);
			inputs.add(input);
			addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	// 校验输入: 第一项不符合regexp的给出它的提示,都符合时给出 {key: 输入} 的JSON
	public final UpViewResult validate()
	{
		Map<String, String> data = new LinkedHashMap<String, String>();
		for (int i = 0; i < inputs.size(); i++)
		{
			JSONObject item = items.get(i);
			String text = inputs.get(i).getText().toString();
			// matches needs the whole text to fit, so the regexp \d{6} accepts exactly six digits;
			// an item without a regexp accepts any single-line text.
			if (!text.matches(item.optString("regexp", ".*")))
			{
				return new UpViewResult(false, item.optString("message"));
			}
			data.put(item.optString("key"), text);
		}
		return new UpViewResult(true, new JSONObject(data).toString());
	}

	// 清空输入
	public final void clearInput()
	{
		for (EditText input : inputs)
		{
			// Each reset fires the watcher, so the callback hears partial as true.
			input.setText("");
		}
	}
}
