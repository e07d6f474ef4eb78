/*
 * Queues a playerStep report with the game's step text, without waiting; the answer is empty.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;
import com.ixbetro.shell.listener.IToCallListener;

/**
* 上报角色在游戏中的进度, param 为步骤
*/
public class PlayerStepListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		StepStat.statPlayerStep(param);
		return "";
	}

}
