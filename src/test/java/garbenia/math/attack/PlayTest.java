/*
 * Plays real games on the looper clock to check falling cells, answering problems, problem expiry
 * and the two ways a game ends. Cells in flight live in _activecell, of which the first
 * currentMaxActive are used. Landed cells live in the static _cell grid, where -1 marks an empty
 * square. settled and count read these structures, and startGame answers Ready with GO so the
 * timers run.
 */
package garbenia.math.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;

public class PlayTest extends GameHost {
	/**
	 * Counts the non-empty squares of the landed grid.
	 */
	int settled() {
		int n = 0;
		for (int x = 0; x < app._grid.x; x++)
			for (int y = 0; y < app._grid.y; y++)
				if (main._cell[x][y] != -1)
					n++;
		return n;
	}

	@Test
	public void cellsFallARowATickAndLandInTheGrid() {
		start();
		startGame(0, 1);
		// After 2.6 s, four falling cells have been seeded and the two shown problems have
		// different answers.
		idle(2600);
		assertEquals(4, app._game.cellsSeeded);
		assertNotEquals(app._problem[0].solution, app._problem[1].solution);
		main._activecelldata cell = null;
		// Picks a falling cell still above row 10, so it cannot land during the next 400 ms.
		for (int i = 0; i < 4; i++)
			if (app._activecell[i].y < 10)
				cell = app._activecell[i];
		int y = cell.y;
		idle(400);
		assertEquals(y + 1, cell.y);
		// One row later, the image's top is that row times the cell height, truncated to int.
		assertEquals((int) ((y + 1) * app._grid.height), cell.imv.getTop());
		idle(5000);
		int landed = settled();
		assertTrue(landed > 0);
		// Each landed cell is followed by a newly seeded one, so seeded equals the first 4 plus
		// the landed count.
		assertEquals(4 + landed, app._game.cellsSeeded);
		for (int x = 0; x < app._grid.x; x++)
			if (main._cell[x][14] != -1) {
				int px = app._grid.cvs.getBitmap().GetPixel((int) ((x + 0.5) * app._grid.width),
						(int) (14.5 * app._grid.height));
				assertNotEquals(0, Color.alpha(px));
			}
	}

	/**
	 * Counts a value among the active falling cells and the landed cells together.
	 */
	int count(int value) {
		int n = 0;
		for (int i = 0; i < app._game.currentMaxActive; i++)
			if (app._activecell[i].active && app._activecell[i].value == value)
				n++;
		for (int x = 0; x < app._grid.x; x++)
			for (int y = 0; y < app._grid.y; y++)
				if (main._cell[x][y] == value)
					n++;
		return n;
	}

	@Test
	public void touchingACellThatAnswersBurstsEveryCellOfItsValue() {
		start();
		startGame(0, 0);
		// Waits in up to 100 steps of 200 ms for a landed cell that matches a problem which is
		// neither showing nor hiding.
		for (int tries = 0; tries < 100; tries++) {
			idle(200);
			for (int p = 0; p < 2; p++) {
				main._problemdata problem = app._problem[p];
				if (problem.showing || problem.hiding)
					continue;
				int v = problem.solution;
				for (int x = 0; x < app._grid.x; x++)
					for (int y = 0; y < app._grid.y; y++)
						if (main._cell[x][y] == v) {
							int n = count(v), score = app._score.current;
							tapCell(x, y);
							// After the tap, no cell of that value remains except new ones seeded
							// at row 0.
							assertEquals(0, count(v) - newFalling(v));
							// The score grows by 50 × (1 + 2 + … + n), where n is the number of
							// cells removed. For example, n = 3 gives 50 × 6 = 300.
							assertEquals(score + 50 * n * (n + 1) / 2, app._score.current);
							assertTrue(problem.hiding);
							// Within 200 ms the answered problem has hidden and its replacement is
							// sliding in.
							idle(200);
							assertFalse(problem.hiding);
							assertTrue(problem.showing);
							return;
						}
			}
		}
		throw new AssertionError("no settled cell answered a problem");
	}

	/** Falling cells of that value seeded after the touch: just above the top rows. */
	int newFalling(int value) {
		int n = 0;
		for (int i = 0; i < app._game.currentMaxActive; i++)
			if (app._activecell[i].active && app._activecell[i].value == value && app._activecell[i].y == 0)
				n++;
		return n;
	}

	@Test
	public void aProblemNobodyAnswersIsReplacedAfterSevenAndAHalfSeconds() {
		start();
		startGame(3, 3);
		idle(2600);
		for (main._problemdata problem : app._problem) {
			// Division problems keep the divisor at 1 or more and the dividend equal to the
			// solution times the divisor.
			assertTrue(problem.variable[1] >= 1);
			assertEquals(problem.solution * problem.variable[1], problem.variable[0]);
		}
		idle(7000);
		// Just before expiry, the first problem's count stands at 14 and it is not hiding yet. 700
		// ms later it has been replaced, its count has restarted below 15 and its panel is back at
		// left 0.
		assertEquals(14, app._problem[0].timeActive);
		assertFalse(app._problem[0].hiding);
		idle(700);
		assertTrue(app._problem[0].timeActive < 15);
		assertEquals(0, app._problem[0].pnl.getLeft());
	}

	@Test
	public void aCellSeededIntoAFullColumnEndsTheGame() {
		start();
		startGame(0, 0);
		// Filling row 1 of all five columns leaves a newly seeded cell no room, which ends the
		// game.
		for (int x = 0; x < 5; x++)
			main._cell[x][1] = 2;
		// NO declines "Play again?", so every timer stops and the main menu slides back.
		Answers a = new Answers(NO);
		idle(600);
		a.await();
		assertEquals("Game over!", a.titles.get(0).toString());
		assertEquals("Play again?", a.messages.get(0).toString());
		assertFalse(main._tmrmovecells.getEnabled());
		assertFalse(main._tmrbegingame.getEnabled());
		assertFalse(main._tmrseedproblem.getEnabled());
		assertFalse(main._tmrtimer.getEnabled());
		idle(100);
		assertEquals(0, app._pnlmain.getLeft());
		assertEquals(320, app._game.pnl.getLeft());
	}

	@Test
	public void playAgainStartsANewGame() {
		start();
		startGame(0, 0);
		idle(1100);
		for (int x = 0; x < 5; x++)
			main._cell[x][1] = 2;
		// Two YES answers: first "Play again?", then the new game's Ready.
		Answers a = new Answers(YES, YES);
		idle(500);
		a.await();
		assertEquals("Ready?", a.titles.get(1).toString());
		// A replay clears the grid and resets the seed count.
		assertEquals(-1, main._cell[0][1]);
		assertEquals(0, app._game.cellsSeeded);
		assertTrue(main._tmrbegingame.getEnabled());
		assertEquals(0, app._game.pnl.getLeft());
	}

	@Test
	public void aTimedGameEndsAtTwoMinutes() {
		start();
		startGame(0, 0);
		// The time is set three seconds short of 120. After 2.9 s no dialog has appeared, but
		// after 3.1 s the game-over dialog has been answered and the total stops at 120.
		app._tmr.totalTime = 117;
		Answers a = new Answers(NO);
		idle(2900);
		assertEquals(0, a.answered);
		idle(200);
		a.await();
		assertEquals(120, app._tmr.totalTime);
		assertFalse(main._tmrtimer.getEnabled());
		assertFalse(main._tmrmovecells.getEnabled());
	}
}
