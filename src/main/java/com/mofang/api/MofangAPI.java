package com.mofang.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * 魔方接口: the channel's login and pay handlers, and the shell's delegates that they report to.
 */
public class MofangAPI
{
	/** 渠道登录: the game's login, account switch and role data go to the channel SDK. */
	public interface LoginHandler
	{
		/**
		 * The listeners call these without a null check, so a handler must be set before the game
		 * sends login, role or pay messages.
		 */
		void login();

		void logout();

		void sendPlayerInfo(String roleJson);
	}

	/** 渠道支付 */
	public interface PayHandler
	{
		void pay(String orderJson);
	}

	/** The shell's side of login: tells the game who logged in and keeps the server list. */
	public interface LoginDelegate
	{
		void login(Map<String, String> params);

		/** The JSON sent with the last LoginSuccess, or null before any login. */
		String getIdentity();

		void setServerList(JSONArray servers);

		JSONObject getSelectServerInfo(int serverId);
	}

	public interface CommonDelegate
	{
		/**
		 * These may be called off the UI thread; BaseActivity posts to it itself.
		 */
		void hideWaitView();

		void showToast(String msg, int duration);
	}

	/**
	 * Plain static fields: each getter returns null until its setter runs, and a later set
	 * replaces the earlier one.
	 */
	private static LoginHandler loginHandler;
	private static PayHandler payHandler;
	private static LoginDelegate loginDelegate;
	private static CommonDelegate commonDelegate;

	public static void setLoginHandler(LoginHandler handler)
	{
		loginHandler = handler;
	}

	public static LoginHandler getLoginHandler()
	{
		return loginHandler;
	}

	public static void setPayHandler(PayHandler handler)
	{
		payHandler = handler;
	}

	public static PayHandler getPayHandler()
	{
		return payHandler;
	}

	public static void setLoginDelegate(LoginDelegate delegate)
	{
		loginDelegate = delegate;
	}

	public static LoginDelegate getLoginDelegate()
	{
		return loginDelegate;
	}

	public static void setCommonDelegate(CommonDelegate delegate)
	{
		commonDelegate = delegate;
	}

	public static CommonDelegate getCommonDelegate()
	{
		return commonDelegate;
	}
}
