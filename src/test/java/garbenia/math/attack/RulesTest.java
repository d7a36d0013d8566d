/*
 * Calls the game's rule subs directly on a laid-out game whose timers are off, so no tick changes
 * the state between setup and assert. Tests set fields of _problem, _activecell, _cell and the
 * score by hand, then call a sub or tap a cell. They check problem generation for each operator,
 * the choice of the next answer, cell removal and drop, the speed and cell-count steps of the
 * score, and column choice.
 */
package garbenia.math.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RulesTest extends GameHost {
	@Test
	public void eachOperatorsProblemGivesItsAnswer() throws Exception {
		// Operator band 0 with level band 3. Every answer from 0 to the level's maximum is tried
		// with each operator's generator.
		laidOutGame(0, 3);
		main._problemdata p = app._problem[0];
		int max = app._game.maxSolution;
		for (int s = 0; s <= max; s++) {
			p.solution = s;
			main._getadditionsolution(0);
			assertEquals(s, p.variable[0] + p.variable[1]);
			assertTrue(p.variable[1] >= 0);
			main._getminussolution(0);
			assertEquals(s, p.variable[0] - p.variable[1]);
			// Subtraction keeps the subtracted value non-negative and the first value within the
			// level's maximum.
			assertTrue(p.variable[1] >= 0 && p.variable[0] <= max);
			main._getmultiplicationsolution(0);
			assertEquals(s, p.variable[0] * p.variable[1]);
			main._getdivisionsolution(0);
			assertTrue(p.variable[1] >= 1);
			assertEquals(s * p.variable[1], p.variable[0]);
		}
	}

	@Test
	public void aNewAnswerSkipsBothShownAndWrapsPastTheLevelsLargest() throws Exception {
		// Every falling cell gets the same value, so that input to the pick is fixed while the two
		// shown answers vary.
		laidOutGame(1, 0);
		for (int i = 0; i < 4; i++)
			app._activecell[i].value = 4;
		app._problem[0].solution = 4;
		app._problem[1].solution = 5;
		assertEquals(0, main._getsolution(1, 0));
		app._problem[0].solution = 5;
		app._problem[1].solution = 6;
		assertEquals(4, main._getsolution(1, 0));
		for (int i = 0; i < 4; i++)
			app._activecell[i].value = 5;
		assertEquals(0, main._getsolution(1, 0));
	}

	void show(int p, int solution) {
		app._problem[p].solution = solution;
		app._problem[p].showing = false;
		app._problem[p].hiding = false;
	}

	@Test
	public void removingCellsDropsThoseAboveAndScoresRising() {
		laidOutGame(0, 0);
		show(0, 2);
		show(1, 5);
		main._cell[0][12] = 2;
		main._cell[0][13] = 3;
		main._cell[0][14] = 2;
		tapCell(0, 14);
		assertEquals(3, main._cell[0][14]);
		assertEquals(-1, main._cell[0][13]);
		assertEquals(-1, main._cell[0][12]);
		assertEquals(150, app._score.current);
		assertTrue(app._problem[0].hiding);
	}

	@Test
	public void onlyAProblemFullyShownCanBeAnswered() {
		laidOutGame(0, 0);
		show(0, 3);
		show(1, 4);
		// Problem 1 is still sliding in, so its answer 4 is refused, and 1 answers no problem.
		// Neither tap removes a cell or scores.
		app._problem[1].showing = true;
		main._cell[1][14] = 1;
		main._cell[2][14] = 4;
		tapCell(1, 14);
		tapCell(2, 14);
		assertEquals(1, main._cell[1][14]);
		assertEquals(4, main._cell[2][14]);
		assertEquals(0, app._score.current);
	}

	@Test
	public void theFallSpeedsUpInTheFirst200OfEach500() throws Exception {
		laidOutGame(0, 0);
		// From 450, adding 100 crosses 500 into the first 200 of the next 500 and sets the
		// interval to 390. Adding 150 more reaches 700, outside that window, so the interval is
		// unchanged.
		app._score.current = 450;
		main._updatescore(100);
		assertEquals(390, main._tmrmovecells.getInterval());
		main._updatescore(150);
		assertEquals(390, main._tmrmovecells.getInterval());
		main._tmrmovecells.setInterval(30);
		// From 1000 to 1050 the interval, set to 30 by hand, steps down to 20.
		main._updatescore(300);
		main._updatescore(50);
		assertEquals(20, main._tmrmovecells.getInterval());
	}

	@Test
	public void moreCellsFallInTheFirst500OfEach5000UpToSeven() throws Exception {
		start();
		startGame(0, 0);
		idle(2500);
		// Adding 100 to 4950 crosses 5000, which adds a fifth falling cell seeded at row 0.
		// Another 500 reaching 5550 adds none. At 9950 plus 100, with 7 cells already active, the
		// count stays at 7.
		app._score.current = 4950;
		main._updatescore(100);
		assertEquals(5, app._game.currentMaxActive);
		assertTrue(app._activecell[4].active);
		assertEquals(0, app._activecell[4].y);
		main._updatescore(500);
		assertEquals(5, app._game.currentMaxActive);
		app._game.currentMaxActive = 7;
		app._score.current = 9950;
		main._updatescore(100);
		assertEquals(7, app._game.currentMaxActive);
	}

	@Test
	public void aNewCellTakesAColumnNoOtherCellNearTheTopUses() throws Exception {
		laidOutGame(0, 0);
		app._game.currentMaxActive = 5;
		// Columns 0 to 3 are taken by cells in rows 0 or 1, so each of twenty seeds of the fifth
		// cell must pick column 4.
		for (int n = 0; n < 4; n++) {
			app._activecell[n].x = n;
			app._activecell[n].y = n % 2;
		}
		for (int k = 0; k < 20; k++) {
			main._seedcell(4);
			assertEquals(4, app._activecell[4].x);
		}
	}
}
