/*
 * Keeps the static state of the current purchase and wraps the EgamePay SDK for the activity.
 * initPaySDK must run first: it stores the activity that later SDK calls use, copies version and
 * channel values into Constants, and initialises the SDK. pay maps a game product id to its
 * billing code, price and description, starts the SDK purchase and reports the outcome to the game
 * through GameUtil. exitGame and moreGame also go through the SDK.
 */
package com.vector.game.snakedzd;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.exten.DeviceUtil;
import org.cocos2dx.exten.GameUtil;

public class VectorPay {
	/**
	 * Set by initPaySDK and used by initpay, pay and moreGame, so those calls need initPaySDK to
	 * have run first.
	 */
	private static Activity activity = null;
	static boolean third_pay = false;
	static String third_payProduct = "";
	static String third_payCode = "";
	static String third_payPrice = "";
	static String third_desc = "";
	static String third_payMethod = "qihoo";
	static String third_payRet = "";
	static String third_payMsg = "";
	/**
	 * pay sets this to true when a purchase starts, and each of the three listener callbacks sets
	 * it back to false.
	 */
	static boolean pay_finish = false;

	public static void thirdPay(String payMethod) {
	}

	public static void initPaySDK(Activity mActivity) {
		activity = mActivity;

		GameUtil gameUtil = new GameUtil();
		gameUtil.init(mActivity);

		try {
			// Version name and code go into Constants; if the package lookup fails, the stack
			// trace is printed and Constants keeps its earlier values.
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			if (packageInfo != null) {
				Constants.VERNAME = packageInfo.versionName;
				Constants.VERCODE = packageInfo.versionCode;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		try {
			String pakName = activity.getPackageName();
			// Channel values are read from the application's manifest meta-data.
			final ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(pakName, PackageManager.GET_META_DATA);
			Constants.CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL");
			Constants.EGAME = appInfo.metaData.getInt("EGAME_CHANNEL");
			Constants.WOSHOP = appInfo.metaData.getInt("WOSHOP_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		DeviceUtil.init(activity);

		initpay();
	}

	public static void initpay() {
		EgamePay.init(activity);
	}

	public static void pay(String product) {
		pay_finish = true;
		third_payProduct = product;
		third_pay = false;

		HashMap<String, String> payCodeMap = new HashMap<String, String>();
		HashMap<String, String> priceMap = new HashMap<String, String>();
		HashMap<String, String> descMap = new HashMap<String, String>();
		// The four arrays are parallel: index i of each describes one product, so they must keep
		// the same length and order. For example, "Golds001" is at index 6, which gives code
		// "TOOL7" and price "200".
		String[] gidArray = new String[] { "chaoren", "xiong", "prop", "prople", "proptime", "new", "Golds001", "Golds002", "Golds003", "Golds004", "revive", "zuoyezai", "laosiji", };
		String[] goodIdArray = new String[] { "TOOL1", "TOOL2", "TOOL3", "TOOL4", "TOOL5", "TOOL6", "TOOL7", "TOOL8", "TOOL9", "TOOL10", "TOOL11", "TOOL12", "TOOL13", };

		String[] priceArray = new String[] { "3000", "2000", "2000", "1500", "2000", "10", "200", "600", "1500", "2500", "400", "2000", "2000" };

		String[] descArray = new String[] { "超人联盟", "熊本招财猫", "道具礼包", "乐享大礼", "限时礼包", "尝鲜包", "金币x200", "金币x610", "金币x1550", "金币x2740", "立即复活", "做业仔", "佬司机" };

		for (int i = 0; i < gidArray.length; i++) {
			payCodeMap.put(gidArray[i], goodIdArray[i]);
			priceMap.put(gidArray[i], priceArray[i]);
			descMap.put(gidArray[i], descArray[i]);
		}
		// A product id that is not in gidArray leaves all three fields null.
		third_payCode = payCodeMap.get(product);
		third_payPrice = priceMap.get(product);
		third_desc = descMap.get(product);

		Log.e("--pay---", third_payCode);

		// Only the billing code is sent to the SDK; price and description stay in the static
		// fields.
		HashMap<String, String> payParams = new HashMap<String, String>();
		// 游戏的计费点标识
		payParams.put("toolsAlias", third_payCode);

		// The listener reports "0" on success, "1000" on failure and "1001" on cancel back to the
		// game through GameUtil.
		EgamePay.pay(activity, payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				// 计费成功
				GameUtil.payForProductResult("0");
				pay_finish = false;
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				Log.e("--payFailed---", errorInt + "");

				// 计费失败
				GameUtil.payForProductResult("1000");
				pay_finish = false;
			}

			@Override
			public void payCancel(Map<String, String> params) {
				// 取消支付
				GameUtil.payForProductResult("1001");
				pay_finish = false;

			}
		});
	}

	public static void limitPay2(Activity mActivity, String args) {
	}

	public static void limitPay3(Activity mActivity, String args) {
	}

	public static void getLoginUrl() {
	}

	public static void getPayUrl(String arg1) {
	}

	public static void getExchangeUrl(String arg1) {
	}

	public static void pauseGame(Activity mActivity) {
	}

	public static void exitGame(final Activity act) {
		// The SDK decides whether to exit. Only its exit callback closes the game, and cancel
		// leaves it running.
		EgamePay.exit(act, new EgameExitListener() {
			@Override
			public void exit() {
				MiguExitGame(act);
			}

			@Override
			public void cancel() {
				// 取消退出
			}
		});
	}

	public static void MiguExitGame(Activity act) {
		// Closes the activity first, then ends the whole process.
		act.finish();
		System.exit(0);
	}

	public static void onPause(Activity mActivity) {
	}

	public static void onStop(Activity mActivity) {
	}

	public static void onResume(Activity mActivity) {
	}

	public static void onDestroy(Activity mActivity) {
	}

	/*******************
	 * 广告相关
	 *******************/

	public static void playSSPAD() {
	}

	public static void playSPAD() {
	}

	public static void playVideoAD() {
	}

	public static void playBannerAD() {
	}

	public static void closeBannerAD() {
	}

	public static void moreGame() {
		// Uses the activity saved by initPaySDK, not one passed in.
		EgamePay.moreGame(activity);
	}
}
