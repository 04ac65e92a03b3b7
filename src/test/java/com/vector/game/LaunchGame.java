/*
 * Resolves the launcher activity from the package's launch intent, builds it through setup, and
 * optionally posts one AppActivity message. It then idles the main looper so the posted work runs,
 * and prints any activity it started and any dialog still showing.
 */
package com.vector.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.vector.game.snakedzd.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Android host's part. It launches the manifest's launcher activity, sends the
 * one message that -Dmsg and -Darg1 name (none without -Dmsg), and prints what came out.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchGame {
	@Test
	public void launch() throws Exception {
		// Sends the stubs' Log.i lines, such as the pay SDK and Lua bridge calls, to standard
		// output next to the printed results.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launch intent is null when no launcher activity exists, which fails at getComponent;
		// asSubclass throws if the class is not an Activity.
		Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
		String msg = System.getProperty("msg");
		if (msg != null) {
			// valueOf throws for a name that is not a MsgType constant; arg1 defaults to an empty
			// string. For example, -Dmsg=phonecall -Darg1=10086 leads to a DIAL intent for
			// tel:10086.
			AppActivity.handleMessage(AppActivity.MsgType.valueOf(msg), System.getProperty("arg1", ""));
		}
		shadowOf(Looper.getMainLooper()).idle();
		// This is null when nothing was started.
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started != null) {
			System.out.println("Started activity: " + started.toUri(0));
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only a dialog that is still open is printed; -Dmsg=exitGame, for example, prints
		// "Dialog: Exit the game?".
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getMessage());
		}
	}
}
