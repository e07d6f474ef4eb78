/*
 * Immutable outcome of a validation: a valid flag read through isValid and a data string, both
 * fixed by the package-private constructor.
 */
package com.unionpay.mpay.upview;

// 校验结果: 有效时data是输入(JSON),无效时是提示
public final class UpViewResult
{
	private final boolean valid;
	public final String data;

	UpViewResult(boolean isValid, String resultData)
	{
		valid = isValid;
		data = resultData;
	}

	public final boolean isValid()
	{
		return valid;
	}
}
