// Stand-in for the B4A runtime's Canvas: draws on a bitmap of its view's size, seeded from the
// view's background and shown as the view's new background. A transparent colour erases.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	private Canvas canvas;
	private Bitmap bitmap;

	public void Initialize(View view) {
		int width = Math.max(1, view.getLayoutParams().width);
		int height = Math.max(1, view.getLayoutParams().height);
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable background = view.getBackground();
		if (background != null) {
			background.setBounds(0, 0, width, height);
			background.draw(canvas);
		}
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}
	/** Draws the bitmap, or the src part of it, scaled into dest. */
	public void DrawBitmap(Bitmap b, Rect src, Rect dest) {
		if (b == bitmap && src != null) {
			b = Bitmap.createBitmap(bitmap, src.left, src.top, src.width(), src.height());
			src = null;
		}
		canvas.drawBitmap(b, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
	}
	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		Paint paint = paint(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawRect(rect, paint);
	}
	public void DrawColor(int color) {
		canvas.drawColor(color, PorterDuff.Mode.SRC);
	}
	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		Paint paint = paint(color);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(x1, y1, x2, y2, paint);
	}
	private static Paint paint(int color) {
		Paint paint = new Paint();
		paint.setColor(color);
		if (Color.alpha(color) == 0)
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		return paint;
	}
	public BitmapWrapper getBitmap() {
		BitmapWrapper b = new BitmapWrapper();
		b.bitmap = bitmap;
		return b;
	}

	/** A bitmap loaded from the assets or a folder. */
	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void Initialize(String dir, String fileName) throws IOException {
			InputStream in = dir.equals(Common.File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
					: new java.io.FileInputStream(new java.io.File(dir, fileName));
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		}
		public Bitmap getObject() {
			return bitmap;
		}
		public int GetPixel(int x, int y) {
			return bitmap.getPixel(x, y);
		}
	}

	/** A rectangle given by its left, top, right and bottom. */
	public static class RectWrapper {
		private final Rect rect = new Rect();

		public void Initialize(int left, int top, int right, int bottom) {
			rect.set(left, top, right, bottom);
		}
		public Rect getObject() {
			return rect;
		}
		public int getLeft() {
			return rect.left;
		}
		public void setLeft(int left) {
			rect.left = left;
		}
		public int getTop() {
			return rect.top;
		}
		public void setTop(int top) {
			rect.top = top;
		}
		public int getRight() {
			return rect.right;
		}
		public void setRight(int right) {
			rect.right = right;
		}
		/**
		 * B4A's Rect also reads Bottom back and has Width, Height, CenterX and CenterY. This stub
		 * can only set Bottom.
		 */
		public void setBottom(int bottom) {
			rect.bottom = bottom;
		}
	}
}
