/*
 * Logs out of the channel through the registered login handler; the game gets an empty answer.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.listener.IToCallListener;
import com.mofang.api.MofangAPI;

/**
* 切换账号: 先登出渠道账号
*/
public class ChangeAccountListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		MofangAPI.getLoginHandler().logout();
		return "";
	}

}
