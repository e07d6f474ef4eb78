/*
 * Sends the login JSON back as a separate IdentityResult call to the game, so the direct answer is
 * always empty.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroCom;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.listener.ToCallGame;
import com.mofang.api.MofangAPI;

/**
* 获取登录账号, 未登录时为空对象
*/
public class GetIdentityListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		String identity = MofangAPI.getLoginDelegate().getIdentity();
		IxbetroCom.callGameFunction(ToCallGame.IdentityResult.getValue(), identity == null ? "{}" : identity);
		return "";
	}

}
