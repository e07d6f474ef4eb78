/*
 * Turns the game's order JSON into the SDK's charge info, then opens the SDK charge. It adds the
 * account uid, the server and role held on the activity, and the activity's pay channel key.
 */
package com.ixbetro.shell.kkk;

import cn.kkk.commonsdk.CommonSdkManger;
import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;

import com.ixbetro.shell.utils.Log;
import com.mofang.api.MofangAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道支付: the game's order, with the account and role, handed to the SDK's charge view.
 */
public class TalletecPayHandler implements MofangAPI.PayHandler
{
	private final TalletecBaseActivity activity;

	public TalletecPayHandler(TalletecBaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void pay(String orderJson)
	{
		try
		{
			JSONObject order = new JSONObject(orderJson);
			// money and orderId are required and productName is optional; a missing required field
			// means no charge is started.
			int money = order.getInt("money");
			CommonSdkChargeInfo info = new CommonSdkChargeInfo();
			info.setAmount(money);
			info.setOrderId(order.getString("orderId"));
			info.setProductName(order.optString("productName"));
			info.setUid(activity.getUid());
			info.setServerId(activity.serverId);
			info.setRoleId(activity.identityId);
			info.setChannelKey(activity.getPayChannelKey());
			// Runs before charge, so the activity can still change the info.
			activity.extendsChargeInfo(info, money);
			CommonSdkManger.getInstance().charge(activity, info);
		}
		catch (JSONException e)
		{
			Log.e("TalletecPayHandler", "订单有误 json:" + orderJson, e);
		}
	}
}
