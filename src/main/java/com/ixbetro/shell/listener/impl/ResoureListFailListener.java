/*
 * Queues a ResoureListFail start-up report without waiting for it and answers the game with an
 * empty string.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

/**
* 获取资源列表失败, 上报启动步骤
*/
public class ResoureListFailListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		IxbetroHelper._statStepOfStartUp(StepStat.StepType.ResoureListFail);
		return "";
	}

}
