/*
 * Fixed message names with a ToGame_ prefix, each constant holding the exact string getValue
 * returns; the case can differ from the constant, as UpdateProgress yields
 * "ToGame_updateProgress".
 */
package com.ixbetro.shell.listener;

public enum ToCallGame {
	StartUp("ToGame_StartUp"),
	LoginSuccess("ToGame_LoginSuccess"),
	IdentityResult("ToGame_IdentityResult"),
	GroupNotices("ToGame_GroupNotices"),
	ShowVersionUpdateDlg("ToGame_ShowVersionUpdateDlg"),
	ShowDownloadDlg("ToGame_ShowDownloadDlg"),
	UpdateProgress("ToGame_updateProgress"),
	DownloadError("ToGame_DownloadError"),
	EndCheckUpdate("ToGame_EndCheckUpdate"),
	LogoClosed("ToGame_LogoClosed"),
	// 切换账号
	ChangeAccount("ToGame_ChangeAccount");

	String value;

	ToCallGame(String val) {
		value = val;
	}

	public String getValue() {
		return value;
	}
}
