/*
 * Answers with the app's versionName, or with an empty string when the package info is not found.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

/**
* 获取版本号
*/
public class GetVersionListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		return IxbetroHelper.getVersion();
	}

}
