/*
 * Forwards the game's login and logout to the channel SDK. It turns the game's role JSON into the
 * SDK's extended data after storing the server and role ids on the activity.
 */
package com.ixbetro.shell.kkk;

import cn.kkk.commonsdk.CommonSdkManger;
import cn.kkk.commonsdk.entry.CommonSdkExtendData;

import com.ixbetro.shell.utils.Log;
import com.mofang.api.MofangAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道登录: the game's login, account switch and role data, handed to the SDK.
 */
public class TalletecLoginHandler implements MofangAPI.LoginHandler
{
	private final TalletecBaseActivity activity;

	public TalletecLoginHandler(TalletecBaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void login()
	{
		CommonSdkManger.getInstance().login(activity);
	}

	@Override
	public void logout()
	{
		CommonSdkManger.getInstance().logout(activity);
	}

	@Override
	public void sendPlayerInfo(String roleJson)
	{
		try
		{
			JSONObject role = new JSONObject(roleJson);
			// serverId and roleId are required, and without either the JSONException skips the
			// whole report; the name and level fields default to empty strings.
			activity.setServerId(role.getString("serverId"));
			activity.setIdentityId(role.getString("roleId"));
			CommonSdkExtendData data = new CommonSdkExtendData();
			data.setServerId(activity.serverId);
			data.setServerName(role.optString("serverName"));
			data.setRoleId(activity.identityId);
			data.setRoleName(role.optString("roleName"));
			data.setRoleLevel(role.optString("roleLevel"));
			// The activity sees the data before the SDK does, so any changes it makes are sent
			// too.
			activity.extendsSendDataTo3K(data);
			CommonSdkManger.getInstance().sendExtendData(activity, data);
		}
		catch (JSONException e)
		{
			Log.e("TalletecLoginHandler", "角色数据有误 json:" + roleJson, e);
		}
	}
}
