/*
 * Sends payment codes from Java to the Lua global function payForProductResult, through the
 * activity that init stored in a static field.
 */
package org.cocos2dx.exten;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Hands results from the Java side to the game's Lua side.
 */
public class GameUtil {
	private static Cocos2dxActivity activity;

	/**
	 * Though an instance method, this writes the shared static, and it must run before
	 * payForProductResult or that call fails on a null activity; the cast requires a
	 * Cocos2dxActivity.
	 */
	public void init(Activity mActivity) {
		activity = (Cocos2dxActivity) mActivity;
	}

	/**
	 * "0" paid, "1000" failed, "1001" cancelled. Lua runs on the engine's GL thread, so the call
	 * is posted there.
	 */
	public static void payForProductResult(final String result) {
		// The result is final so the posted Runnable can capture it.
		activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("payForProductResult", result);
			}
		});
	}
}
