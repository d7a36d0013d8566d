/*
 * Checks the game's sound switch and that each sound event starts its player. state reads the
 * private MediaPlayer inside a runtime wrapper by reflection and returns its Robolectric state, so
 * a player still PREPARED has never been started. Tests reach each sound through real play:
 * seeding, landing, an answer and two game overs.
 */
package garbenia.math.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.lang.reflect.Field;

public class SoundTest extends GameHost {
	static State state(MediaPlayerWrapper w) throws Exception {
		// Other tests reuse this helper through SoundTest.state.
		Field f = MediaPlayerWrapper.class.getDeclaredField("mp");
		f.setAccessible(true);
		return shadowOf((MediaPlayer) f.get(w)).getState();
	}

	void tapSound() {
		// The sound control sits at x 60, 20 px above the bottom of the game panel, beside the
		// exit control.
		tap(60, 50 + app._game.pnl.getHeight() - 20);
		idle(10);
	}

	int soundImagePixel() {
		return ((BitmapDrawable) ((ImageView) app._game.imvSound.getObject()).getDrawable()).getBitmap().getPixel(2, 2);
	}

	@Test
	public void soundButtonSwitchesSoundOffAndOn() throws Exception {
		start();
		startGame(0, 0);
		idle(1000);
		tapSound();
		assertFalse(main._playsound);
		assertEquals(Common.LoadBitmap(Common.File.getDirAssets(), "play-off.png").getObject().getPixel(2, 2), soundImagePixel());
		State click = state(main._mdpclick);
		Answers a = new Answers(NO);
		// The exit dialog must not play the click while sound is off; NO resumes the game.
		tap(20, 50 + app._game.pnl.getHeight() - 20);
		idle(10);
		a.await();
		assertEquals(click, state(main._mdpclick));
		tapSound();
		assertTrue(main._playsound);
		// Turning sound back on plays the click at once.
		assertEquals(State.STARTED, state(main._mdpclick));
		assertEquals(Common.LoadBitmap(Common.File.getDirAssets(), "play-on.png").getObject().getPixel(2, 2), soundImagePixel());
	}

	@Test
	public void withSoundOnTheGamePlaysItsSounds() throws Exception {
		start();
		startGame(0, 0);
		assertNotEquals(State.PREPARED, state(main._mdpclick));
		idle(2600);
		assertNotEquals(State.PREPARED, state(main._mdpswipe));
		idle(6000);
		assertNotEquals(State.PREPARED, state(main._mdpthunk));
		app._problem[0].solution = 9;
		app._problem[0].showing = app._problem[0].hiding = false;
		main._cell[4][14] = 9;
		tap(4.5f * app._grid.width, 50 + 14.5f * app._grid.height);
		// Answering problem 0 with the bottom-right cell plays the bleep.
		assertNotEquals(State.PREPARED, state(main._mdpbleep));
		for (int x = 0; x < 5; x++)
			main._cell[x][1] = 2;
		// The first game over here plays the win sound and leaves fuu unstarted. Four YES answers
		// take the dialogs it brings up.
		Answers a = new Answers(YES, YES, YES, YES);
		idle(8000);
		a.await();
		assertNotEquals(State.PREPARED, state(main._mdpwin));
		assertEquals(State.PREPARED, state(main._mdpfuu));
		for (int x = 0; x < 5; x++)
			main._cell[x][1] = 2;
		// A second game over, answered with YES and then BACK, does start fuu.
		a = new Answers(YES, BACK);
		idle(6000);
		a.await();
		assertNotEquals(State.PREPARED, state(main._mdpfuu));
	}
}
