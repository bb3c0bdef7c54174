/*
 * Process-wide holder for the private "_temp_" SharedPreferences file, offering synchronous string
 * writes and reads.
 */
package com.sylavel.pdl.data.store;

import android.content.Context;
import android.content.SharedPreferences;

public class TempPreferences {

	private static TempPreferences instance;// 单例

	private SharedPreferences preferences;

	private TempPreferences(Context context) {
		preferences = context.getSharedPreferences("_temp_", Context.MODE_PRIVATE);
	}

	/**
	 * 单例
	 */
	public static TempPreferences getInstance(Context context) {
		// Only the first caller's context is used; later calls return the existing instance.
		if (instance == null) {
			instance = new TempPreferences(context);
		}
		return instance;
	}

	public boolean saveString(String key, String data) {
		// commit writes synchronously and reports whether it succeeded.
		return preferences.edit().putString(key, data).commit();
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}
}
