/*
 * Checks what start-up leaves behind: sensor landscape, immersive flags that hide navigation, the
 * Constants values, and the GL view as the content. It also checks that a phonecall message, once
 * the main looper idles, starts a DIAL intent with the number as a tel URI.
 */
package com.vector.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vector.game.snakedzd.AppActivity;
import com.vector.game.snakedzd.Constants;
import com.vector.game.snakedzd.LuaGLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startSetsUpScreenPaySdkAndGlView() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		// Exact equality, so no other system UI flag may be set.
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, activity.getWindow().getAttributes().systemUiVisibility);
		// These statics are read only after setup, because start-up is what writes them.
		assertEquals("1.0.0", Constants.VERNAME);
		assertEquals(1, Constants.VERCODE);
		assertEquals("egame", Constants.CHANNEL);
		assertEquals(10000001, Constants.EGAME);
		assertEquals(20000001, Constants.WOSHOP);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The GL view is child 0 because the stub activity sets it directly as the content view.
		assertTrue(content.getChildAt(0) instanceof LuaGLSurfaceView);
	}

	@Test
	public void phonecallOpensTheDialer() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// The second argument becomes the tel: data. ACTION_DIAL only opens the dialer with the
		// number filled in and places no call.
		AppActivity.handleMessage(AppActivity.MsgType.phonecall, "10086");
		// The message is handled on the main looper, so it must idle before the started intent
		// exists.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		assertEquals("tel:10086", intent.getDataString());
	}
}
