/*
 * Click handler for the pay confirm button: it validates the owner's UpView and either submits the
 * validated data through the controller, with interaction off and a loading dialog shown, or shows
 * the validation error.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.unionpay.mpay.languages.LanguageStrings;
import com.unionpay.mpay.upview.UpViewResult;

final class ButtonClickListener
	implements
		android.view.View.OnClickListener
{
	// 封装外层对象指针
	final PayActionView owner;

	// 传入外层对象指针，绑定对象
	ButtonClickListener(PayActionView view)
	{
		owner = view;
	}

	@Override
	public final void onClick(View v)
	{
		UpViewResult result = owner.upView.validate();
		if (result.isValid())
		{
			owner.interactive = false;
			owner.loadingDialog.show(LanguageStrings.current.loadingMessage);
			owner.controller.submit(result.data);
		}
		else
		{
			owner.showError(result.data);
		}
	}
}
