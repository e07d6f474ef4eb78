/*
 * Adapts the shared push activity for one distribution channel: it passes a configured channel id
 * into SDK init, names its pay channel, puts a fixed product id on every charge, and closes the
 * activity when login reports result 2.
 */
package com.synodex.slg.tank;

import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;
import cn.kkk.commonsdk.entry.CommonSdkInitInfo;

import com.ixbetro.components.stat.StepStat;
import com.ixbetro.push.BasePushActivity;
import com.ixbetro.shell.Config;
import com.ixbetro.shell.IxbetroHelper;

public class Ixbetro_TalleTecActivity extends BasePushActivity
{
	// 推广渠道
	private final String fromId = Config.instance().getString("QD_Property2",
			"2570");

	@Override
	protected void extendsLoginFinish(int nLoginResult)
	{
		if (nLoginResult == 2)
		{
			IxbetroHelper.statStepOfStartUpSync(StepStat.StepType.ExitSDKLogin);
			finish();
		}
	}

	@Override
	protected void extendsInitInfo(CommonSdkInitInfo initInfo)
	{
		// Integer.valueOf throws NumberFormatException if the configured QD_Property2 value is not
		// an integer; when the key is absent the default 2570 is parsed.
		initInfo.setFromId3k(Integer.valueOf(fromId));
	}

	@Override
	protected String getPayChannelKey()
	{
		return "talletec";
	}

	@Override
	protected void extendsChargeInfo(CommonSdkChargeInfo chargeInfo, int money)
	{
		chargeInfo.setProductId("30000849331601");
	}

}
