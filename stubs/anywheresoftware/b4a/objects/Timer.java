// Stand-in for the B4A runtime's Timer: raises <eventname>_tick on the main looper every interval
// while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			schedule();
			ba.raiseEvent(Timer.this, eventName + "_tick");
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.interval = interval;
	}
	private void schedule() {
		BA.handler.removeCallbacks(tick);
		BA.handler.postDelayed(tick, interval);
	}
	/** A timer that was never initialized only keeps the flag. */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (enabled && ba != null)
			schedule();
		else
			BA.handler.removeCallbacks(tick);
	}
	public boolean getEnabled() {
		return enabled;
	}
	/** A running timer starts counting the new interval from now. */
	public void setInterval(long interval) {
		this.interval = interval;
		if (enabled && ba != null)
			schedule();
	}
	public long getInterval() {
		return interval;
	}
}
