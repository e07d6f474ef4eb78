/*
 * Asks the current activity to remove its logo, which also tells the game; the answer is empty.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

/**
* 关闭logo
*/
public class CloseLogoListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		IxbetroHelper.getActivity().closeLogoView();
		return "";
	}

}
