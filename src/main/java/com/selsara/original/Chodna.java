/*
 * Sets up process-wide state at startup: it stores the application context and itself in static
 * fields, then creates the database through DatabaseHelper. Exceptions are printed and startup
 * continues.
 */
package com.selsara.original;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.selsara.original.Bodmash.DatabaseHelper;

public class Chodna extends Application {

	private RequestQueue mRequestQueue;

	private static Chodna mInstance;

	private static Context mContext;

	DatabaseHelper objDb;

	@Override
	public void onCreate() {
		super.onCreate();

		try {

			mContext = getApplicationContext();
			mInstance = this;

			objDb = new DatabaseHelper(getApplicationContext());
			objDb.createDatabase();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
