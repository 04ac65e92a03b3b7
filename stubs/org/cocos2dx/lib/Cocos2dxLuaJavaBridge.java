/*
 * Stand-in for the Cocos2d-x engine's Lua bridge, which is not rebuilt here. There is no Lua here,
 * so a call to a Lua global function is logged and answers 0.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + " " + value);
		// Cocos2d-x's version is native and returns the Lua function's result.
		return 0;
	}
}
