/*
 * Downloads an update package to update.apk in the app's external files directory on a new thread,
 * trying the main URL and then the backup. Progress goes to the game as whole percentages. On
 * success the path and version are kept for getPreLoadData and the installer is opened on the
 * file; if both URLs fail, the game is sent DownloadError.
 */
package com.ixbetro.shell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ixbetro.shell.listener.ToCallGame;
import com.ixbetro.shell.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 自动更新: downloads the new package in the background, then starts the package installer on it.
 */
public class IxbetroUpdate
{
	private static final String TAG = "IxbetroUpdate";
	/** 已下载的更新包: its path and version, null before a download has finished. */
	private static JSONObject preLoadData;

	public static JSONObject getPreLoadData()
	{
		return preLoadData;
	}

	public static void beginUpdate(final String url, final String backupUrl)
	{
		IxbetroCom.callGameFunction(ToCallGame.ShowDownloadDlg.getValue(), "");
		final Context context = GameApplication.getContext();
		final File file = new File(context.getExternalFilesDir(null), "update.apk");
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// 主地址失败时用备用地址
				if (!download(url, file) && !download(backupUrl, file))
				{
					IxbetroCom.callGameFunction(ToCallGame.DownloadError.getValue(), "");
					return;
				}
				try
				{
					// The version is whatever IxbetroHelper.newVersion holds when the download
					// ends.
					preLoadData = new JSONObject().put("path", file.getAbsolutePath()).put("version",
							IxbetroHelper.newVersion);
				}
				catch (JSONException e)
				{
					throw new IllegalStateException(e);
				}
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				// The context comes from GameApplication rather than an activity, and starting an
				// activity from it needs a new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				new Handler(Looper.getMainLooper()).post(new Runnable()
				{
					@Override
					public void run()
					{
						context.startActivity(intent);
					}
				});
			}
		}, TAG).start();
	}

	private static boolean download(String url, File file)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				Log.e(TAG, url + " -> " + connection.getResponseCode());
				return false;
			}
			// This is -1 when the server gives no length, and progress then stays at 0.
			long total = connection.getContentLength();
			long done = 0;
			// Starts at -1, so the first chunk always reports.
			int percent = -1;
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file))
			{
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1)
				{
					out.write(buffer, 0, count);
					done += count;
					// Long arithmetic keeps big files from overflowing; for example, 8192 of 20000
					// bytes gives 819200/20000 = 40.
					int now = total > 0 ? (int) (done * 100 / total) : 0;
					// Only a change of whole percent is sent, so each percent value goes out at
					// most once in a row.
					if (now != percent)
					{
						percent = now;
						IxbetroCom.callGameFunction(ToCallGame.UpdateProgress.getValue(), String.valueOf(percent));
					}
				}
			}
			return true;
		}
		catch (IOException e)
		{
			// A partial file may stay behind, and the next attempt's FileOutputStream truncates
			// it.
			Log.e(TAG, "下载失败 " + url, e);
			return false;
		}
	}
}
