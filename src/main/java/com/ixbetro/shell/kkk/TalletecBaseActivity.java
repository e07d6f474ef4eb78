/*
 * Abstract game activity that ties the CommonSdk channel SDK to the Mofang API and to the shell's
 * message listeners. onCreate sets the Mofang login and pay handlers, registers the ConsumeGold
 * listener, fills in init settings that subclasses may change in extendsInitInfo, and starts the
 * SDK with one callback. That callback turns an SDK login into a Mofang login, switches accounts
 * on logout or relogin, and closes the activity when the exit view confirms. Lifecycle events are
 * forwarded to the SDK after the superclass call.
 */
package com.ixbetro.shell.kkk;

import android.content.Intent;
import android.os.Bundle;

import cn.kkk.commonsdk.CommonSdkManger;
import cn.kkk.commonsdk.api.CommonSdkCallBack;
import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;
import cn.kkk.commonsdk.entry.CommonSdkExtendData;
import cn.kkk.commonsdk.entry.CommonSdkInitInfo;

import com.ixbetro.shell.BaseActivity;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.listener.ToCallShell;
import com.ixbetro.shell.listener.ToCallShellListenerRegister;
import com.ixbetro.shell.utils.Log;
import com.mofang.api.MofangAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TalletecBaseActivity extends BaseActivity {

	@Override
	protected void onCreating(Bundle savedInstanceState) {
		super.onCreating(savedInstanceState);
		// pushMsg is an empty hook here, run right after the superclass onCreating.
		pushMsg();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 注册魔方支付、登录事件
		MofangAPI.setLoginHandler(new TalletecLoginHandler(this));
		MofangAPI.setPayHandler(new TalletecPayHandler(this));

		// 注册游戏调用Shell事件
		ToCallShellListenerRegister.registerToCallShell(ToCallShell.ConsumeGold, new ConsumeGoldListener());
		// 设置初始化数据参数
		CommonSdkInitInfo initinfo = new CommonSdkInitInfo();
		// These defaults are handed to extendsInitInfo before initCommonSdk, so any values a
		// subclass sets there take their place.
		initinfo.setLandScape(false); // 是否为横屏, 需要与游戏方制定的游戏屏幕方向一致 true为横屏，false为竖屏


		initinfo.setLocation(1); // 悬浮点在屏幕的位置(1.左上角,2.右上角)
		initinfo.setProductName("金币"); // 商品名称
		initinfo.setRate(10); // 请输入整数，代表 X 元宝 :1元
								// 例： setRate(1000) 1000元宝 : 1元
		initinfo.setDebug(false); // debug 模式 true : 测试环境 false : 生产环境
								// SDK 发布版本时请设置为false
		extendsInitInfo(initinfo);
		// 发布版本时，请关闭调试模式
		CommonSdkManger.getInstance().setDebug(false);


		// 初始化KKK
		CommonSdkManger.getInstance().initCommonSdk(this, initinfo, new CommonSdkCallBack() {
			public void loginOnFinish(String jsonObject, int loginState) {
				switch (loginState) {
				case 0:
					// 0 为登陆成功状态
					String userId = null;
					String userName = null;
					String sign = "";
					String tstamp = null;

					// getString throws when a key is missing, so JSON that lacks userName or
					// timestamp skips the Mofang login and shows the retry toast, though setUserId
					// may already have stored the userId.
					try {
						JSONObject jobj = new JSONObject(jsonObject);
						userId = jobj.getString("userId");
						setUserId(userId);
						userName = jobj.getString("userName");
						tstamp = jobj.getString("timestamp");
						// 获得魔方onLogin的第一个参数设置
						Map<String, String> loginParamsMap = new HashMap<String, String>();
						loginParamsMap.put("userId", userId);
						loginParamsMap.put("userName", userName);
						loginParamsMap.put("sign", sign);
						loginParamsMap.put("tstamp", tstamp);
						MofangAPI.getLoginDelegate()
								.login(loginParamsMap);
						MofangAPI.getCommonDelegate().hideWaitView();
					} catch (JSONException e) {
						e.printStackTrace();
						Log.e("TalletecBaseActivity", e.getMessage());
						MofangAPI.getCommonDelegate().showToast("登录失败，请重试！", 0);
					}
					// Cleared for state 0 even when parsing failed, which lets ReloginOnFinish
					// react to relogin states again.
					if (IxbetroHelper.isChangeAccount) {
						IxbetroHelper.isChangeAccount = false;
					}
					break;
				default:
					break;
				}
				// Runs for every login state, whether or not it succeeded.
				TalletecBaseActivity.this.extendsLoginFinish(loginState);
			}

			public void logoutOnFinish(String msg, int state) {
				if (0 == state) {
					// 点击账号中心的退出按钮时切换账号（渠道 25 除外）
					if (CommonSdkManger.getInstance().getPlatformChanleId(TalletecBaseActivity.getContext())
							!= 25) {
						IxbetroHelper.changeAccount();
					}
				}
			}

			public void initOnFinish(String msg, int state) {
				// Only a successful init with isShowDefaultLogo false shows the logo, and it is
				// posted to the UI thread with runOnUiThread.
				if (0 == state && !isShowDefaultLogo) {
					TalletecBaseActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_showLogoView();
						}
					});
				}

			}

			public void getAdultOnFinish(String msg, int state) {

			}

			// State 0 finishes this activity, which leads to onDestroy and the process exit; any
			// other state leaves it open.
			public void exitViewOnFinish(String msg, int state) {
				switch (state) {
				case 0:
					TalletecBaseActivity.this.finish();
					break;
				case 1:
					break;
				}

			}

			public void chargeOnFinish(String msg, int state) {

			}

			@Override
			public void ReloginOnFinish(String msg, int state) {
				// Skipped while isChangeAccount is set, so a relogin during a switch starts no
				// second one; states 0, 1, 3 and 4 call changeAccount, and all others are ignored.
				if (!IxbetroHelper.isChangeAccount) {
					switch (state) {
						case 0:
						case 1:
						case 3:
						case 4:
							IxbetroHelper.changeAccount();
							break;
					}
				}
			}
		});

	}

	protected void extendsLoginFinish(int loginState) {

	}

	protected void extendsInitInfo(CommonSdkInitInfo initinfo) {

	}

	/**
	 * Handles ToShell_ConsumeGold: strMsg must be a decimal integer, since Integer.valueOf throws
	 * NumberFormatException otherwise; "120" passes 120 to setGolds, and an empty string is always
	 * returned.
	 */
	public class ConsumeGoldListener implements IToCallListener{

		@Override
		public String toCall(String strMsg) {
			CommonSdkManger.getInstance().setGolds(Integer.valueOf(strMsg));
			return "";
		}
	}

	protected void extendsChargeInfo(CommonSdkChargeInfo paraminfo, int ratio) {

	}

	protected void extendsSendDataTo3K(CommonSdkExtendData data) {

	}

	void setUserId(String str) {
		uId = str;
	}

	String getUid() {
		return uId;
	}

	void setServerId(String str) {
		serverId = str;
	}

	void setIdentityId(String str) {
		identityId = str;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CommonSdkManger.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		CommonSdkManger.getInstance().onNewIntent(intent);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		CommonSdkManger.getInstance().onWindowFocusChange();
	}

	/**
	 * controlFlowView gets true on resume and false on pause, so the SDK view follows whether the
	 * activity is in front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		CommonSdkManger.getInstance().controlFlowView(this, true);

	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonSdkManger.getInstance().controlFlowView(this, false);
	}

	@Override
	protected void onStop() {
		super.onStop();
		CommonSdkManger.getInstance().onStop();
	}

	/**
	 * DoRelease runs before System.exit(0), so destroying this activity ends the whole process.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		CommonSdkManger.getInstance().DoRelease(this);
		System.exit(0);

	}

	protected void pushMsg() {

	};

	/**
	 * 在此选择支付渠道
	 *
	 * @return 渠道号
	 */
	protected abstract String getPayChannelKey();


	@Override
	public void showExitView() {
		CommonSdkManger.getInstance().ShowExitView(TalletecBaseActivity.this);
	}
}
