/*
 * Drives the app's device-facing behaviour through GameHost: the menu bands that leave the game
 * (the store search and exit), the pause path, and the hardware volume keys. Each test launches
 * with start(), then acts through tapBand, the activity controller or onKeyDown directly. It reads
 * the results from Robolectric shadows of the process, the media players and the audio service.
 */
package garbenia.math.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowProcess;

public class DeviceTest extends GameHost {
	@Test
	public void moreAppsOpensTheStoreSearchInABrowser() {
		start();
		// Band 6 of the main panel's 8 is the one that starts an outside VIEW intent.
		tapBand(6, 8);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://play.google.com/store/search?q=examplestudio", intent.getDataString());
	}

	@Test
	public void exitReleasesTheSoundsAndEndsTheApplication() throws Exception {
		start();
		// Band 7 of 8 is exit. The tap releases the players, so their shadows report END, and it
		// kills this process id.
		tapBand(7, 8);
		assertEquals(State.END, SoundTest.state(main._mdpclick));
		assertEquals(State.END, SoundTest.state(main._mdpthunk));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void aPauseAlsoEndsTheApplication() throws Exception {
		start();
		// Pausing the activity ends the process just as exit does, so this test checks a sound the
		// exit test leaves unchecked.
		controller.pause();
		assertEquals(State.END, SoundTest.state(main._mdpswipe));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	/**
	 * Calls onKeyDown directly instead of dispatching the key, so the returned boolean shows
	 * whether the activity consumed it.
	 */
	static boolean press(main app, int keyCode) {
		return app.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void volumeKeysMoveTheMusicVolumeAStepUntilItsBound() {
		start();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Music volume starts at 0, so a step down is refused and the key is not consumed. Two ups
		// and one down then leave 1.
		assertFalse(press(app, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(press(app, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(press(app, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(press(app, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
		// At the stream's maximum, the up key is refused in the same way and the volume stays put.
		assertFalse(press(app, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
