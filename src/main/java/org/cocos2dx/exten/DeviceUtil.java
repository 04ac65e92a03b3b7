/*
 * Keeps one activity in a static field, and each call to init replaces the one stored before.
 */
package org.cocos2dx.exten;

import android.app.Activity;

/**
 * Keeps the game's activity for device queries.
 */
public class DeviceUtil {
	private static Activity activity;

	public static void init(Activity mActivity) {
		activity = mActivity;
	}
}
