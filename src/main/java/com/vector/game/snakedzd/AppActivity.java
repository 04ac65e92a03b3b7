/*
 * Hosts the Cocos2d-x game in a landscape, immersive activity and passes requests from game code
 * to the VectorPay payment helper. Callers post a MsgType with up to two strings through the
 * static handleMessage overloads. The handler built in onCreate decodes them on the main thread
 * and calls the matching VectorPay method. Lifecycle callbacks are forwarded to VectorPay too, and
 * destroying the activity ends the process.
 */
package com.vector.game.snakedzd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
	static {
		// Runs when the class loads, so the native library is in place before any activity
		// instance starts the engine.
		System.loadLibrary("cocos2dlua");
	}

	/**
	 * Each constant's ordinal travels as Message.what, so the sender and the handler rely on the
	 * same constant order. Constants with no case in the switch are posted but do nothing.
	 */
	public enum MsgType {
		paygift, initPay, mobevent, phonecall, exitGame, getLoginUrl, getPayUrl, pauseGame, limitPay2, limitPay3, dataSdkUpload, startBannerTimer, exchange, playSSPAD, playSPAD, playVideoAD, playBannerAD, closeBannerAD, moreGame
	}

	private Context mContext;
	static AppActivity instance;
	private static Handler handler;

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		// Immersive sticky mode needs API 19, so older devices keep the default system bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			Window window = this.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			params.systemUiVisibility = flags;
			window.setAttributes(params);
		}
		// instance and handler are static so the static handleMessage entry points can reach this
		// activity; they always point at the most recently created one.
		instance = this;
		mContext = this;
		/**
		 * 初始化各种SDK
		 */
		VectorPay.initPaySDK(instance);
		initHandler();
	}

	public void onResume() {
		super.onResume();
		VectorPay.onResume(this);
	}

	public void onPause() {
		super.onPause();
		VectorPay.onPause(this);
	}

	protected void onStop() {
		super.onStop();
		VectorPay.onStop(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		VectorPay.onDestroy(this);
		// Ends the process, so the next launch starts the engine and every static field from
		// scratch.
		System.exit(0);
	}

	public void exitSysGame() {
		VectorPay.exitGame(this);
	}

	/**
	 * Packs both strings into a Bundle and posts it. handler is only set in onCreate, so calling
	 * this before the activity exists fails.
	 */
	public static void handleMessage(MsgType msgType, String arg1, String arg2) {
		Message msg = new Message();
		msg.what = msgType.ordinal();
		Bundle mBundle = new Bundle();
		mBundle.putString("arg1", arg1);
		mBundle.putString("arg2", arg2);
		msg.setData(mBundle);
		handler.sendMessage(msg);
	}

	public static void handleMessage(MsgType msgType, String arg1) {
		handleMessage(msgType, arg1, "");
	}

	public static void handleMessage(MsgType msgType) {
		handleMessage(msgType, "", "");
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		// Created with no Looper argument while onCreate runs, so it is bound to the main thread
		// and every message is handled there.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				MsgType msgType = MsgType.values()[msg.what];
				String arg1 = msg.getData().getString("arg1");
				String arg2 = msg.getData().getString("arg2");
				switch (msgType) {
				case paygift:
					VectorPay.pay(arg1);
					break;
				case phonecall:
					// arg1 is the phone number; ACTION_DIAL only opens the dialer with it filled
					// in, so no call permission is needed.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + arg1));
					AppActivity.this.startActivity(intent);
					break;
				case getLoginUrl:
					VectorPay.getLoginUrl();
					break;
				case getPayUrl:
					VectorPay.getPayUrl(arg1);
					break;
				case startBannerTimer:
					break;
				case exitGame:
					AppActivity.this.exitSysGame();
					break;
				case pauseGame:
					VectorPay.pauseGame(AppActivity.instance);
					break;
				case limitPay2:
					VectorPay.limitPay2(AppActivity.instance, arg1);
					break;
				case limitPay3:
					VectorPay.limitPay3(AppActivity.instance, arg1);
					break;
				case exchange:
					VectorPay.getExchangeUrl(arg1);
					break;
				case playSSPAD:
					VectorPay.playSSPAD();
					break;
				case playSPAD:
					VectorPay.playSPAD();
					break;
				case playVideoAD:
					VectorPay.playVideoAD();
					break;
				case playBannerAD:
					VectorPay.playBannerAD();
					break;
				case closeBannerAD:
					VectorPay.closeBannerAD();
					break;
				case moreGame:
					VectorPay.moreGame();
					break;
				}

			}
		};
	}

	public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
		// Gives the engine a LuaGLSurfaceView in place of the default GL view.
		return new LuaGLSurfaceView(this);
	}
}
