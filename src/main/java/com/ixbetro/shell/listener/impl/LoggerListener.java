/*
 * Writes the game's message to the log under the tag Game; the answer is empty.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.utils.Log;

/**
* 游戏的日志
*/
public class LoggerListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		Log.i("Game", param);
		return "";
	}

}
