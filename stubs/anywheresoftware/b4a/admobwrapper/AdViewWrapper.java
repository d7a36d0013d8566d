// Stand-in for the AdMob ad view: a plain grey strip that loads and shows no ads.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	@Override
	protected View createView(BA ba) {
		View v = new View(ba.context);
		v.setBackgroundColor(Color.DKGRAY);
		return v;
	}
	public void Initialize(BA ba, String eventName, String adUnitId) {
		Initialize(ba, eventName);
	}
	/** There is no ad service here: nothing is loaded. */
	public void LoadAd() {
	}
}
