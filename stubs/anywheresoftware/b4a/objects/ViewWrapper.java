// Stand-in for the B4A runtime's view wrapper: a view whose Left, Top, Width and Height are its
// layout values, read back at once, and whose Click and Touch are raised as events where a sub for
// them exists.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;

	protected abstract T createView(BA ba);

	public void Initialize(final BA ba, String eventName) {
		view = createView(ba);
		view.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		final String event = eventName.toLowerCase(BA.cul);
		if (ba.subExists(event + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEvent(v, event + "_click");
				}
			});
		}
		if (ba.subExists(event + "_touch")) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent e) {
					ba.raiseEvent(v, event + "_touch", e.getAction(), e.getX(), e.getY());
					return true;
				}
			});
		}
	}
	public T getObject() {
		return view;
	}
	private BALayout.LayoutParams lp() {
		return (BALayout.LayoutParams) view.getLayoutParams();
	}
	public int getLeft() {
		return lp().left;
	}
	public void setLeft(int left) {
		lp().left = left;
		view.requestLayout();
	}
	public int getTop() {
		return lp().top;
	}
	public void setTop(int top) {
		lp().top = top;
		view.requestLayout();
	}
	public int getWidth() {
		return lp().width;
	}
	public void setWidth(int width) {
		lp().width = width;
		view.requestLayout();
	}
	public int getHeight() {
		return lp().height;
	}
	public void setHeight(int height) {
		lp().height = height;
		view.requestLayout();
	}
	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}
	public void setTag(Object tag) {
		view.setTag(tag);
	}
	public Object getTag() {
		return view.getTag();
	}
	public void Invalidate() {
		view.invalidate();
	}
	public void BringToFront() {
		view.bringToFront();
	}
}
