/*
 * Opens the current activity's exit view; the game gets an empty answer.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

/**
* 退出游戏
*/
public class ExitListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		IxbetroHelper.getActivity().showExitView();
		return "";
	}

}
