// Stand-in for the channel SDK (a sign-in and billing service that can't be had here). It writes
// each call to the log and answers through the callback from initCommonSdk, on the main thread:
// init succeeds, login signs in a guest, logout and the exit view answer 0, a charge is unpaid.
package cn.kkk.commonsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.kkk.commonsdk.api.CommonSdkCallBack;
import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;
import cn.kkk.commonsdk.entry.CommonSdkExtendData;
import cn.kkk.commonsdk.entry.CommonSdkInitInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class CommonSdkManger
{
	private static final String TAG = "CommonSdk";
	private static final CommonSdkManger instance = new CommonSdkManger();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final String guestId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
	private CommonSdkCallBack callBack;
	private int fromId3k;

	public static CommonSdkManger getInstance()
	{
		return instance;
	}

	private void answer(Runnable r)
	{
		mainHandler.post(r);
	}

	public void initPluginInAppcation(Context base)
	{
		Log.i(TAG, "initPluginInAppcation " + base);
	}

	public void initGamesApi(Application app)
	{
		Log.i(TAG, "initGamesApi " + app.getClass().getName());
	}

	public void setDebug(boolean debug)
	{
		Log.i(TAG, "setDebug " + debug);
	}

	public void initCommonSdk(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack)
	{
		Log.i(TAG, "initCommonSdk " + info);
		this.callBack = callBack;
		fromId3k = info.getFromId3k();
		answer(() -> callBack.initOnFinish("init success", 0));
	}

	public int getPlatformChanleId(Context context)
	{
		return fromId3k;
	}

	public void login(Activity activity)
	{
		Log.i(TAG, "login");
		final String json;
		try
		{
			json = new JSONObject().put("userId", guestId).put("userName", "guest_" + guestId.substring(0, 6))
					.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).toString();
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
		answer(() -> callBack.loginOnFinish(json, 0));
	}

	public void logout(Activity activity)
	{
		Log.i(TAG, "logout");
		answer(() -> callBack.logoutOnFinish("logout success", 0));
	}

	public void charge(Activity activity, CommonSdkChargeInfo info)
	{
		Log.i(TAG, "charge " + info);
		answer(() -> callBack.chargeOnFinish("unpaid", 1));
	}

	public void sendExtendData(Activity activity, CommonSdkExtendData data)
	{
		Log.i(TAG, "sendExtendData " + data);
	}

	public void setGolds(int golds)
	{
		Log.i(TAG, "setGolds " + golds);
	}

	public void ShowExitView(Activity activity)
	{
		Log.i(TAG, "ShowExitView");
		answer(() -> callBack.exitViewOnFinish("exit", 0));
	}

	public void controlFlowView(Activity activity, boolean show)
	{
		Log.i(TAG, "controlFlowView " + show);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void onNewIntent(Intent intent)
	{
		Log.i(TAG, "onNewIntent " + intent);
	}

	public void onWindowFocusChange()
	{
		Log.i(TAG, "onWindowFocusChange");
	}

	public void onStop()
	{
		Log.i(TAG, "onStop");
	}

	public void DoRelease(Activity activity)
	{
		Log.i(TAG, "DoRelease");
	}
}
