/*
 * Hands the game's order JSON to the registered pay handler; the answer is empty.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.listener.IToCallListener;
import com.mofang.api.MofangAPI;

/**
* 支付, param 为游戏的订单json
*/
public class PayListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		MofangAPI.getPayHandler().pay(param);
		return "";
	}

}
