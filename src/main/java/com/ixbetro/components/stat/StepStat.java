/*
 * Reports start-up steps and the player's progress to the stat service, one HTTP GET each.
 * statStep adds the version, the install uuid and the two keys from Config to the step. send
 * encodes them into the URL and queues the request on a shared background thread, returning its
 * Future so a caller can wait.
 */
package com.ixbetro.components.stat;

import com.ixbetro.shell.Config;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 启动步骤统计: each report is one HTTP GET to the stat service, made on a background thread.
 */
public class StepStat
{
	public enum StepType
	{
		ExitSDKLogin,
		APKBeginDownload,
		APKVersionUpdate,
		GetServerListFail,
		ResoureListFail,
		DownloadResError,
		DownloadResMd5Error,
		LoginGameServerError,
		CloseGroupNotices
	}

	/**
	 * One worker thread, so reports leave one at a time in the order they were queued.
	 */
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static Future<?> statStartUpStep(StepType step)
	{
		return statStep("step", step.name());
	}

	/** 角色在游戏中的进度 */
	public static Future<?> statPlayerStep(String step)
	{
		return statStep("playerStep", step);
	}

	private static Future<?> statStep(String key, String step)
	{
		Config config = Config.instance();
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put(key, step);
		params.put("version", IxbetroHelper.getVersion());
		params.put("uuid", config.uuid);
		params.put("gameKey", config.Game_Key);
		params.put("qdKey", config.QD_Key);
		return send(config.Service_Url, params);
	}

	static Future<?> send(String url, Map<String, String> params)
	{
		// A URL that already has a query gets its parameters after '&', not a second '?'.
		final StringBuilder query = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
		try
		{
			for (Map.Entry<String, String> param : params.entrySet())
			{
				query.append(param.getKey()).append('=')
						.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8")).append('&');
			}
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
		// Drops the trailing '&'; with no parameters it drops the separator itself, so the URL is
		// unchanged.
		query.setLength(query.length() - 1);
		return executor.submit(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					HttpURLConnection connection = (HttpURLConnection) new URL(query.toString()).openConnection();
					connection.setConnectTimeout(3000);
					connection.setReadTimeout(3000);
					// getResponseCode is what sends the request and waits for the reply, with
					// connect and read each limited to three seconds; failures are only logged.
					Log.d("StepStat", query + " -> " + connection.getResponseCode());
					connection.disconnect();
				}
				catch (Exception e)
				{
					Log.e("StepStat", "上报失败 " + query, e);
				}
			}
		});
	}
}
