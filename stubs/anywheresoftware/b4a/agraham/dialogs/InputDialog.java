// Stand-in for the Dialogs library: CustomDialog2 shows a view of the app's in a modal dialog.
package anywheresoftware.b4a.agraham.dialogs;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	public static class CustomDialog2 {
		private BALayout content;

		/** Puts the view in the dialog at that size; the size holds at once. */
		public void AddView(View view, int width, int height) {
			content = new BALayout(view.getContext());
			content.setMinimumWidth(width);
			content.setMinimumHeight(height);
			content.addView(view, new BALayout.LayoutParams(0, 0, width, height));
		}
		/** Waits for the answer, as Common.Msgbox2 does. */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			if (content.getParent() != null)
				((ViewGroup) content.getParent()).removeView(content);
			return Msgbox.show(ba.context, title, "", content, positive, cancel, negative, icon);
		}
	}
}
