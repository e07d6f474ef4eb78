package com.ixbetro.shell;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixbetro.components.stat.StepStat;
import com.ixbetro.shell.listener.ToCallGame;
import com.ixbetro.shell.utils.Log;

import java.util.concurrent.TimeUnit;

/**
 * The shell's shared state: the running activity, the account switch and the step reports.
 */
public class IxbetroHelper
{
	/** 是否正在切换账号 */
	public static boolean isChangeAccount = false;
	/** 服务器上的新版本号 */
	public static String newVersion = "";

	/**
	 * Set only in BaseActivity.onCreate; null before that.
	 */
	private static BaseActivity activity;

	static void setActivity(BaseActivity baseActivity)
	{
		activity = baseActivity;
	}

	public static BaseActivity getActivity()
	{
		return activity;
	}

	/** The app's versionName. */
	public static String getVersion()
	{
		Context context = GameApplication.getContext();
		try
		{
			// Returns "" when the package is not found.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return "";
		}
	}

	/** 切换账号: the game goes back to its login. */
	public static void changeAccount()
	{
		// The flag is set before the game is told.
		isChangeAccount = true;
		IxbetroCom.callGameFunction(ToCallGame.ChangeAccount.getValue(), "");
	}

	public static void _statStepOfStartUp(StepStat.StepType step)
	{
		StepStat.statStartUpStep(step);
	}

	/** Waits for the report, a few seconds at most, so that it is sent before the app closes. */
	public static void statStepOfStartUpSync(StepStat.StepType step)
	{
		try
		{
			// Blocks the caller for at most 3 s; a timeout is only logged and the report stays
			// queued.
			StepStat.statStartUpStep(step).get(3, TimeUnit.SECONDS);
		}
		catch (Exception e)
		{
			Log.e("IxbetroHelper", "statStepOfStartUpSync " + step, e);
		}
	}
}
