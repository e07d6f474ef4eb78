/*
 * Vertical page of three text sections, numbered from 1. prepare hides them all, and showSection
 * reveals and focuses one, so sections can appear one after another while earlier ones stay
 * visible.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

// 支付页面: 第1节卡号, 第2节手机号, 第3节验证码
public class PageView extends LinearLayout
{
	private EditText[] sections = new EditText[3];

	public PageView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		String[] hints = { "Card number", "Phone number", "Verify code" };
		for (int i = 0; i < sections.length; i++)
		{
			sections[i] = new EditText(context);
			sections[i].setHint(hints[i]);
			addView(sections[i]);
		}
	}

	// 清空所有输入
	public void reset()
	{
		// The loop runs from 1 to length because resetSection subtracts one. Any n outside 1 to 3
		// throws ArrayIndexOutOfBoundsException there and in showSection.
		for (int i = 1; i <= sections.length; i++)
		{
			resetSection(i);
		}
	}

	// 隐藏所有节,从第1节开始
	public void prepare()
	{
		for (EditText section : sections)
		{
			section.setVisibility(View.GONE);
		}
	}

	// 显示第n节
	public void showSection(int n)
	{
		sections[n - 1].setVisibility(View.VISIBLE);
		sections[n - 1].requestFocus();
	}

	// 清空第n节的输入
	public void resetSection(int n)
	{
		sections[n - 1].setText("");
	}
}
