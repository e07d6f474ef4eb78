/*
 * Casts the Context to PayActivity to reach its payModel, so any other Context throws
 * ClassCastException.
 */
package com.unionpay.uppay.util;

import android.content.Context;

import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.model.PayModel;

// 支付工具
public class PayUtils
{
	// 取PayActivity中的全局数据
	public static PayModel getPayModel(Context context)
	{
		return ((PayActivity) context).payModel;
	}
}
