/*
 * Answers the game with the kind of the active network.
 */
package com.ixbetro.shell.listener.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

/**
* 网络状态: wifi, mobile 或 none
*/
public class NetStatusListener implements IToCallListener
{
	@Override
	public String toCall(String param)
	{
		ConnectivityManager manager = (ConnectivityManager) IxbetroHelper.getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network, or one not yet connected, counts as none.
		if (info == null || !info.isConnected())
		{
			return "none";
		}
		// Any connected type other than Wi-Fi, such as Ethernet, reads as mobile.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
	}

}
