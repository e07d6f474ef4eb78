/*
 * Loads assets/config.properties once into a lazily made singleton and exposes the service URL and
 * two keys. It also holds an install id that is created on first run and then read back from
 * private preferences.
 */
package com.ixbetro.shell;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.UUID;

/**
 * 本地配置: the values of assets/config.properties, and this install's uuid.
 */
public class Config
{
	private static Config _instance;

	private final Properties properties = new Properties();
	public String Service_Url;
	public String Game_Key;
	public String QD_Key;
	public String uuid;

	/** Null until GameApplication has started. */
	public static synchronized Config instance()
	{
		// Synchronized, so concurrent first calls build only one instance.
		if (_instance == null && GameApplication.getContext() != null)
		{
			_instance = new Config(GameApplication.getContext());
		}
		return _instance;
	}

	private Config(Context context)
	{
		try (InputStream in = context.getAssets().open("config.properties"))
		{
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			// A missing or unreadable file is only logged, and the three values then fall back to
			// empty strings.
			android.util.Log.e("Config", "config.properties", e);
		}
		Service_Url = getString("Service_Url", "");
		Game_Key = getString("Game_Key", "");
		QD_Key = getString("QD_Key", "");
		// 首次运行生成uuid并保存
		SharedPreferences preferences = context.getSharedPreferences("ixbetro_config", Context.MODE_PRIVATE);
		uuid = preferences.getString("uuid", null);
		if (uuid == null)
		{
			uuid = UUID.randomUUID().toString();
			// apply saves in the background; this instance already holds the new value.
			preferences.edit().putString("uuid", uuid).apply();
		}
	}

	public String getString(String key, String def)
	{
		return properties.getProperty(key, def);
	}
}
