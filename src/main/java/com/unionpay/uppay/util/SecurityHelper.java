/*
 * Removes the stored card number from the app's private SharedPreferences. apply writes the change
 * to disk in the background.
 */
package com.unionpay.uppay.util;

import android.content.Context;

// 卡信息的保存
public class SecurityHelper
{
	// 卡号保存在这里
	public static final String PREFS = "uppay";
	public static final String KEY_CARD = "card_number";

	// 忘掉保存的卡号
	public static void clearCardInfo(Context context)
	{
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.remove(KEY_CARD).apply();
	}
}
