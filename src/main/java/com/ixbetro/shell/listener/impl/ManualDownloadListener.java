/*
 * Handles a manual update request: it reports the choice, then opens the "url" field of the JSON
 * argument through a VIEW intent on the helper activity, with the {channelKey} and {gameKey}
 * placeholders filled in.
 */
package com.ixbetro.shell.listener.impl;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixbetro.components.stat.VersionUpdateStat;
import com.ixbetro.shell.Config;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

import org.json.JSONObject;

/**
* 用浏览器打开下载地址,并上报更新统计
*/
public class ManualDownloadListener implements IToCallListener
{
	@Override
	public String toCall(String urlJson)
	{
		// The report is sent before parsing, so it goes out even when the URL cannot be opened.
		VersionUpdateStat.sendUpdateVersionToService(Config.instance().Service_Url, IxbetroHelper.getVersion(),
				Config.instance().uuid, Config.instance().Game_Key, Config.instance().QD_Key,IxbetroHelper.newVersion,2);

		try
		{
			JSONObject jsonObject = new JSONObject(urlJson);
			String url = jsonObject.getString("url");
			Uri uri = Uri.parse(url.replace("{channelKey}", Config.instance().QD_Key).replace("{gameKey}",
					Config.instance().Game_Key));
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(uri);
			IxbetroHelper.getActivity().startActivity(intent);
		}
		catch (Exception e)
		{
			// Any failure, whether bad JSON, no "url" key or no app to take the intent, ends in
			// this toast.
			Toast.makeText(IxbetroHelper.getActivity(), "无法打开浏览器", Toast.LENGTH_LONG).show();
		}

		return "";
	}

}
