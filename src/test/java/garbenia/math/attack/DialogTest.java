/*
 * Checks the Back-key confirmation and the Ready dialog reached from the menu. Each dialog is
 * answered through the Answers thread while the game waits on it. Each test starts a fresh
 * activity, opens the dialog with key or tapBand, and then awaits the answer before asserting.
 */
package garbenia.math.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class DialogTest extends GameHost {
	@Test
	public void backThenYesFinishesTheActivity() {
		start();
		Answers a = new Answers(YES);
		key(KeyEvent.KEYCODE_BACK);
		a.await();
		// The confirmation's message was captured on the main thread at the moment it was
		// answered.
		assertEquals("Are you sure?", a.messages.get(0).toString());
		assertTrue(app.isFinishing());
	}

	@Test
	public void backThenCancelKeepsIt() {
		start();
		Answers a = new Answers(MIDDLE);
		key(KeyEvent.KEYCODE_BACK);
		a.await();
		assertFalse(app.isFinishing());
	}

	@Test
	public void aPauseClosesAnOpenDialog() {
		start();
		// PAUSE answers the dialog by pausing the activity instead of pressing a button. The
		// dialog closes and the activity is not finished, but the process is killed as on any
		// pause.
		Answers a = new Answers(PAUSE);
		key(KeyEvent.KEYCODE_BACK);
		a.await();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(app.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void readyClosedWithoutGoLeavesThemOff() {
		start();
		tapBand(0, 8);
		Answers a = new Answers(BACK);
		tapBand(0, 6);
		a.await();
		// Idling two seconds gives any running timer time to fire. Disabled timers and zero seeded
		// cells therefore show that the game never began.
		idle(2000);
		assertFalse(main._tmrmovecells.getEnabled());
		assertFalse(main._tmrbegingame.getEnabled());
		assertFalse(main._tmrtimer.getEnabled());
		assertEquals(0, app._game.cellsSeeded);
	}
}
