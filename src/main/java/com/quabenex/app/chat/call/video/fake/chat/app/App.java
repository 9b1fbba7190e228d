package com.quabenex.app.chat.call.video.fake.chat.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class App extends Application {
	/**
	 * MultiDex.install runs here and again in attachBaseContext, so it runs twice per
	 * attach.
	 */
	public final void attachContextCompat(Context context) {
		super.attachBaseContext(context);
		MultiDex.install(this);
	}

	@Override
	public final void attachBaseContext(Context base) {
		attachContextCompat(base);
		MultiDex.install(this);
	}
}
