package garbenia.math.attack;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts main as the host does, one fresh process a test, and plays it: touches, keys, dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
	static final int YES = AlertDialog.BUTTON_POSITIVE, MIDDLE = AlertDialog.BUTTON_NEUTRAL,
			NO = AlertDialog.BUTTON_NEGATIVE, BACK = 0, PAUSE = 1;
	ActivityController<main> controller;
	main app;

	@Before
	public void freshProcess() throws Exception {
		main.isFirst = true;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		main.mostCurrent = null;
		main.previousOne = null;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	File saveFile(String name) {
		return new File(Environment.getExternalStorageDirectory(), "mathAttack/" + name);
	}

	main start() {
		controller = Robolectric.buildActivity(main.class).setup();
		idle(10);
		app = main.mostCurrent;
		return app;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		controller.get().dispatchTouchEvent(e);
		e.recycle();
	}

	void key(int keyCode) {
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(10);
	}

	/** A press and release at a point of the screen. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Touches band i of n on a menu panel, which lies 50 px below the top of the screen. */
	void tapBand(int i, int n) {
		float h = app._pnlmain.getHeight() / (float) n;
		tap(160, 50 + h * i + h / 2);
		idle(100);
	}

	/** From the main menu: an operator, then a level, answering "Ready?" with GO. */
	void startGame(int operatorBand, int levelBand) {
		tapBand(operatorBand, 8);
		Answers a = new Answers(YES);
		tapBand(levelBand, 6);
		a.await();
	}

	/** A new game laid out with its timers still off: "Ready?" is closed without GO. */
	void laidOutGame(int operatorBand, int levelBand) {
		start();
		tapBand(operatorBand, 8);
		Answers a = new Answers(BACK);
		tapBand(levelBand, 6);
		a.await();
	}

	/** Touches grid cell x, y of the game panel, which lies 50 px below the top of the screen. */
	void tapCell(float x, float y) {
		tap((x + 0.5f) * app._grid.width, 50 + (y + 0.5f) * app._grid.height);
	}

	/**
	 * Answers the next dialogs in turn (a button, BACK to close it, or PAUSE to pause the activity) from
	 * another thread while the game waits on each.
	 */
	final class Answers extends Thread {
		final int[] buttons;
		final List<CharSequence> titles = new ArrayList<>(), messages = new ArrayList<>();
		volatile int answered;
		private volatile Dialog last = ShadowDialog.getLatestDialog();

		Answers(int... buttons) {
			this.buttons = buttons;
			setDaemon(true);
			start();
		}

		@Override
		public void run() {
			long end = System.currentTimeMillis() + 60000;
			while (answered < buttons.length && System.currentTimeMillis() < end) {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d != last && d instanceof AlertDialog && d.isShowing()) {
					AlertDialog dialog = (AlertDialog) d;
					int which = buttons[answered];
					last = d;
					new Handler(Looper.getMainLooper()).post(() -> {
						titles.add(shadowOf(dialog).getTitle());
						messages.add(shadowOf(dialog).getMessage());
						if (which == BACK)
							dialog.cancel();
						else if (which == PAUSE)
							controller.pause();
						else
							dialog.getButton(which).performClick();
					});
					answered++;
				}
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					return;
				}
			}
			Dialog open = ShadowDialog.getLatestDialog();
			if (answered < buttons.length && open != null)
				new Handler(Looper.getMainLooper()).post(open::cancel);
		}

		Answers await() {
			try {
				join(70000);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			assertTrue("dialogs answered: " + titles, answered == buttons.length);
			return this;
		}
	}
}
