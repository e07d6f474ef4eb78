/*
 * Wraps android.util.Log so that each message is dropped unless logging is enabled. Enabled
 * messages are prefixed with a shared, increasing sequence number.
 */
package com.ixbetro.shell.utils;

import com.ixbetro.shell.Config;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Log的封装类
 */
public class Log
{
	/**
	 * Fixed once when the class loads: true if Config already has an instance, otherwise the
	 * platform debug flag.
	 */
	public static final boolean enable = Config.instance() == null ? android.util.Config.DEBUG : true;
	/**
	 * Counts only messages that are actually logged, across all levels; the third one reads
	 * "TANK@ANDROID@3 " followed by the message.
	 */
	private static AtomicLong logIndex = new AtomicLong(0);

	public static void d(String tag, String msg)
	{
		if (enable)
			android.util.Log.d(tag, "TANK@ANDROID@" + logIndex.addAndGet(1) + " " + msg);
	}

	public static void e(String tag, String msg)
	{
		if (enable)
			android.util.Log.e(tag, "TANK@ANDROID@" + logIndex.addAndGet(1) + " " + msg);
	}

	public static void e(String tag, String msg, Exception e)
	{
		if (enable)
			android.util.Log.e(tag, "TANK@ANDROID@" + logIndex.addAndGet(1) + " " + msg, e);
	}

	public static void v(String tag, String msg)
	{
		if (enable)
			android.util.Log.v(tag, "TANK@ANDROID@" + logIndex.addAndGet(1) + " " + msg);
	}

	public static void i(String tag, String msg)
	{
		if (enable)
			android.util.Log.i(tag, "TANK@ANDROID@" + logIndex.addAndGet(1) + " " + msg);
	}

	public static void w(String tag, String msg)
	{
		if (enable)
			android.util.Log.w(tag, "TANK@ANDROID@" + logIndex.addAndGet(1) + " " + msg);

	}

}
