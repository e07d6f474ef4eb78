/*
 * Starts the channel login through the registered login handler; the answer is empty.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.listener.IToCallListener;
import com.mofang.api.MofangAPI;

/**
* 渠道登录
*/
public class SDKLoginListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		MofangAPI.getLoginHandler().login();
		return "";
	}

}
