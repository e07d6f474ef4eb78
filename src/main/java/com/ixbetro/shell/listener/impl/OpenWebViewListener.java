/*
 * Turns a web URL or local path into a loadable address and opens it in WebViewActivity. The
 * owning activity's open-web flag is set around the launch.
 */
package com.ixbetro.shell.listener.impl;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.ixbetro.shell.BaseActivity;
import com.ixbetro.shell.WebViewActivity;
import com.ixbetro.shell.listener.IToCallListener;

/**
 * 打开webview
 */
public class OpenWebViewListener implements IToCallListener
{

	private BaseActivity context;
	
	public OpenWebViewListener(BaseActivity context)
	{
		this.context = context;
	}

	@Override
	@SuppressLint("SdCardPath")
	public String toCall(String url)
	{
		// An "http:" or "https:" URL passes through unchanged; anything else is a local file path.
		if (!url.startsWith("http:") && !url.startsWith("https:"))
		{
			if (url.startsWith("assets"))
			{
				url = "file:///android_asset/" + url.substring(url.indexOf("/") + 1);
			}
			else if (url.contains(context.getPackageName()))
			{
				url = "file:///sdcard/" + url.substring(url.indexOf(context.getPackageName()));
			}
			else
			{
				url = "file:///android_asset/" + url;
			}
		}
        context.setOpenWeb(true);
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
        context.setOpenWeb(false);
		return "";
	}

}
