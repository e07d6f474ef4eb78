/*
 * Answers with the finished update's path and version as a JSON string, such as
 * {"path":"…","version":"…"}.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroUpdate;
import com.ixbetro.shell.listener.IToCallListener;
import org.json.JSONObject;

/**
* 获取预下载包的信息, 没有时为空
*/
public class GetPreLoadDataListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		JSONObject data = IxbetroUpdate.getPreLoadData();
		return data == null ? "" : data.toString();
	}

}
