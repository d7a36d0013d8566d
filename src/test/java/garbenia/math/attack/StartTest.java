/*
 * Checks the state right after launch. The panels are in place, the high-score file has been read
 * into the table, sound is on, and the save folder exists when storage is mounted. The first test
 * writes two table entries before start so their fields can be checked after loading.
 */
package garbenia.math.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.io.FileWriter;

public class StartTest extends GameHost {
	@Test
	public void launchShowsTheMainMenuAndReadsHighScores() throws Exception {
		mountStorage();
		saveFile("").mkdirs();
		try (FileWriter w = new FileWriter(saveFile("scores.txt"))) {
			w.write("900\n2\n1\n350\n0\n3\n");
		}
		start();
		assertEquals(0, app._pnlmain.getLeft());
		// The main panel sits 50 px down, under a full-width ad view at the top, while the other
		// panels wait at left 320.
		assertEquals(50, app._pnlmain.getTop());
		assertEquals(320, app._adview1.getWidth());
		assertEquals(0, app._adview1.getLeft());
		assertEquals(320, app._pnllevel.getLeft());
		assertEquals(320, app._game.pnl.getLeft());
		assertEquals(320, app._pnlmaincolormap.getLeft());
		assertEquals(900, app._hs.highScore[0]);
		assertEquals(3, app._hs.level[1]);
		// Entries missing from the file keep score 0 and op -1.
		assertEquals(0, app._hs.highScore[2]);
		assertEquals(-1, app._hs.op[2]);
		assertTrue(main._playsound);
		// Players are prepared at launch but not yet started.
		assertEquals(State.PREPARED, SoundTest.state(main._mdpwin));
		System.out.println("Reached the main menu: pnlMain at left 0, 50 px down; best score " + app._hs.highScore[0]);
	}

	@Test
	public void launchMakesTheSaveFolderOnWritableStorage() {
		mountStorage();
		start();
		assertTrue(saveFile("").isDirectory());
	}
}
