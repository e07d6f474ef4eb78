/*
 * Builds the fixture for the shell tests. First, an HTTP server on a free local port records each
 * stat report as a decoded query string. Then Robolectric sets up the launcher activity, and its
 * stat URL is pointed at that server. Helpers call the game bridge the way page script would,
 * through the "IxbetroCom" interface registered on the WebView. Other helpers read the log, the
 * reports and the last script evaluated. SDK answers and UI work are posted to the paused main
 * looper, which runs them only when idled, so startApp and send both idle it.
 */
package com.ixbetro.shell;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import cn.kkk.commonsdk.CommonSdkManger;
import cn.kkk.commonsdk.api.CommonSdkCallBack;

import com.sun.net.httpserver.HttpServer;
import com.synodex.slg.tank.Ixbetro_TalleTecActivity;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Starts the launcher activity as the app does; the game's calls go through its JavaScript interface. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShellTestBase
{
	protected ActivityController<Ixbetro_TalleTecActivity> controller;
	protected Ixbetro_TalleTecActivity activity;
	/** What the stat service received, and files that it serves. */
	protected final List<String> reports = new CopyOnWriteArrayList<String>();
	protected HttpServer server;

	@Before
	public void startApp() throws Exception
	{
		// The flag is static, so its value would otherwise carry over from an earlier test.
		IxbetroHelper.isChangeAccount = false;
		// Port 0 lets the system choose a free port; url() reads the chosen port back.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/stat", exchange -> {
			// The query is decoded, so tests can match plain text such as step=ExitSDKLogin.
			reports.add(URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8));
			// A length of -1 sends the 200 reply with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		controller = Robolectric.buildActivity(Ixbetro_TalleTecActivity.class).setup();
		activity = controller.get();
		// The URL is set only after setup, so reports the activity sends while starting do not
		// reach this server.
		Config.instance().Service_Url = url("/stat");
		// Runs work posted during setup, such as the SDK's initOnFinish answer.
		idle();
	}

	@After
	public void stopServer()
	{
		server.stop(0);
	}

	protected String url(String path)
	{
		return "http://localhost:" + server.getAddress().getPort() + path;
	}

	protected WebView web()
	{
		return ((BaseActivity) activity).webView;
	}

	protected String send(String name, String param)
	{
		// The interface object is called directly on the test thread, as page script would call
		// it.
		String reply = ((IxbetroCom) shadowOf(web()).getJavascriptInterface("IxbetroCom"))
				.callShellFunction(name, param);
		idle();
		return reply;
	}

	protected static void idle()
	{
		// Runs every task queued on the main looper, including tasks those tasks post.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The last message that the game got. */
	protected String js()
	{
		return shadowOf(web()).getLastEvaluatedJavascript();
	}

	protected static boolean logged(String text)
	{
		// ShadowLog holds every message logged during the test, so a line seen once stays matched.
		return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
	}

	protected boolean reported(String text)
	{
		return reports.stream().anyMatch(report -> report.contains(text));
	}

	protected static void await(BooleanSupplier condition) throws InterruptedException
	{
		// Polls up to 100 times, 50 ms apart (about 5 s), idling the looper each time, then fails
		// if the condition still does not hold.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
		{
			Thread.sleep(50);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	protected static CommonSdkCallBack sdk()
	{
		// Reads the private callBack field of the SDK singleton, which holds whatever the activity
		// passed to initCommonSdk, so tests can fire SDK answers directly.
		return ReflectionHelpers.getField(CommonSdkManger.getInstance(), "callBack");
	}
}
