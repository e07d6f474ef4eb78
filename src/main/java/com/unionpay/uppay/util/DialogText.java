/*
 * Fixed button labels. PayDialog.showMessage uses positiveText.
 */
package com.unionpay.uppay.util;

// 对话框按钮文字
public class DialogText
{
	public static final String positiveText = "OK";
	public static final String negativeText = "Cancel";
}
