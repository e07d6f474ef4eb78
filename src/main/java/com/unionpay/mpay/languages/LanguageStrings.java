/*
 * Holds the pay views' fixed English texts, shared through the single instance current.
 */
package com.unionpay.mpay.languages;

// 界面文字
public final class LanguageStrings
{
	// 当前语言
	public static final LanguageStrings current = new LanguageStrings();

	public final String loadingMessage = "Paying...";
	public final String payTitle = "Payment";
	public final String confirmText = "Confirm";
	// 错误提示,%d 为错误码
	public final String errorText = "Payment failed (error %d)";
}
