/*
 * Stand-in for the Egame pay SDK, a billing service that is not rebuilt here. It cannot charge, so
 * every purchase answers unpaid; exit asks the player with a plain dialog; the rest only logs.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static final String TAG = "EgamePay";
	private static final int NOT_PAID = -1;

	public static void init(Activity activity) {
		Log.i(TAG, "init " + activity.getPackageName());
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay toolsAlias=" + params.get("toolsAlias"));
		listener.payFailed(params, NOT_PAID);
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?").setPositiveButton("Exit", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.exit();
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.cancel();
			}
		}).show();
	}

	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame " + activity.getPackageName());
	}
}
