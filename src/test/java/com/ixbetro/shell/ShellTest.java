/*
 * Drives the launcher activity that ShellTestBase sets up. Each test either sends a game message
 * with send or fires a callback on the object that sdk() takes from CommonSdkManger. It then
 * checks the SDK's log lines, the last script the WebView evaluated, the stat reports, the view
 * tree, or whether the activity is finishing. CommonSdkManger answers through its callback by
 * posting to the main looper, so a test sees an answer only after send or idle has run that
 * looper. IxbetroHelper.isChangeAccount is static and shared, and startApp resets it before each
 * test.
 */
package com.ixbetro.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.kkk.commonsdk.CommonSdkManger;
import cn.kkk.commonsdk.api.CommonSdkCallBack;
import cn.kkk.commonsdk.entry.CommonSdkInitInfo;

import com.ixbetro.shell.kkk.TalletecLoginHandler;
import com.ixbetro.shell.kkk.TalletecPayHandler;
import com.mofang.api.MofangAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShellTest extends ShellTestBase
{
	/**
	 * Returns the layout the activity set, which is the first child of the content frame; tests
	 * read its last child to tell whether the logo image is still on top.
	 */
	private ViewGroup root()
	{
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startInitsTheSdkAndShowsTheLogoUntilTheGameClosesIt()
	{
		// logged matches a substring of any log message so far, so these checks ignore order; both
		// lines come from CommonSdkManger's Log.i calls during application and activity start.
		assertTrue(logged("initPluginInAppcation") && logged("initGamesApi com.ixbetro.shell.GameApplication"));
		assertTrue(MofangAPI.getLoginHandler() instanceof TalletecLoginHandler);
		assertTrue(MofangAPI.getPayHandler() instanceof TalletecPayHandler);
		// getPlatformChanleId returns the fromId3k passed to initCommonSdk, so this checks the
		// value the activity put into its init info.
		assertEquals(2570, CommonSdkManger.getInstance().getPlatformChanleId(activity));
		assertEquals("file:///android_asset/index.html", shadowOf(web()).getLastLoadedUrl());
		assertTrue(root().getChildAt(root().getChildCount() - 1) instanceof ImageView);
		send("ToShell_ToCloseLogo", "");
		assertFalse(root().getChildAt(root().getChildCount() - 1) instanceof ImageView);
		// js() keeps only the latest evaluated script, so ToGame_LogoClosed must be the last
		// message sent after the close.
		assertTrue(js().contains("ToGame_LogoClosed"));
	}

	@Test
	public void loginTellsTheGameAndKeepsTheUser() throws Exception
	{
		// CommonSdkManger.login posts loginOnFinish with state 0 and JSON holding userId, userName
		// and timestamp; send idles the looper so that answer has been handled.
		send("ToShell_SdkLogin", "");
		assertTrue(js().startsWith("callGameFunction(\"ToGame_LoginSuccess\""));
		// The identity is expected to be rebuilt by the shell: it holds tstamp rather than the
		// SDK's timestamp key, carries an empty sign, and uses the activity's uId as userId.
		JSONObject login = new JSONObject(MofangAPI.getLoginDelegate().getIdentity());
		assertEquals(activity.uId, login.getString("userId"));
		assertTrue(login.has("userName") && login.has("tstamp") && login.getString("sign").isEmpty());
		assertEquals(View.GONE, root().getChildAt(1).getVisibility());
	}

	@Test
	public void aBrokenLoginShowsAToastAndLeavingTheLoginClosesTheGame() throws Exception
	{
		// State 0 but JSON with only a userId is expected to count as a failed login: a toast
		// appears and the activity stays open. idle runs anything the callback posted before the
		// toast is read.
		sdk().loginOnFinish("{\"userId\":\"u1\"}", 0);
		idle();
		assertEquals("登录失败，请重试！", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// State 2 is expected to send a report containing step=ExitSDKLogin to the local stat
		// server and then finish the activity.
		sdk().loginOnFinish("", 2);
		assertTrue(reported("step=ExitSDKLogin"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void changeAccountLogsOutAndTellsTheGame()
	{
		// The change-account message is expected to set the static flag, call the SDK's logout and
		// tell the game with ToGame_ChangeAccount.
		send("ToShell_ChangeAccount", "");
		assertTrue(IxbetroHelper.isChangeAccount);
		assertTrue(logged("logout") && js().contains("ToGame_ChangeAccount"));
	}

	@Test
	public void reloginStartsOneSwitchThatTheNextLoginEnds()
	{
		CommonSdkCallBack sdk = sdk();
		// States 2 and 4 leave the flag unset; only state 0 sets it.
		sdk.ReloginOnFinish("", 2);
		assertFalse(IxbetroHelper.isChangeAccount);
		sdk.ReloginOnFinish("", 4);
		sdk.ReloginOnFinish("", 0);
		assertTrue(IxbetroHelper.isChangeAccount);
		// This counts log messages rather than scripts, so it relies on the shell logging each
		// message it sends to the game. A count of 1 shows that states 2 and 4 sent nothing.
		assertEquals(1, org.robolectric.shadows.ShadowLog.getLogs().stream().filter(item -> item.msg.contains("ToGame_ChangeAccount")).count());
		send("ToShell_SdkLogin", "");
		assertFalse(IxbetroHelper.isChangeAccount);
	}

	@Test
	public void channel25KeepsTheAccountOnLogout()
	{
		// Re-initialising the singleton replaces both its stored callback and its fromId3k; with
		// 25, the change-account message is expected to leave the flag unset.
		CommonSdkInitInfo info = new CommonSdkInitInfo();
		info.setFromId3k(25);
		CommonSdkManger.getInstance().initCommonSdk(activity, info, sdk());
		send("ToShell_ChangeAccount", "");
		assertFalse(IxbetroHelper.isChangeAccount);
	}

	@Test
	public void backKeyAndExitMessageCloseTheGameOnlyWhenConfirmed()
	{
		// A state other than 0 from the exit view must not close the game.
		sdk().exitViewOnFinish("", 1);
		assertFalse(activity.isFinishing());
		// The back key is expected to call ShowExitView, whose posted answer has state 0; idle
		// delivers it, and the activity finishes.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(activity.isFinishing());
		assertTrue(logged("ShowExitView"));
	}

	@Test
	public void exitMessageShowsTheExitView()
	{
		// send idles the looper, so ShowExitView's posted answer with state 0 has already arrived.
		send("ToShell_Exit", "");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void goldGoesToTheSdk()
	{
		// The message parameter is a string; the SDK is expected to receive it as the int 120.
		send("ToShell_ConsumeGold", "120");
		assertTrue(logged("setGolds 120"));
	}

	@Test
	public void payChargesTheOrderForTheRoleAndStaysUnpaid()
	{
		// Logging in first fills activity.uId, and PlayerInfo supplies serverId and roleId; the
		// charge needs all three.
		send("ToShell_SdkLogin", "");
		send("ToShell_PlayerInfo", "{\"serverId\":\"3\",\"roleId\":\"r9\"}");
		send("ToShell_Pay", "{\"money\":6,\"orderId\":\"o1\",\"productName\":\"60金币\"}");
		// The expected text follows CommonSdkChargeInfo.toString field by field;
		// CommonSdkManger.charge answers "unpaid" with state 1.
		assertTrue(logged("charge amount=6 orderId=o1 productName=60金币 productId=30000849331601 uid=" + activity.uId
				+ " serverId=3 roleId=r9 channelKey=talletec"));
	}

	@Test
	public void roleDataGoesToTheSdk()
	{
		// PlayerInfo is expected to keep serverId and roleId on the activity (the latter as
		// identityId) and forward all five fields, which are logged in
		// CommonSdkExtendData.toString order.
		send("ToShell_PlayerInfo", "{\"serverId\":\"3\",\"serverName\":\"s3\",\"roleId\":\"r9\",\"roleName\":\"n\",\"roleLevel\":\"7\"}");
		assertEquals("3", activity.serverId);
		assertEquals("r9", activity.identityId);
		assertTrue(logged("sendExtendData serverId=3 serverName=s3 roleId=r9 roleName=n roleLevel=7"));
	}

	@Test
	public void lifecycleReachesTheSdk()
	{
		// Pausing is expected to hide the flow view (false); resuming shows it again (true).
		controller.pause();
		assertTrue(logged("controlFlowView false"));
		// The chain drives the lifecycle in order. The activity result below, with request code 7
		// and result code 5, is expected to reach the SDK as "onActivityResult 7 5".
		controller.resume().windowFocusChanged(true).newIntent(new Intent()).pause().stop();
		activity.startActivityForResult(new Intent(), 7);
		shadowOf(activity).receiveResult(new Intent(), 5, null);
		for (String call : new String[] { "controlFlowView true", "onWindowFocusChange", "onNewIntent", "onStop",
				"onActivityResult 7 5" })
		{
			// The call text is the assertion message, so a failure names the SDK call that was
			// never logged.
			assertTrue(call, logged(call));
		}
	}
}
