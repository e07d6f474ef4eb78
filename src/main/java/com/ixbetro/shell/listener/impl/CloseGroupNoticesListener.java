/*
 * Queues a CloseGroupNotices start-up report without waiting for it and answers the game with an
 * empty string.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

/**
* 关闭公告, 上报启动步骤
*/
public class CloseGroupNoticesListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		IxbetroHelper._statStepOfStartUp(StepStat.StepType.CloseGroupNotices);
		return "";
	}

}
