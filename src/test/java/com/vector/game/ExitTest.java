/*
 * Drives AppActivity's exit and "more games" messages under Robolectric and checks their effects.
 * A security manager installed for each test turns System.exit into a recorded status and a thrown
 * SecurityException, so the test JVM keeps running. Each step sends a message to AppActivity and
 * then idles the main looper so the posted work runs. The exit dialog comes from the stub pay SDK,
 * and its buttons are clicked through ShadowAlertDialog.
 */
package com.vector.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.vector.game.snakedzd.AppActivity;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	private final ExitTrap trap = new ExitTrap();
	private ActivityController<AppActivity> controller;

	@Before
	public void launch() {
		// The trap is installed before setup, so an exit during start-up is also caught, and
		// release removes it after every test.
		System.setSecurityManager(trap);
		controller = Robolectric.buildActivity(AppActivity.class).setup();
	}

	@After
	public void release() {
		System.setSecurityManager(null);
	}

	@Test
	public void exitAsksAndOnlyExitEndsTheGame() {
		// Cancel goes first: status must still be null afterwards, which shows that Cancel never
		// reached System.exit.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(controller.get().isFinishing());
		assertNull(trap.status);
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(controller.get().isFinishing());
		assertEquals(Integer.valueOf(0), trap.status);
	}

	@Test
	public void moreGameReachesThePaySdk() {
		AppActivity.handleMessage(AppActivity.MsgType.moreGame);
		shadowOf(Looper.getMainLooper()).idle();
		// Index 1 skips the "init" entry that the pay SDK logs at start-up.
		assertEquals("moreGame com.braratro.snake.egame", ShadowLog.getLogsForTag("EgamePay").get(1).msg);
	}

	@Test
	public void destroyEndsTheProcess() {
		try {
			// The trapped exit throws out of destroy, so it is caught here to let the status check
			// run.
			controller.pause().stop().destroy();
		} catch (SecurityException exited) {
		}
		assertEquals(Integer.valueOf(0), trap.status);
	}

	private void press(int button) {
		// Each press sends a new exitGame message, so the latest dialog is a fresh one.
		AppActivity.handleMessage(AppActivity.MsgType.exitGame);
		shadowOf(Looper.getMainLooper()).idle();
		try {
			// Exit leads to System.exit, whose trap throws, so the exception is swallowed here.
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} catch (SecurityException exited) {
		}
	}

	/** Records System.exit instead of ending the test JVM; it lies outside the instrumented packages. */
	static class ExitTrap extends SecurityManager {
		/**
		 * Stays null until something calls System.exit.
		 */
		Integer status;

		/**
		 * Left empty so that only exits are trapped and every other check passes, including
		 * release removing the trap.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			// The status is recorded before the throw, because the throw stops System.exit.
			this.status = status;
			throw new SecurityException("System.exit(" + status + ")");
		}
	}
}
