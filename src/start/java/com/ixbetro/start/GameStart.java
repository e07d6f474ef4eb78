package com.ixbetro.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixbetro.shell.IxbetroCom;
import com.synodex.slg.tank.Ixbetro_TalleTecActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the host's part, as Android would do it under Robolectric (GameApplication from the
 * manifest, then the launcher activity), and the game's part from the file named by -Dgame: each
 * line "ToShell_Name param" goes through the WebView's JavaScript interface, as the game's calls do.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart
{
	@Test
	public void start() throws Exception
	{
		// Logs written before the stream is set are printed first.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
		{
			System.out.println(item.tag + ": " + item.msg);
		}
		ShadowLog.stream = System.out;
		Ixbetro_TalleTecActivity activity = Robolectric.buildActivity(Ixbetro_TalleTecActivity.class).create()
				.start().resume().visible().get();
		// Runs posted main-thread work so the WebView exists before the search.
		shadowOf(Looper.getMainLooper()).idle();
		WebView webView = findWebView(activity.getWindow().getDecorView());
		IxbetroCom bridge = (IxbetroCom) shadowOf(webView).getJavascriptInterface("IxbetroCom");
		String game = System.getProperty("game");
		// Without -Dgame no lines are sent, and only startup runs.
		for (String line : game == null ? new String[0] : Files.readAllLines(Paths.get(game)).toArray(new String[0]))
		{
			if (line.trim().isEmpty())
			{
				continue;
			}
			// Limit 2 keeps the rest of the line, spaces included, as one parameter. A line with
			// no space sends an empty parameter.
			String[] message = line.trim().split(" ", 2);
			System.out.println("game -> " + line.trim());
			String reply = bridge.callShellFunction(message[0], message.length > 1 ? message[1] : "");
			System.out.println("shell <- \"" + reply + "\"");
			// Runs UI work posted by this call before the next line is sent.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// 等待后台上报与下载
		Thread.sleep(1500);
		// Delivers work posted back to the main thread during the wait.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static WebView findWebView(View view)
	{
		if (view instanceof WebView)
		{
			return (WebView) view;
		}
		// Searches depth first, and the first WebView in child order wins. No WebView gives null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			WebView found = findWebView(((ViewGroup) view).getChildAt(i));
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}
}
