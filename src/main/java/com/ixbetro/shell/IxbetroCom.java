/*
 * Carries calls both ways between the page and the shell. callShellFunction finds the listener for
 * a name and returns its answer to the page. callGameFunction runs the page's callGameFunction
 * with a name and a string.
 */
package com.ixbetro.shell;

import android.webkit.JavascriptInterface;

import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.listener.ToCallShell;
import com.ixbetro.shell.listener.ToCallShellListenerRegister;
import com.ixbetro.shell.utils.Log;

import org.json.JSONObject;

/**
 * 游戏与壳的桥: the game calls callShellFunction through the WebView's JavaScript interface, and the
 * shell answers with the game's own callGameFunction.
 */
public class IxbetroCom
{
	private static final String TAG = "IxbetroCom";

	public static void callGameFunction(String name, String param)
	{
		Log.i(TAG, "callGameFunction " + name + " " + param);
		final BaseActivity activity = IxbetroHelper.getActivity();
		if (activity == null)
		{
			return;
		}
		// quote escapes quotes and backslashes, so any param reaches the page as one string
		// argument.
		final String script = "callGameFunction(" + JSONObject.quote(name) + "," + JSONObject.quote(param) + ")";
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				activity.webView.evaluateJavascript(script, null);
			}
		});
	}

	@JavascriptInterface
	public String callShellFunction(String name, String param)
	{
		Log.i(TAG, "callShellFunction " + name + " " + param);
		ToCallShell type = ToCallShell.getCallType(name);
		IToCallListener listener = type == null ? null : ToCallShellListenerRegister.getListener(type);
		// When no type or no listener is found, the page gets an empty string.
		return listener == null ? "" : listener.toCall(param);
	}
}
