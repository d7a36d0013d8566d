/*
 * Covers the high-score table and the saving and loading of a game on external storage. write and
 * lines handle files under the mathAttack folder, and rowShows finds a drawn table row by the
 * colour of its digits. exitGame taps the in-game exit control near the bottom left. Tests that
 * need storage call mountStorage first; without it, saving ends in an "Oops!" dialog. The table
 * file holds three lines per entry: score, operator and level.
 */
package garbenia.math.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class ScoresTest extends GameHost {
	void write(String name, String text) throws Exception {
		saveFile("").mkdirs();
		try (FileWriter w = new FileWriter(saveFile(name))) {
			w.write(text);
		}
	}

	static List<String> lines(File f) throws Exception {
		return Files.readAllLines(f.toPath());
	}

	/** Whether the high-score table's row r shows a digit of the given background colour. */
	boolean rowShows(int r, int color) {
		// Rows are a twelfth of the panel height, with a gap of a twelfth of that. Row r's middle
		// is one row plus one gap down, plus r steps. For example, a 600 px panel gives h = 50,
		// gap = 4 and row 0 at y 79.
		int h = app._hs.pnlHighScores.getHeight() / 12, gap = h / 12;
		int y = h + gap + r * (h + gap) + h / 2;
		for (int x = 0; x < app._hs.scoreWidth; x++)
			if (app._hs.cvsHighScores.getBitmap().GetPixel(x, y) == color)
				return true;
		return false;
	}

	/**
	 * Inside each row, RED_DIGIT marks the entry just added and DIGIT an ordinary one.
	 */
	static final int RED_DIGIT = 0xFFFFE0E0, DIGIT = 0xFFE0E8FF;

	@Test
	public void highScoresBandShowsTheTable() throws Exception {
		mountStorage();
		// A single entry: score 2000, operator 1, level 3.
		write("scores.txt", "2000\n1\n3\n");
		start();
		Answers a = new Answers(YES);
		tapBand(4, 8);
		a.await();
		assertEquals("High Scores", a.titles.get(0).toString());
		assertTrue(rowShows(0, DIGIT));
		assertFalse(rowShows(0, RED_DIGIT));
	}

	@Test
	public void aBetterTimedScoreEntersTheTableAndIsSavedAtOnce() throws Exception {
		mountStorage();
		write("scores.txt", "2000\n0\n0\n1000\n1\n1\n");
		start();
		startGame(2, 1);
		// 1250 falls between the two stored entries, so it takes index 1 and pushes 1000 down to
		// index 2.
		app._score.current = 1250;
		for (int x = 0; x < 5; x++)
			main._cell[x][1] = 2;
		// Answers "New High Score!", then the table, then declines to play again.
		Answers a = new Answers(YES, YES, NO);
		idle(600);
		a.await();
		assertEquals(Arrays.asList("New High Score!", "High Scores", "Game over!"), a.titles.stream().map(String::valueOf).toList());
		assertEquals(1250, app._hs.highScore[1]);
		assertEquals(1000, app._hs.highScore[2]);
		List<String> saved = lines(saveFile("scores.txt"));
		assertEquals(30, saved.size());
		assertEquals(Arrays.asList("1250", "2", "1", "1000", "1", "1"), saved.subList(3, 9));
		assertTrue(rowShows(1, RED_DIGIT));
		assertFalse(rowShows(0, RED_DIGIT));
	}

	@Test
	public void theTableTakesAScoreInItsPlaceButNotAnEqualOne() throws Exception {
		laidOutGame(0, 0);
		// The table is full and descending. An equal 50 does not enter. 750 goes in at index 2 and
		// shifts the rest down, so 50 falls off. 150 then replaces the new last entry, 100.
		int[] table = {900, 800, 700, 600, 500, 400, 300, 200, 100, 50};
		System.arraycopy(table, 0, app._hs.highScore, 0, 10);
		app._score.current = 50;
		main._checkhighscores();
		assertFalse(app._hs.newHighScore);
		app._score.current = 750;
		main._checkhighscores();
		assertTrue(app._hs.newHighScore);
		assertEquals(750, app._hs.highScore[2]);
		assertEquals(700, app._hs.highScore[3]);
		assertEquals(100, app._hs.highScore[9]);
		app._score.current = 150;
		main._checkhighscores();
		assertEquals(150, app._hs.highScore[9]);
	}

	void exitGame() {
		// The exit control sits 20 px in from the left and 20 px up from the bottom of the game
		// panel.
		tap(20, 50 + app._game.pnl.getHeight() - 20);
		idle(10);
	}

	@Test
	public void justExitGoesBackToTheMainMenu() {
		start();
		startGame(0, 0);
		Answers a = new Answers(YES);
		exitGame();
		a.await();
		assertEquals("Exit Game?", a.titles.get(0).toString());
		idle(100);
		assertEquals(0, app._pnlmain.getLeft());
		assertEquals(320, app._game.pnl.getLeft());
		assertFalse(main._tmrmovecells.getEnabled());
		// YES leaves without saving, so no saved file is written.
		assertFalse(saveFile("saved.txt").exists());
	}

	@Test
	public void saveFirstWritesTheGameAndGoesBack() throws Exception {
		mountStorage();
		start();
		startGame(1, 2);
		idle(3000);
		main._cell[3][14] = 7;
		app._score.current = 350;
		// MIDDLE is the "Save First" answer.
		Answers a = new Answers(MIDDLE);
		exitGame();
		a.await();
		idle(100);
		assertEquals(0, app._pnlmain.getLeft());
		List<String> saved = lines(saveFile("saved.txt"));
		// 1207 lines: a 7-line header and a 30 × 40 grid written column by column.
		assertEquals(1207, saved.size());
		assertEquals(Arrays.asList("350", "15", "4", "1", "15", "1", String.valueOf(app._tmr.totalTime)),
				saved.subList(0, 7));
		assertEquals("7", saved.get(7 + 3 * 40 + 14));
		// Row 15, just past the grid's 15 rows, holds 999, while the empty top square of column 0
		// is -1.
		assertEquals("999", saved.get(7 + 15));
		assertEquals("-1", saved.get(7));
	}

	@Test
	public void cancelResumesTheGameWhereItWas() {
		start();
		startGame(0, 0);
		idle(3000);
		// Records the time and a falling cell's row before the dialog. NO must leave both
		// unchanged and restart every timer.
		int time = app._tmr.totalTime, y = app._activecell[0].y;
		Answers a = new Answers(NO);
		exitGame();
		a.await();
		assertEquals(time, app._tmr.totalTime);
		assertEquals(y, app._activecell[0].y);
		assertTrue(main._tmrmovecells.getEnabled());
		assertTrue(main._tmrseedproblem.getEnabled());
		assertTrue(main._tmrtimer.getEnabled());
		assertEquals(0, app._game.pnl.getLeft());
		// Eight seconds later the first problem's count is still under 15, so expiry keeps working
		// after the resume.
		idle(8000);
		assertTrue(app._problem[0].timeActive < 15);
	}

	@Test
	public void loadGameRestoresTheSavedGame() throws Exception {
		mountStorage();
		// Header: score 5100, maximum answer 10, operator 2 at index 3, 15 rows, timer off (0) and
		// time 42. Every column has 999 at row 15, and column 1 has an 8 at row 14.
		StringBuilder sb = new StringBuilder("5100\n10\n5\n2\n15\n0\n42\n");
		for (int x = 0; x < 30; x++)
			for (int y = 0; y < 40; y++)
				sb.append(y == 15 ? 999 : x == 1 && y == 14 ? 8 : -1).append('\n');
		write("saved.txt", sb.toString());
		start();
		Answers a = new Answers(YES);
		tapBand(5, 8);
		a.await();
		assertEquals("Ready?", a.titles.get(0).toString());
		assertEquals(0, app._game.pnl.getLeft());
		assertEquals(5100, app._score.current);
		assertEquals(10, app._game.maxSolution);
		assertEquals(2, app._game.operator);
		assertEquals(15, app._grid.y);
		assertFalse(app._tmr.active);
		// The time reads 43, one above the saved 42, and the loaded cell has been drawn onto the
		// grid canvas.
		assertEquals(43, app._tmr.totalTime);
		assertEquals(8, main._cell[1][14]);
		assertTrue(app._grid.cvs.getBitmap().GetPixel((int) (1.5 * app._grid.width), (int) (14.5 * app._grid.height)) != 0);
		idle(3000);
		// Three seconds in, five falling cells are active, as a score past 5000 gives.
		for (int i = 0; i < 5; i++)
			assertTrue(app._activecell[i].active);
	}

	@Test
	public void loadWithoutASavedGameSaysSo() {
		mountStorage();
		start();
		Answers a = new Answers(YES);
		tapBand(5, 8);
		a.await();
		assertEquals("Oops!", a.titles.get(0).toString());
		assertEquals("You have not saved a game yet.", a.messages.get(0).toString());
		assertEquals(0, app._pnlmain.getLeft());
	}

	@Test
	public void saveFirstOnStorageNotWritableSaysItCannotSave() {
		start();
		startGame(0, 0);
		// Without mountStorage, "Save First" leads to an "Oops!" dialog, which is answered with
		// YES.
		Answers a = new Answers(MIDDLE, YES);
		exitGame();
		a.await();
		assertEquals("Oops!", a.titles.get(1).toString());
		assertTrue(a.messages.get(1).toString().endsWith("cannot save to your device."));
		assertFalse(saveFile("saved.txt").exists());
	}
}
