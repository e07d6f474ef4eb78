/*
 * Table of ToShell_ message names, each one optionally paired with the IToCallListener class that
 * handles it. getCallType turns an incoming string back into its constant by comparing it against
 * every value in declaration order, and the clazz field then names the listener type for that
 * message. Constants built with the one-argument constructor leave clazz null; of these,
 * ConsumeGold gets its listener registered at runtime by TalletecBaseActivity through
 * ToCallShellListenerRegister.
 */
package com.ixbetro.shell.listener;

import com.ixbetro.shell.listener.impl.AutoDownloadListener;
import com.ixbetro.shell.listener.impl.ChangeAccountListener;
import com.ixbetro.shell.listener.impl.CloseGroupNoticesListener;
import com.ixbetro.shell.listener.impl.CloseLogoListener;
import com.ixbetro.shell.listener.impl.DownloadResErrorListener;
import com.ixbetro.shell.listener.impl.DownloadResMd5ErrorListener;
import com.ixbetro.shell.listener.impl.ExitListener;
import com.ixbetro.shell.listener.impl.GetConfigListener;
import com.ixbetro.shell.listener.impl.GetIdentityListener;
import com.ixbetro.shell.listener.impl.GetPreLoadDataListener;
import com.ixbetro.shell.listener.impl.GetServerListFailListener;
import com.ixbetro.shell.listener.impl.GetVersionListener;
import com.ixbetro.shell.listener.impl.LoggerListener;
import com.ixbetro.shell.listener.impl.LoginGameServerErrorListener;
import com.ixbetro.shell.listener.impl.ManualDownloadListener;
import com.ixbetro.shell.listener.impl.NetStatusListener;
import com.ixbetro.shell.listener.impl.PayListener;
import com.ixbetro.shell.listener.impl.PlayerInfoListener;
import com.ixbetro.shell.listener.impl.PlayerStepListener;
import com.ixbetro.shell.listener.impl.ResoureListFailListener;
import com.ixbetro.shell.listener.impl.SDKLoginListener;
import com.ixbetro.shell.listener.impl.ServerListResultListener;
import com.ixbetro.shell.listener.impl.VersionUpdateCheckerListener;

public enum ToCallShell {
	GetConfig("ToShell_GetConfig", GetConfigListener.class),
	ServerListResult("ToShell_ServerListResult", ServerListResultListener.class),
	GetServerListFail("ToShell_GetServerListFail", GetServerListFailListener.class),
	/**
	 * The lookup key is the string, not the constant name: "ToShell_LocalServerId" resolves to
	 * LocalServerId, whose handler class is VersionUpdateCheckerListener.
	 */
	LocalServerId("ToShell_LocalServerId", VersionUpdateCheckerListener.class),
	ManualDownload("ToShell_ManualDownload", ManualDownloadListener.class),
	AutoDownload("ToShell_AutoDownload", AutoDownloadListener.class),
	ResoureListFail("ToShell_ResoureListFail", ResoureListFailListener.class),
	DownloadResError("ToShell_DownloadResError", DownloadResErrorListener.class),
	DownloadResMd5Error("ToShell_DownloadResMd5Error", DownloadResMd5ErrorListener.class),
	ToShell_SdkLogin("ToShell_SdkLogin", SDKLoginListener.class),
	GetIdentity("ToShell_GetIdentity", GetIdentityListener.class),
	Pay("ToShell_Pay", PayListener.class),
	NetStatus("ToShell_NetStatus", NetStatusListener.class),
	CloseGroupNotices("ToShell_CloseGroupNotices", CloseGroupNoticesListener.class),
	GetVersion("ToShell_GetVersion", GetVersionListener.class),
	LoginGameServerError("ToShell_LoginGameServerError", LoginGameServerErrorListener.class),

	PlayerInfo("ToShell_PlayerInfo", PlayerInfoListener.class),

	/** 创建角色*/
	CreateRole("ToShell_CreateRole"),

    /** 升级*/
	UpgradeLvl("ToShell_UpgradeLvl"),

    /** 通知当前元宝数*/
	ConsumeGold("ToShell_ConsumeGold"),

    /**
     * 打开网页
     */

	OpenWebView("ToShell_OpenWebView"),

	// 退出
	Exit("ToShell_Exit", ExitListener.class),

	Logger("ToShell_Logger", LoggerListener.class),

	// 切换账号
	ChangeAccount("ToShell_ChangeAccount", ChangeAccountListener.class),

	/**
	 * The string here is "ToShell_ToCloseLogo", so a sender using "ToShell_CloseLogo" gets null
	 * from getCallType.
	 */
	CloseLogo("ToShell_ToCloseLogo", CloseLogoListener.class),
	// 角色在游戏中的进度跟踪
	PlayerStep("ToShell_PlayerStep", PlayerStepListener.class),

	// 获取预下载包的信息
	GetPreLoadData("ToShell_GetPreLoadData", GetPreLoadDataListener.class);

	String value;

	/**
	 * Null for CreateRole, UpgradeLvl, ConsumeGold and OpenWebView, the only constants built with
	 * the one-argument constructor.
	 */
	Class<? extends IToCallListener> clazz;

	ToCallShell(String val) {
		value = val;
	}

	ToCallShell(String val, Class<? extends IToCallListener> clazz) {
		value = val;
		this.clazz = clazz;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Linear search with case-sensitive equals; it returns null when nothing matches, including a
	 * null msg, since value.equals(null) is false. Example: "ToShell_Pay" returns Pay, while
	 * "toshell_pay" returns null.
	 */
	public static ToCallShell getCallType(String msg) {
		for (ToCallShell type : values()) {
			if (type.value.equals(msg))
				return type;
		}
		return null;
	}
}
