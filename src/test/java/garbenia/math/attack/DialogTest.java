package garbenia.math.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

public class DialogTest extends GameHost {
	@Test
	public void backThenYesFinishesTheActivity() {
		start();
		Answers a = new Answers(YES);
		key(KeyEvent.KEYCODE_BACK);
		a.await();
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
	public void goOnReadyStartsTheGameTimers() {
		start();
		tapBand(0, 8);
		Answers a = new Answers(YES);
		tapBand(0, 6);
		a.await();
		assertEquals("Ready?", a.titles.get(0).toString());
		assertTrue(main._tmrmovecells.getEnabled());
		assertTrue(main._tmrbegingame.getEnabled());
		assertTrue(main._tmrseedproblem.getEnabled());
		assertTrue(main._tmranmproblem.getEnabled());
		assertTrue(main._tmrtimer.getEnabled());
	}

	@Test
	public void readyClosedWithoutGoLeavesThemOff() {
		start();
		tapBand(0, 8);
		Answers a = new Answers(BACK);
		tapBand(0, 6);
		a.await();
		idle(2000);
		assertFalse(main._tmrmovecells.getEnabled());
		assertFalse(main._tmrbegingame.getEnabled());
		assertFalse(main._tmrtimer.getEnabled());
		assertEquals(0, app._game.cellsSeeded);
	}
}
