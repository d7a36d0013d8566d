// Stand-in for the B4A runtime's keywords: the constants, dialogs, files and helpers that the
// generated code reaches as Common.X.
package anywheresoftware.b4a.keywords;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;
	private static final Random random = new Random();

	public static boolean Not(boolean value) {
		return !value;
	}
	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}
	/** Waits for the answer: DialogResponse.POSITIVE, CANCEL (the middle button) or NEGATIVE. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		return Msgbox.show(ba.context, title, message, null, positive, cancel, negative, icon);
	}
	/** A random whole number from min up to, but not including, max. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}
	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}
	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	public static int DipToCurrent(int dip) {
		// Multiplies by BALayout's device scale and rounds, and that scale stays 1 until
		// setDeviceScale is called; B4A multiplies by Density instead.
		return Math.round(dip * BALayout.getDeviceScale());
	}
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues lv = new LayoutValues();
		lv.Width = ba.vg.getWidth();
		lv.Height = ba.vg.getHeight();
		return lv;
	}
	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
			int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		nf.setMinimumFractionDigits(minimumFractions);
		nf.setGroupingUsed(groupingUsed);
		return nf.format(number);
	}
	public static void StartActivity(BA ba, Object target) {
		// Only an Intent is taken here. B4A also accepts an activity's name or module, which would
		// fail this cast.
		ba.context.startActivity((Intent) target);
	}

	/** The activity's size in pixels. */
	public static class LayoutValues {
		public int Width;
		public int Height;
	}
	public static class Colors {
		public static final int Transparent = android.graphics.Color.TRANSPARENT;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
		public static int ARGB(int a, int r, int g, int b) {
			return android.graphics.Color.argb(a, r, g, b);
		}
	}
	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
		public static final int KEYCODE_VOLUME_DOWN = android.view.KeyEvent.KEYCODE_VOLUME_DOWN;
		public static final int KEYCODE_VOLUME_UP = android.view.KeyEvent.KEYCODE_VOLUME_UP;
	}
	/**
	 * Unlike B4A's DialogResponse, this one has no NEGATIVE, so compare a Msgbox2 answer against
	 * DialogInterface.BUTTON_NEGATIVE.
	 */
	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}
	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}
	public static class File {
		private static final String ASSETS = "AssetsDir";

		/** The marker for files packaged in the app's assets. */
		public static String getDirAssets() {
			return ASSETS;
		}
		public static String getDirRootExternal() {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		public static boolean getExternalWritable() {
			return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		}
		public static boolean IsDirectory(String dir, String name) {
			return new java.io.File(dir, name).isDirectory();
		}
		public static void MakeDir(String parent, String name) {
			new java.io.File(parent, name).mkdirs();
		}
		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}
		/** One item per line. */
		public static List ReadList(String dir, String fileName) throws IOException {
			List list = new List();
			list.Initialize();
			// This always reads from the file system, so the assets marker is taken as a folder
			// name. B4A reads the packaged assets for it.
			BufferedReader r = new BufferedReader(new FileReader(new java.io.File(dir, fileName)));
			try {
				String line;
				while ((line = r.readLine()) != null)
					list.Add(line);
			} finally {
				r.close();
			}
			return list;
		}
		public static void WriteList(String dir, String fileName, List list) throws IOException {
			Writer w = new FileWriter(new java.io.File(dir, fileName));
			try {
				for (int i = 0; i < list.getSize(); i++)
					w.write(String.valueOf(list.Get(i)) + "\n");
			} finally {
				w.close();
			}
		}
	}
}
