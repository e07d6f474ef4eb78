/*
 * Hosts the game: a full-screen WebView loads the bundled index.html, with a progress spinner and
 * an optional logo stacked over it. The page calls the shell through the IxbetroCom object. This
 * activity is also the login and common delegate that MofangAPI reports to, and it keeps the login
 * identity and server list for later queries. Subclasses add their own start-up in onCreating and
 * their exit dialog in showExitView.
 */
package com.ixbetro.shell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixbetro.shell.listener.ToCallGame;
import com.ixbetro.shell.listener.ToCallShell;
import com.ixbetro.shell.listener.ToCallShellListenerRegister;
import com.ixbetro.shell.listener.impl.OpenWebViewListener;
import com.mofang.api.MofangAPI;
import com.synodex.slg.tank.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * 游戏宿主: the game runs in a WebView and talks to the shell through IxbetroCom.
 */
public abstract class BaseActivity extends Activity implements MofangAPI.LoginDelegate, MofangAPI.CommonDelegate
{
	/** 使用默认logo时不显示壳的logo */
	protected boolean isShowDefaultLogo = false;
	public String uId;
	public String serverId;
	public String identityId;
	protected boolean isOpenWeb = false;

	WebView webView;
	private FrameLayout rootView;
	private ProgressBar waitView;
	private ImageView logoView;
	private String identity;
	private JSONArray serverList;

	public static Context getContext()
	{
		return IxbetroHelper.getActivity();
	}

	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set first, so calls to the game made during start-up can find this activity.
		IxbetroHelper.setActivity(this);
		rootView = new FrameLayout(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// Added before loadUrl, so the page already sees IxbetroCom when its scripts run.
		webView.addJavascriptInterface(new IxbetroCom(), "IxbetroCom");
		rootView.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		waitView = new ProgressBar(this);
		rootView.addView(waitView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setContentView(rootView);

		MofangAPI.setLoginDelegate(this);
		MofangAPI.setCommonDelegate(this);
		// This listener takes the activity, so it is registered here with this instance.
		ToCallShellListenerRegister.registerToCallShell(ToCallShell.OpenWebView, new OpenWebViewListener(this));
		webView.loadUrl("file:///android_asset/index.html");
		// Subclass hook, run after the page has started loading.
		onCreating(savedInstanceState);
	}

	protected void onCreating(Bundle savedInstanceState)
	{
	}

	/** 显示logo, until the game sends ToShell_ToCloseLogo. */
	protected void _showLogoView()
	{
		if (logoView == null)
		{
			logoView = new ImageView(this);
			logoView.setImageResource(R.drawable.ixbetro_logo);
			logoView.setBackgroundColor(0xFFFFFFFF);
			// Added last, so it covers the WebView and the spinner; a second call adds nothing.
			rootView.addView(logoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	public void closeLogoView()
	{
		// Calls may arrive on the JavaScript bridge thread, so the view change is posted to the UI
		// thread.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (logoView != null)
				{
					rootView.removeView(logoView);
					logoView = null;
				}
				// The game is told even when no logo was shown.
				IxbetroCom.callGameFunction(ToCallGame.LogoClosed.getValue(), "");
			}
		});
	}

	/** 退出游戏 */
	public abstract void showExitView();

	public void setOpenWeb(boolean openWeb)
	{
		isOpenWeb = openWeb;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showExitView();
			// The key is consumed, so Back does not finish the activity here.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void login(Map<String, String> params)
	{
		// For example, the map {token=x} becomes {"token":"x"}, which is kept for getIdentity and
		// sent with LoginSuccess.
		identity = new JSONObject(params).toString();
		IxbetroCom.callGameFunction(ToCallGame.LoginSuccess.getValue(), identity);
	}

	@Override
	public String getIdentity()
	{
		return identity;
	}

	@Override
	public void setServerList(JSONArray servers)
	{
		serverList = servers;
	}

	@Override
	public JSONObject getSelectServerInfo(int id)
	{
		// Returns the first entry whose id equals the requested one, and entries without an id
		// read as -1. It returns null when no list was set or none matches.
		for (int i = 0; serverList != null && i < serverList.length(); i++)
		{
			JSONObject server = serverList.optJSONObject(i);
			if (server != null && server.optInt("id", -1) == id)
			{
				return server;
			}
		}
		return null;
	}

	@Override
	public void hideWaitView()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				waitView.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void showToast(final String msg, final int duration)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(BaseActivity.this, msg, duration).show();
			}
		});
	}
}
