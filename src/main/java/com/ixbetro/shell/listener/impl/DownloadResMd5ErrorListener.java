/*
 * Queues a DownloadResMd5Error start-up report without waiting for it and answers the game with an
 * empty string.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

/**
* 资源md5校验失败, 上报启动步骤
*/
public class DownloadResMd5ErrorListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		IxbetroHelper._statStepOfStartUp(StepStat.StepType.DownloadResMd5Error);
		return "";
	}

}
