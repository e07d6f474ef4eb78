/*
 * Reads errorCode from a backend reply as an int, giving -1 when it is absent or not numeric.
 */
package com.unionpay.mpay.uputils;

import com.unionpay.mpay.views.OrderModel;

import org.json.JSONObject;

// JSON工具
public final class JsonUtils
{
	// 后台回复的错误码,0为成功;没有错误码的回复不算成功
	public static int getErrorCode(OrderModel model, JSONObject result)
	{
		return result.optInt("errorCode", -1);
	}
}
