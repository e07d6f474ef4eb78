/*
 * Reports a version update to the given stat URL through StepStat.send, with the old and new
 * version, the install ids and the update type as query parameters.
 */
package com.ixbetro.components.stat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 版本更新统计: type 1 is the automatic download, 2 the browser.
 */
public class VersionUpdateStat
{
	public static void sendUpdateVersionToService(String url, String version, String uuid, String gameKey,
			String qdKey, String newVersion, int type)
	{
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("version", version);
		params.put("uuid", uuid);
		params.put("gameKey", gameKey);
		params.put("qdKey", qdKey);
		params.put("newVersion", newVersion);
		params.put("updateType", String.valueOf(type));
		// The returned Future is dropped, so the caller does not wait.
		StepStat.send(url, params);
	}
}
