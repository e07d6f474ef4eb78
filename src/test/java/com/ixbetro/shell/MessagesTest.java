/*
 * Exercises the shell's ToShell_ messages through ShellTestBase's send helper: config lookups,
 * version checks, manual and automatic downloads, web pages, step reports, version and network
 * status, logging and identity. Some answers come back as send's return value, and others as
 * JavaScript for the game, which js and gameMessage read. Background reports and downloads are
 * polled with await.
 */
package com.ixbetro.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mofang.api.MofangAPI;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MessagesTest extends ShellTestBase
{
	private Intent nextStarted()
	{
		// Takes the next intent the activity started off the queue, or null when there is none.
		return shadowOf(activity).getNextStartedActivity();
	}

	private String gameMessage() throws Exception
	{
		String script = js();
		// Reads the text between the first '(' and the last character as a JSON argument list and
		// returns the second argument. For a script f("ToGame_X","{}") the list is
		// ["ToGame_X","{}"] and the result is {}.
		return new JSONArray("[" + script.substring(script.indexOf('(') + 1, script.length() - 1) + "]").getString(1);
	}

	@Test
	public void getConfigAnswersTheUuidAndTheConfig()
	{
		assertEquals(Config.instance().uuid, send("ToShell_GetConfig", "uuid"));
		assertEquals("tank", send("ToShell_GetConfig", "Game_Key"));
		// Unknown config keys and unhandled messages both answer the empty string.
		assertEquals("", send("ToShell_GetConfig", "appId"));
		assertEquals("", send("ToShell_Unknown", "x"));
		assertEquals("", send("ToShell_CreateRole", "x"));
	}

	@Test
	public void versionCheckComparesTheSelectedServersVersionNumberByNumber() throws Exception
	{
		// Versions compare number by number, so 1.10 is newer than 1.9. Server 3 leads to the
		// update dialog, while server 4 matches the current 1.9 and ends the check.
		send("ToShell_ServerListResult", "[{\"id\":3,\"clientVer\":\"1.10\"},{\"id\":4,\"clientVer\":\"1.9\"}]");
		send("ToShell_LocalServerId", "3");
		assertTrue(js().contains("ToGame_ShowVersionUpdateDlg"));
		JSONObject dialog = new JSONObject(gameMessage());
		assertEquals("1.9", dialog.getString("curVersion"));
		assertEquals("1.10", dialog.getString("version"));
		await(() -> reported("step=APKVersionUpdate"));
		send("ToShell_LocalServerId", "4");
		assertTrue(js().contains("ToGame_EndCheckUpdate"));
		// No server with id 9 was in the list sent above.
		assertNull(MofangAPI.getLoginDelegate().getSelectServerInfo(9));
		// An empty id produces a toast instead of an answer.
		send("ToShell_LocalServerId", "");
		assertEquals("检查版本更新必须要有服务器id", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void manualDownloadOpensTheFilledUrlInTheBrowser() throws Exception
	{
		// {channelKey} and {gameKey} are filled in, which gives talletec and tank in the asserted
		// URL.
		send("ToShell_ManualDownload", "{\"url\":\"http://localhost/{channelKey}/{gameKey}.apk\"}");
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost/talletec/tank.apk", intent.getDataString());
		await(() -> reported("updateType=2"));
		// Text that is not JSON ends in a toast and opens no browser.
		send("ToShell_ManualDownload", "not json");
		assertEquals("无法打开浏览器", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void autoDownloadFallsBackToTheBackupUrlThenInstallsAndKeepsThePackage() throws Exception
	{
		// 20000 zero bytes; the file-length check at the end shows the whole body was saved.
		byte[] apk = new byte[20000];
		server.createContext("/tank.apk", exchange -> {
			exchange.sendResponseHeaders(200, apk.length);
			exchange.getResponseBody().write(apk);
			exchange.close();
		});
		// The server has no handler for /missing.apk, so the download must fall back to backupUrl.
		send("ToShell_AutoDownload", "{\"url\":\"" + url("/missing.apk") + "\",\"backupUrl\":\"" + url("/tank.apk") + "\"}");
		assertTrue(logged("ToGame_ShowDownloadDlg"));
		// The install starts on another thread, so the test polls until an activity start is
		// recorded.
		await(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(logged("ToGame_updateProgress 100"));
		assertTrue(reported("updateType=1") && reported("step=APKBeginDownload"));
		JSONObject preLoad = new JSONObject(send("ToShell_GetPreLoadData", ""));
		// GetPreLoadData points at the same file the install intent opens.
		assertEquals(install.getData().getPath(), preLoad.getString("path"));
		assertEquals(20000, new File(preLoad.getString("path")).length());
	}

	@Test
	public void autoDownloadTellsTheGameWhenBothUrlsFail() throws Exception
	{
		// Neither path has a handler, so both downloads fail.
		send("ToShell_AutoDownload", "{\"url\":\"" + url("/a.apk") + "\",\"backupUrl\":\"" + url("/b.apk") + "\"}");
		await(() -> logged("ToGame_DownloadError"));
	}

	@Test
	public void openWebViewShowsAssetsAndWebPages()
	{
		send("ToShell_OpenWebView", "assets/notice.html");
		Intent intent = nextStarted();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("file:///android_asset/notice.html", intent.getStringExtra("url"));
		// Builds the activity from the captured intent to check that its WebView really loads that
		// URL.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("file:///android_asset/notice.html", shadowOf(view).getLastLoadedUrl());
		send("ToShell_OpenWebView", "https://example.com/notice");
		assertEquals("https://example.com/notice", nextStarted().getStringExtra("url"));
	}

	@Test
	public void stepMessagesReportTheirSteps() throws Exception
	{
		// Each step is sent with an empty parameter and must appear in a report as step=<name>&.
		// The trailing & stops one name from matching a longer one.
		String[] steps = { "GetServerListFail", "ResoureListFail", "DownloadResError", "DownloadResMd5Error",
				"LoginGameServerError", "CloseGroupNotices" };
		for (String step : steps)
		{
			send("ToShell_" + step, "");
		}
		send("ToShell_PlayerStep", "enterCity");
		for (String step : steps)
		{
			// Reports go out in the background, so each one is awaited.
			await(() -> reported("step=" + step + "&"));
		}
		await(() -> reported("playerStep=enterCity&"));
	}

	@Test
	public void versionNetStatusAndLogger()
	{
		assertEquals("1.9", send("ToShell_GetVersion", ""));
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the default network info the answer is mobile.
		assertEquals("mobile", send("ToShell_NetStatus", ""));
		// Clearing the active network changes the answer to none.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertEquals("none", send("ToShell_NetStatus", ""));
		send("ToShell_Logger", "game says hi");
		assertTrue(logged("game says hi"));
	}

	@Test
	public void getIdentityAnswersTheLoggedInAccount() throws Exception
	{
		// Before login the identity is an empty object. After SdkLogin the same message answers
		// with the account that the login sent to the game.
		send("ToShell_GetIdentity", "");
		assertEquals("{}", gameMessage());
		send("ToShell_SdkLogin", "");
		String identity = gameMessage();
		send("ToShell_GetIdentity", "");
		assertTrue(js().contains("ToGame_IdentityResult"));
		assertEquals(identity, gameMessage());
	}
}
