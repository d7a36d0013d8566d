// Stand-in for the B4A runtime's modal dialogs: shows a dialog and runs the main looper's messages
// until it is answered, so the caller gets the answer on its next line.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing = false;
	private static AlertDialog current;

	/**
	 * Shows a dialog with each button whose text is not empty and returns the button pressed:
	 * DialogInterface.BUTTON_POSITIVE, BUTTON_NEUTRAL for the middle one or BUTTON_NEGATIVE. A dialog
	 * closed without a button returns BUTTON_NEGATIVE.
	 */
	public static int show(Context context, String title, String message, View view, String positive,
			String cancel, String negative, Bitmap icon) {
		final int[] result = {0};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title);
		if (message.length() > 0)
			b.setMessage(message);
		if (view != null)
			b.setView(view);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(context.getResources(), icon));
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (result[0] == 0)
					result[0] = DialogInterface.BUTTON_NEGATIVE;
			}
		});
		AlertDialog dialog = b.create();
		AlertDialog outer = current;
		current = dialog;
		dialog.show();
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (result[0] == 0) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			current = outer;
		}
		return result[0];
	}
	public static void dismiss(boolean addToQueue) {
		if (current != null && current.isShowing()) {
			isDismissing = true;
			current.dismiss();
		}
	}
}
