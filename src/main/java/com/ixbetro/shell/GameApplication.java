/*
 * Application that starts the CommonSdk plugin in attachBaseContext, before the base context is
 * attached, then calls initGamesApi in onCreate and keeps a static reference that getContext
 * returns.
 */
package com.ixbetro.shell;

import android.app.Application;
import android.content.Context;

import cn.kkk.commonsdk.CommonSdkManger;

public class GameApplication extends Application{

	private static Application _instance;

	public static Context getContext() {
		return _instance;
	}

	public GameApplication(Application app){
		_instance = app;
	}

	public GameApplication(){

	}


	@Override
	public void onCreate() {
		CommonSdkManger.getInstance().initGamesApi(this);
		super.onCreate();
		_instance = this;
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		CommonSdkManger.getInstance().initPluginInAppcation(base);
		super.attachBaseContext(base);
	}

}
