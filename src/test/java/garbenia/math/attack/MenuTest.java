/*
 * Exercises the main and level menu panels. It checks which of the main panel's 8 bands or the
 * level panel's 6 does what, how the panels slide between left 0 and 320, and what a new game sets
 * up. Colour checks compare one pixel of a panel's bitmap background with the same pixel of the
 * asset it should show. The touch test finds a gap between bands by scanning the main colour map.
 */
package garbenia.math.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;

public class MenuTest extends GameHost {
	/**
	 * Reads a pixel of the panel's background, which must be a BitmapDrawable for the cast to
	 * succeed.
	 */
	static int pixel(anywheresoftware.b4a.objects.PanelWrapper p, int x, int y) {
		return ((BitmapDrawable) p.getObject().getBackground()).getBitmap().getPixel(x, y);
	}

	static Bitmap asset(String name) throws Exception {
		return Common.LoadBitmap(Common.File.getDirAssets(), name).getObject();
	}

	@Test
	public void operatorBandSlidesTheLevelPanelIn() {
		start();
		tapBand(2, 8);
		assertEquals(2, app._game.operator);
		// The level panel has slid in to 0 and the main panel out to 320. The slide timer is off
		// again after tapBand's 100 ms idle.
		assertEquals(0, app._pnllevel.getLeft());
		assertEquals(320, app._pnlmain.getLeft());
		assertFalse(main._tmranimatepanel.getEnabled());
	}

	@Test
	public void touchesOffEveryBandOrWithoutReleaseDoNothing() throws Exception {
		start();
		Bitmap map = app._cvsmaincolormap.getBitmap().getObject();
		// Scans down column 160 of the colour map to the first pixel that matches no band colour.
		// That offset plus the panel's 50 px top is a point lying between two bands.
		int y = 0;
		while (y < map.getHeight() && isBand(map.getPixel(160, y)))
			y++;
		assertTrue("a pixel between two bands", y < map.getHeight());
		tap(160, 50 + y);
		// A press with no release must not act either, so both panels stay where they were.
		touch(MotionEvent.ACTION_DOWN, 160, 76);
		idle(100);
		assertEquals(0, app._pnlmain.getLeft());
		assertEquals(320, app._pnllevel.getLeft());
	}

	static boolean isBand(int color) {
		// The colour map's band colours, compared as full ARGB values.
		int[] bands = {0xFF0026FF, 0xFFFF0000, 0xFF007F0E, 0xFF7F0037, 0xFF57007F, 0xFFFFD800, 0xFF007F7F, 0xFFFF00DC};
		for (int b : bands)
			if (b == color)
				return true;
		return false;
	}

	@Test
	public void levelBandStartsANewGame() throws Exception {
		start();
		tapBand(3, 8);
		Answers a = new Answers(YES);
		tapBand(2, 6);
		a.await();
		assertEquals("Ready?", a.titles.get(0).toString());
		// Operator band 3 with level band 2 gives a maximum answer of 15 and a grid of 5 columns
		// by 15 rows. The score resets to 0, the time to 1, and all five game timers run.
		assertEquals(15, app._game.maxSolution);
		assertEquals(2, app._game.level);
		assertEquals(0, app._game.pnl.getLeft());
		assertEquals(320, app._pnllevel.getLeft());
		assertEquals(15, app._grid.y);
		assertEquals(5, app._grid.x);
		assertEquals(0, app._score.current);
		assertEquals(1, app._tmr.totalTime);
		assertEquals(asset("bg2.jpg").getPixel(5, 5), pixel(app._game.pnl, 5, 5));
		assertTrue(main._tmrmovecells.getEnabled());
		assertTrue(main._tmrbegingame.getEnabled());
		assertTrue(main._tmrseedproblem.getEnabled());
		assertTrue(main._tmranmproblem.getEnabled());
		assertTrue(main._tmrtimer.getEnabled());
	}

	@Test
	public void timerBandSwitchesBetweenTimedAndFreePlay() throws Exception {
		start();
		tapBand(0, 8);
		// The panel height is kept before the switch so the timer panel's top can be compared: it
		// sits at that height in free play and 30 px higher when timed.
		int height = app._game.pnl.getHeight();
		Answers a = new Answers(YES);
		tapBand(4, 6);
		a.await();
		assertEquals("Free Play!", a.titles.get(0).toString());
		assertFalse(app._tmr.active);
		assertEquals(height, app._tmr.pnl.getTop());
		assertEquals(asset("levelsNoTimerBG.png").getPixel(5, 300), pixel(app._pnllevel, 5, 300));
		// A second tap of the same band switches back, which shows that band 4 toggles the mode.
		a = new Answers(YES);
		tapBand(4, 6);
		a.await();
		assertEquals("Timed Game.", a.titles.get(0).toString());
		assertTrue(app._tmr.active);
		assertEquals(height - 30, app._tmr.pnl.getTop());
		assertEquals(asset("levelsTimerBG.png").getPixel(5, 300), pixel(app._pnllevel, 5, 300));
	}

	@Test
	public void backBandSlidesTheMainMenuIn() {
		start();
		tapBand(1, 8);
		// Level band 5 of 6 goes back to the main menu.
		tapBand(5, 6);
		assertEquals(0, app._pnlmain.getLeft());
		assertEquals(320, app._pnllevel.getLeft());
	}
}
