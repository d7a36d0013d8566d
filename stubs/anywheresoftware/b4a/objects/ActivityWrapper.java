// Stand-in for the B4A runtime's activity wrapper: the activity's layout, its views and the touch
// actions its Touch events pass.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
	}
	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
	}
	/** Loads the layout resource of that name over the whole activity. */
	public void LoadLayout(String layoutName, BA ba) {
		int id = ba.context.getResources().getIdentifier(layoutName.toLowerCase(BA.cul), "layout",
				ba.context.getPackageName());
		View v = LayoutInflater.from(ba.context).inflate(id, ba.vg, false);
		AddView(v, 0, 0, ba.vg.getWidth(), ba.vg.getHeight());
	}
	public void AddView(View view, int left, int top, int width, int height) {
		ba.vg.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
