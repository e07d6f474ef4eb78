/*
 * Hands the game's role JSON to the registered login handler's sendPlayerInfo; the answer is
 * empty.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.listener.IToCallListener;
import com.mofang.api.MofangAPI;

/**
* 上报角色数据, param 为角色json
*/
public class PlayerInfoListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		MofangAPI.getLoginHandler().sendPlayerInfo(param);
		return "";
	}

}
