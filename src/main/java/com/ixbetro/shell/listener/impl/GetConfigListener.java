/*
 * Answers config lookups by key. Values set through putPushService are checked first, then "uuid",
 * then the stored Config strings, with "" when nothing matches.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.Config;
import com.ixbetro.shell.listener.IToCallListener;

import java.util.HashMap;
import java.util.Map;

/**
* 获取本地配置
*/
public class GetConfigListener implements IToCallListener
{
	private Map<String, String> eventArgs = new HashMap<String, String>(3);

	/**
	 * appId, userId and channelId answer "" until putPushService sets them, and never fall through
	 * to Config.
	 */
	public GetConfigListener()
	{
		eventArgs.put("appId", "");
		eventArgs.put("userId", "");
		eventArgs.put("channelId", "");
	}

	@Override
	public String toCall(String param)
	{
		return eventArgs.containsKey(param) ? eventArgs.get(param) : "uuid".equals(param) ? Config.instance().uuid
				: Config.instance().getString(param, "");
	}

	public void putPushService(String key, String value)
	{
		eventArgs.put(key, value);
	}
}
