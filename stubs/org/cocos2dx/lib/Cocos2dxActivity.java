/*
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here. It shows the GL view that
 * the subclass makes; with no GL thread here, runOnGLThread runs its work on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cocos2d-x nests the GL view in a layout; here it does not.
		setContentView(onCreateGLSurfaceView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateGLSurfaceView();

	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
