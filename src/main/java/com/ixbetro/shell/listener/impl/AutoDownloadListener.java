/*
 * Handles an automatic update request. It reports the update choice, then takes the primary and
 * backup download URLs from the JSON argument and fills in the channel and game keys. Both URLs go
 * to IxbetroUpdate.beginUpdate, and the download start step is recorded afterwards.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;
import com.ixbetro.components.stat.VersionUpdateStat;
import com.ixbetro.shell.Config;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.IxbetroUpdate;
import com.ixbetro.shell.listener.IToCallListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 自动下载更新包,并上报更新统计
*/
public class AutoDownloadListener implements IToCallListener
{

	@Override
	public String toCall(String urlJson)
	{
		{
			VersionUpdateStat.sendUpdateVersionToService(Config.instance().Service_Url, IxbetroHelper.getVersion(),
					Config.instance().uuid, Config.instance().Game_Key, Config.instance().QD_Key,IxbetroHelper.newVersion,1);

			// Both URLs start as the raw argument, so if parsing fails or "url" is missing, the
			// argument itself is used as the address.
			String url = urlJson;
			String backupUrl = urlJson;
			try
			{
				JSONObject jsonObject = new JSONObject(urlJson);
				url = jsonObject.getString("url");
				// Without a "backupUrl" key the primary URL serves as the backup too.
				backupUrl = jsonObject.optString("backupUrl", url);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		
			// Placeholders are filled in both URLs, e.g. "dl/{gameKey}/{channelKey}.apk" with
			// Game_Key "g1" and QD_Key "c2" becomes "dl/g1/c2.apk".
			IxbetroUpdate.beginUpdate(
					url.replace("{channelKey}", Config.instance().QD_Key)
							.replace("{gameKey}", Config.instance().Game_Key),
					backupUrl.replace("{channelKey}", Config.instance().QD_Key)
							.replace("{gameKey}", Config.instance().Game_Key));

			IxbetroHelper._statStepOfStartUp(StepStat.StepType.APKBeginDownload);

		}

		return "";
	}

}
