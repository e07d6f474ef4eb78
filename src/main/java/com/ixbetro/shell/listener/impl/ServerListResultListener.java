/*
 * Parses the game's server list and gives it to the login delegate for getSelectServerInfo.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.utils.Log;
import com.mofang.api.MofangAPI;

import org.json.JSONArray;
import org.json.JSONException;

/**
* 服务器列表, 检查版本时按服务器id取
*/
public class ServerListResultListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		try
		{
			MofangAPI.getLoginDelegate().setServerList(new JSONArray(param));
		}
		catch (JSONException e)
		{
			// Malformed JSON is only logged, and any earlier list stays in place.
			Log.e("ServerListResultListener", "json 格式有误      json:" + param, e);
		}
		return "";
	}

}
