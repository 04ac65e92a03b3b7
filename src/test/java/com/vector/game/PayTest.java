/*
 * Checks purchases: a paygift message carries a product id to EgamePay.pay, and the listener's
 * answer reaches Lua as a payForProductResult code. The code is read from the log entries that the
 * stub Lua bridge writes. The stub pay SDK always fails, which gives 1000, so the PaySdkAnswers
 * shadow supplies success (0) and cancel (1001). An unknown id still reaches pay, with a null
 * toolsAlias.
 */
package com.vector.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import com.vector.game.snakedzd.AppActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	@Before
	public void launch() {
		// Setup runs onCreate, which logs the pay SDK's "init" line, so that line is always the
		// first EgamePay entry.
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	@Test
	public void unpaidPurchaseReportsFailure() {
		// Golds002 is expected to go out as toolsAlias TOOL8, and the unpaid answer comes back as
		// code 1000.
		assertEquals(List.of("payForProductResult 1000"), buy("Golds002"));
		assertEquals(List.of("init com.braratro.snake.egame", "pay toolsAlias=TOOL8"), messages("EgamePay"));
	}

	@Test
	@Config(shadows = PaySdkAnswers.class)
	public void paidAndCancelledAnswersReachTheGame() {
		PaySdkAnswers.paid = true;
		assertEquals(List.of("payForProductResult 0"), buy("chaoren"));
		// The log is cleared between the two buys, or the second list would also hold
		// "payForProductResult 0".
		ShadowLog.clear();
		PaySdkAnswers.paid = false;
		assertEquals(List.of("payForProductResult 1001"), buy("laosiji"));
	}

	@Test
	public void unknownProductFailsWithoutToolsAlias() {
		assertEquals(List.of("payForProductResult 1000"), buy("nothing"));
		// Index 1 skips the start-up "init" entry.
		assertEquals("pay toolsAlias=null", messages("EgamePay").get(1));
	}

	private static List<String> buy(String gid) {
		AppActivity.handleMessage(AppActivity.MsgType.paygift, gid);
		shadowOf(Looper.getMainLooper()).idle();
		// The bridge logs the function name and value joined by a space, for example
		// "payForProductResult 1000".
		return messages("Cocos2dxLuaJavaBridge");
	}

	private static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** A pay SDK that answers as the test says, for the answers the stand-in never gives. */
	@Implements(EgamePay.class)
	public static class PaySdkAnswers {
		/**
		 * Static because the shadow's method is static, and the test sets it before each buy.
		 */
		static boolean paid;

		@Implementation
		protected static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
			if (paid) {
				listener.paySuccess(params);
			} else {
				listener.payCancel(params);
			}
		}
	}
}
