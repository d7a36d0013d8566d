/*
 * Runs a falling-number arithmetic game as one Android activity on the B4A runtime. The lifecycle
 * methods build a process-wide BA and, after the first layout pass, a per-activity BA, then raise
 * activity_create, whose _initapp builds every panel, bitmap, sound and timer. Game state sits in
 * static fields and in the fields of the mostCurrent instance, so the underscore methods share
 * that state instead of passing it as arguments. Timers drive play: tmrBeginGame seeds falling
 * cells, tmrMoveCells drops them a row per tick into the _cell grid, tmrAnmProblem slides the two
 * problem panels, tmrSeedProblem ages them and tmrTimer counts seconds toward game over. A touch
 * on a value that solves a showing problem removes every cell with that value, drops the cells
 * above, adds points and reseeds that problem, while menus are chosen by sampling the pixel colour
 * under the finger on hidden colour-map panels.
 */
package garbenia.math.attack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can hand it menu items through addMenuItem; all game logic
 * below is static and reaches the live instance through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Being false, onCreate requests FEATURE_NO_TITLE before the content view is set.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused instance that was not finishing; the next onCreate finishes it so
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Being true, onCreate sets FLAG_FULLSCREEN on the window.
     */
    public static final boolean fullScreen = true;
	
    /**
     * The instance whose fields the static game methods read; set in onCreate and onResume,
     * cleared in onPause, so those methods must only run while an instance is current.
     */
    public static main mostCurrent;
    /**
     * Created once, on the first onCreate, with the application context, so timers, media players
     * and event dispatch outlive any one activity instance.
     */
    public static BA processBA;
	/**
	 * True until the first afterFirstLayout completes; it is passed to activity_create as the
	 * first-time flag and gates the one-off setup in onCreate.
	 */
	static boolean isFirst = true;
    /**
     * Guards _process_globals so the timers, phone helper and media players are created once per
     * process, not once per activity.
     */
    private static boolean processGlobalsRun = false;
	/**
	 * Root view set as content in onCreate; WaitForLayout polls its width to learn when the first
	 * layout pass is done.
	 */
	BALayout layout;
	/**
	 * Stays null until afterFirstLayout, which lets onResume tell a resume during creation from a
	 * real one.
	 */
	BA activityBA;
	
	/**
	 * Used by _activity_keypress to read and step the music-stream volume.
	 */
	public static Phone _phonedata = null;
	/**
	 * Each timer gets its interval and event name in _initslidingpanels, _inittimerdata or
	 * _inittimers; the event name picks the _name_tick method that handles its ticks.
	 */
	public static anywheresoftware.b4a.objects.Timer _tmranimatepanel = null;
public static anywheresoftware.b4a.objects.Timer _tmrcustompanel = null;
public static anywheresoftware.b4a.objects.Timer _tmrtimer = null;
public static anywheresoftware.b4a.objects.Timer _tmranimategrid = null;
public static anywheresoftware.b4a.objects.Timer _tmrmovecells = null;
public static anywheresoftware.b4a.objects.Timer _tmrseedcell = null;
public static anywheresoftware.b4a.objects.Timer _tmranmproblem = null;
public static anywheresoftware.b4a.objects.Timer _tmrfade = null;
public static anywheresoftware.b4a.objects.Timer _tmrseedproblem = null;
public static anywheresoftware.b4a.objects.Timer _tmrbegingame = null;
/**
 * Sound players loaded from assets in _initsounds; game code plays them behind a _playsound check.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpthunk = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpswipe = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpbleep = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpclick = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpfuu = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mdpwin = null;
/**
 * Reset to false in _globals on every create; _initsounds then turns _playsound on.
 */
public static boolean _proversion = false;
public static boolean _playsound = false;
public static boolean _playmusic = false;
/**
 * Set by _loadgame and cleared by _displaygamepanel and _playnewgame; while true, _initnewgame and
 * _initgrid redraw the stored grid and keep score and time instead of starting fresh.
 */
public static boolean _loadsaved = false;
/**
 * Zero until _initslidingpanels sets left and up to -1, right and down to 1; they act as direction
 * multipliers in _tmranimatepanel_tick.
 */
public static int _swipe_left = 0;
public static int _swipe_right = 0;
public static int _swipe_up = 0;
public static int _swipe_down = 0;
/**
 * Panel tags set in _initslidingpanels (main 0, game 1, custom 3, level 4); _tmranimatepanel_tick
 * compares the arriving panel's tag with _pnl_game to start a game.
 */
public static int _pnl_main = 0;
public static int _pnl_game = 0;
public static int _pnl_custom = 0;
public static int _pnl_level = 0;
/**
 * Operator codes 0 to 3 set in _initapp; they index _bmpproblemop and _hs.bmpOperator, pick the
 * solution builder in _seedproblem and are stored in saves and high scores.
 */
public static int _op_plus = 0;
public static int _op_minus = 0;
public static int _op_multiply = 0;
public static int _op_divide = 0;
/**
 * Column-major grid, read as _cell[x][y], of settled cells: -1 is empty, 999 marks the floor row
 * at grid.y and any other value is a landed number.
 */
public static int[][] _cell = null;
/**
 * Reset in onCreate and set by WaitForLayout once the layout has a size, so afterFirstLayout runs
 * once per created instance.
 */
static boolean afterFirstLayout;
    /**
     * Posted from onResume so activity_resume is raised on a later handler turn; the weak
     * reference keeps the message from holding a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        @Override
        public void run() {
            // Drops the event if the activity paused again (mostCurrent null) or another instance
            // became current before the message ran.
            if (mostCurrent == null || mostCurrent != this.activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "garbenia.math.attack", "garbenia.math.attack.main");
			// Loads the table of handler subs by class, which raiseEvent and subExists consult by
			// lowercase name.
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        // Stores display density so layout values in dips convert to pixels for this device.
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        mostCurrent = this;
        // Drops the link to the old activity BA until afterFirstLayout installs a new one, so
        // nothing is dispatched to a stale activity.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Starts a 5 ms poll; the real setup waits until the root layout has been measured.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is zero, then pins the measured size into
	 * the layout params and runs afterFirstLayout exactly once.
	 */
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Freezing the measured height and width keeps later changes from resizing the root
			// view that every panel was sized against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: the activity BA and wrapper must exist before globals run, _globals rebuilds
	 * the instance fields before activity_create uses them, and isFirst is cleared only after
	 * activity_create has seen it.
	 */
	private void afterFirstLayout() {
        // Another instance may have been created while this one waited for layout; only the
        // current one sets up state.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "garbenia.math.attack", "garbenia.math.attack.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "garbenia.math.attack.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process; instance globals run on every create because each
        // activity instance holds fresh fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, so the first instance in a process sees true and later
        // ones false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Create can take long enough for a newer instance to take over; the resume event is only
		// raised for the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the class still loads where the method is absent; on API
				// 11 and later it rebuilds the options menu from menuItems.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Passing 1 to setShowAsAction by reflection asks for the item in the
				        // action bar when space allows, only on API 11 and later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises eventName_click with the item's title as sender and always reports the click handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Lets the runtime look up this activity's class.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Null until the first key event, then caches whether the matching handler sub exists so the
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; false on Back finishes
		 * the activity. Example: _activity_keypress returns false when the user taps Yes on its
		 * exit box, so finish runs; Cancel returns true and the key is swallowed.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but not finishing instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        // Clears the reference so a destroyed instance is not finished again.
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		// Makes this instance current again; activity_resume is posted only when create has
		// completed, since during create afterFirstLayout raises it itself.
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals sub, which runs _globals and rebuilds the per-instance game objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * True between onCreate or onResume and onPause, the window in which mostCurrent is set.
	 */
	public static boolean isAnyActivityVisible() {
		return mostCurrent != null | false;
	}



/**
 * Instance fields are rebuilt by _globals on each create; the underscore methods reach them
 * through mostCurrent.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * Two slide slots: index 0 is the panel leaving, index 1 the panel arriving, as _displaypanel
 * passes them.
 */
public garbenia.math.attack.main._anmpaneldata[] _anmpanel = null;
public garbenia.math.attack.main._anmpaneldata _anmpanelcustom = null;
public garbenia.math.attack.main._screendata _screen = null;
/**
 * Ten explosion sprite slots sharing the four frames in _bmpfade; _activatefade takes the first
 * idle one.
 */
public garbenia.math.attack.main._anmdata[] _anmfade = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpfade = null;
public garbenia.math.attack.main._fadedata _fade = null;
/**
 * Two problems on screen at once: index 0 in the left half, index 1 in the right half of the
 * bottom strip.
 */
public garbenia.math.attack.main._problemdata[] _problem = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpproblemnumber = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpproblemop = null;
public garbenia.math.attack.main._answerdata _answer = null;
/**
 * _bmpno holds the digits drawn on cells, _bmpanswerbg the fourteen cell backgrounds chosen at
 * random.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpno = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpanswerbg = null;
/**
 * Fifteen falling-cell slots; only indexes below game.currentMaxActive take part in play.
 */
public garbenia.math.attack.main._activecelldata[] _activecell = null;
public garbenia.math.attack.main._gamedata _game = null;
public garbenia.math.attack.main._griddata _grid = null;
public garbenia.math.attack.main._scoredata _score = null;
/**
 * Main and level menus each pair a visible panel with a same-sized colour-map panel kept off
 * screen; the canvas on the map panel is sampled on touch.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmaincolormap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvsmaincolormap = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllevel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllevelcolormap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvslevelcolormap = null;
public garbenia.math.attack.main._highscoredata _hs = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2 _dlghighscores = null;
public garbenia.math.attack.main._timerdata _tmr = null;
/**
 * Built in afterFirstLayout; onPause uses its null state to skip pauses that happen before setup.
 */
ActivityWrapper _activity;
ArrayList<B4AMenuItem> menuItems;
/**
 * Starts an explosion at the top-left (_x, _y) of a cell using the first idle slot of
 * game.maxFades; if every slot is busy no explosion is shown.
 */
public static String  _activatefade(float _x,float _y) throws Exception{
int _f = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.maxFades-1);
// Returns after the first idle slot is used, so one call starts at most one sprite.
for (_f = 0 ; (step2 > 0 && _f <= limit2) || (step2 < 0 && _f >= limit2) ; _f = ((int)(0 + _f + step2))  ) {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._anmfade[_f].active)) { 
if (_playsound) { 
_mdpbleep.Play();};
mostCurrent._anmfade[_f].active = anywheresoftware.b4a.keywords.Common.True;
// The square is three cells wide, centred on the cell. Example with cell 30 by 50: oX is 30 and oY
// is (90-50)/2 = 20, so the rect spans x-30..x+60 and y-20..y+70, whose centre y+25 matches the
// cell's centre.
mostCurrent._anmfade[_f].tRect.setLeft((int) (_x-mostCurrent._fade.oX));
mostCurrent._anmfade[_f].tRect.setRight((int) (mostCurrent._fade.width+_x-mostCurrent._fade.oX));
mostCurrent._anmfade[_f].tRect.setTop((int) (_y-mostCurrent._fade.oY));
mostCurrent._anmfade[_f].tRect.setBottom((int) (mostCurrent._fade.width+_y-mostCurrent._fade.oY));
// Set to -1 so the _animatesprite call that follows advances to frame 0 and draws it at once.
mostCurrent._anmfade[_f].frame = (int) (-1);
_animatesprite(mostCurrent._game.cvsAnm,mostCurrent._bmpfade,mostCurrent._anmfade[_f],anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
// tmrFade advances every active sprite; it switches itself off once none is left.
if (anywheresoftware.b4a.keywords.Common.Not(_tmrfade.getEnabled())) { 
_tmrfade.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (true) return "";
 };
 }
};
return "";
}
/**
 * Builds the UI in code after loading the "main" layout file; _firsttime is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
_initapp();
return "";
}
/**
 * Back asks for confirmation and returns true (keep running) unless Yes is tapped. Volume keys
 * step the music stream by one and consume the key only when it changed, so at the limit the key
 * falls through to default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
float _vol = 0f;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Msgbox2 waits for the answer; any answer but Yes, including dismissing the box, keeps the
// activity open.
_result = (anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure?","Exit Math Attack!","Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE);
 }else {
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN) { 
_vol = _phonedata.GetVolume(anywheresoftware.b4a.phone.Phone.VOLUME_MUSIC);
if (_vol>0) { 
_phonedata.SetVolume(anywheresoftware.b4a.phone.Phone.VOLUME_MUSIC,(int) (_vol-1),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP) { 
_vol = _phonedata.GetVolume(anywheresoftware.b4a.phone.Phone.VOLUME_MUSIC);
if (_vol<_phonedata.GetMaxVolume(anywheresoftware.b4a.phone.Phone.VOLUME_MUSIC)) { 
_phonedata.SetVolume(anywheresoftware.b4a.phone.Phone.VOLUME_MUSIC,(int) (_vol+1),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
_result = anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return _result;
return false;
}
/**
 * Releases sounds and calls ExitApplication on every pause, so leaving the screen ends the app
 * instead of keeping a game in progress.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_releasesounds();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Nothing to restore here, since a pause exits the application.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Records a slide for slot _no and sets its start position: the leaving panel starts at 0, the
 * arriving one one screen width away on the side it comes from. Callers pass 0 for _y, which
 * matches neither -1 nor 1, so the top is left unchanged.
 */
public static String  _animatepanel(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _x,int _y,int _no) throws Exception{
mostCurrent._anmpanel[_no].active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._anmpanel[_no].pnl = _pnl;
mostCurrent._anmpanel[_no].oX = _x;
mostCurrent._anmpanel[_no].oY = _y;
mostCurrent._anmpanel[_no].count = (int) (0);
// With _swipe_left (-1) the panels move left, so an arriving panel starts at screen.x, off the
// right edge.
if (_x==_swipe_left) { 
if (_no==0) { 
mostCurrent._anmpanel[_no].pnl.setLeft((int) (0));
 }else {
mostCurrent._anmpanel[_no].pnl.setLeft((int) (mostCurrent._screen.x));
 };
 }else if(_x==_swipe_right) { 
if (_no==0) { 
mostCurrent._anmpanel[_no].pnl.setLeft((int) (0));
 }else {
mostCurrent._anmpanel[_no].pnl.setLeft((int) (-mostCurrent._screen.x));
 };
 };
if (_y==_swipe_down) { 
if (_no==0) { 
mostCurrent._anmpanel[_no].pnl.setTop((int) (0));
 }else {
mostCurrent._anmpanel[_no].pnl.setTop((int) (-mostCurrent._screen.y));
 };
 }else if(_y==_swipe_up) { 
if (_no==0) { 
mostCurrent._anmpanel[_no].pnl.setTop((int) (0));
 }else {
mostCurrent._anmpanel[_no].pnl.setTop((int) (mostCurrent._screen.y));
 };
 };
// Only the arriving slot starts the timer, so callers set up the leaving panel (slot 0) first and
// the arriving one (slot 1) second.
if (_no==1) { 
_tmranimatepanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Advances _anm by one frame on _cvs, painting its rect transparent before each draw. Past the
 * last frame it either wraps to frame 0 or goes inactive. Example with maxFrames 4 and frame -1:
 * calls draw frames 0, 1, 2, 3 and the fifth ends the sprite, painting the rect transparent when
 * _clear is true.
 */
public static String  _animatesprite(anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmp,garbenia.math.attack.main._anmdata _anm,boolean _loop,boolean _clear) throws Exception{
_anm.frame = (int) (_anm.frame+1);
if (_anm.frame>=_anm.maxFrames) { 
if (_loop) { 
_anm.frame = (int) (0);
_cvs.DrawRect(_anm.tRect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (1));
_cvs.DrawBitmap(_bmp[0].getObject(),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_anm.tRect.getObject());
 }else {
_anm.active = anywheresoftware.b4a.keywords.Common.False;
if (_clear) { 
_cvs.DrawRect(_anm.tRect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 };
 };
 }else {
// Repainting the rect before each frame keeps the previous frame's pixels from showing through the
// next one.
_cvs.DrawRect(_anm.tRect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (1));
_cvs.DrawBitmap(_bmp[_anm.frame].getObject(),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_anm.tRect.getObject());
 };
return "";
}
/**
 * Pauses the game while asking how to leave: Just Exit slides back to the menu, Save First writes
 * the game and then slides back, and Cancel or dismissing resumes play.
 */
public static String  _btnexitgame_click() throws Exception{
boolean _timerenabled = false;
int _result = 0;
if (_playsound) { 
_mdpclick.Play();};
_tmrmovecells.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrseedcell.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrseedproblem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmranmproblem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Remembers whether cells were still being seeded so resuming restarts tmrBeginGame only if it was
// running.
_timerenabled = _tmrbegingame.getEnabled();
_tmrbegingame.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Msgbox2 takes positive, cancel and negative button texts in that order, so Save First comes back
// as CANCEL and the Cancel button as NEGATIVE.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("","Exit Game?","Just Exit!","Save First","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_displaypanel(mostCurrent._game.pnl,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnlmain,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
 }else if(_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
// Save First: the game is written to storage before the panels slide back to the menu.
_savegame();
_displaypanel(mostCurrent._game.pnl,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnlmain,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Resume: the play timers restart, and the clock restarts only in a timed game.
_tmrmovecells.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tmrseedproblem.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tmranmproblem.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tmrbegingame.setEnabled(_timerenabled);
if (mostCurrent._tmr.active) { 
_tmrtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 };
return "";
}
/**
 * Hit-tests the touch against the first currentMaxActive falling cells, each box grown by
 * screen.scale on every side, and evaluates the value of the first cell that is hit; the loop
 * stops after the first value that solves a problem.
 */
public static String  _checkactivecell(float _x,float _y) throws Exception{
boolean _result = false;
int _i = 0;
_result = anywheresoftware.b4a.keywords.Common.False;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.currentMaxActive-1);
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2))  ) {
if (_x>mostCurrent._activecell[_i].imv.getLeft()-mostCurrent._screen.scale && _x<mostCurrent._activecell[_i].imv.getLeft()+mostCurrent._activecell[_i].imv.getWidth()+mostCurrent._screen.scale && _y>mostCurrent._activecell[_i].imv.getTop()-mostCurrent._screen.scale && _y<mostCurrent._activecell[_i].imv.getTop()+mostCurrent._activecell[_i].imv.getHeight()+mostCurrent._screen.scale) { 
_result = _evaluatecell(mostCurrent._activecell[_i].value);
if (_result) { 
if (true) break;};
 };
 }
};
return "";
}
/**
 * Returns 0 or 1 for the problem whose solution equals _solution, counting only a problem that is
 * neither sliding in nor sliding out, else -1. Problem 0 wins when both match. Example: solutions
 * 3 and 7 fully shown, a touch on 7 gives 1.
 */
public static int  _checkcell(int _solution) throws Exception{
int _result = 0;
_result = 0;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._problem[(int) (0)].showing) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._problem[(int) (0)].hiding) && _solution==mostCurrent._problem[(int) (0)].solution) { 
_result = (int) (0);
 }else if(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._problem[(int) (1)].showing) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._problem[(int) (1)].hiding) && _solution==mostCurrent._problem[(int) (1)].solution) { 
_result = (int) (1);
 }else {
_result = (int) (-1);
 };
if (true) return _result;
return 0;
}
/**
 * Maps touch pixels to a grid cell by integer division. Example with cells 96 wide and 60 tall:
 * touch (200, 130) gives column 2, row 2, whose stored value is then evaluated.
 */
public static boolean  _checkgridcell(float _x,float _y) throws Exception{
int _gx = 0;
int _gy = 0;
_gx = (int) (_x/(double)mostCurrent._grid.width);
_gy = (int) (_y/(double)mostCurrent._grid.height);
// Empty (-1) and floor (999) entries take part too; they fail to match because solutions are drawn
// from 0 to maxSolution.
if (true) return _evaluatecell(_cell[_gx][_gy]);
return false;
}
/**
 * Inserts the current score into the ten-slot table, which is kept in descending order, together
 * with operator and level, then saves the table. A score equal to an existing entry does not beat
 * it, since the test is strictly greater.
 */
public static String  _checkhighscores() throws Exception{
int _i = 0;
int _p = 0;
mostCurrent._hs.newHighScore = anywheresoftware.b4a.keywords.Common.False;
{
final int step2 = 1;
final int limit2 = (int) (9);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2))  ) {
// The first slot the score beats is its place; setting _i to 10 ends the loop. Example: table 900,
// 500, 300, 0,... and score 400 gives _p = 2.
if (mostCurrent._score.current>mostCurrent._hs.highScore[_i]) { 
mostCurrent._hs.newHighScore = anywheresoftware.b4a.keywords.Common.True;
_p = _i;
_i = (int) (10);
 };
 }
};
if (mostCurrent._hs.newHighScore) { 
// Slot 9 is the last, so nothing needs shifting; the lowest entry is simply replaced.
if (_p==9) { 
mostCurrent._hs.highScore[(int) (9)] = mostCurrent._score.current;
mostCurrent._hs.op[(int) (9)] = mostCurrent._game.operator;
mostCurrent._hs.level[(int) (9)] = mostCurrent._game.level;
 }else {
// Shift the lower scores down by one place
{
final int step12 = -1;
final int limit12 = (int) (_p+1);
for (_i = (int) (9) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ; _i = ((int)(0 + _i + step12))  ) {
mostCurrent._hs.highScore[_i] = mostCurrent._hs.highScore[(int) (_i-1)];
mostCurrent._hs.op[_i] = mostCurrent._hs.op[(int) (_i-1)];
mostCurrent._hs.level[_i] = mostCurrent._hs.level[(int) (_i-1)];
 }
};
// With _p = 2 the loop above copied slots 8 down to 2 into 9 down to 3, so slot 2 is free for the
// new entry.
mostCurrent._hs.highScore[_p] = mostCurrent._score.current;
mostCurrent._hs.op[_p] = mostCurrent._game.operator;
mostCurrent._hs.level[_p] = mostCurrent._game.level;
 };
// Written straight away so the table survives the ExitApplication that follows any pause.
_savehighscores();
 };
return "";
}
/**
 * Runs on each 500 ms tmrSeedProblem tick. A problem starts hiding when its counter reaches
 * exactly 15, about 7.5 seconds after _seedproblem reset it, and _hideproblem reseeds it once off
 * screen.
 */
public static String  _checkproblemstimeactive() throws Exception{
mostCurrent._problem[(int) (0)].timeActive = (int) (mostCurrent._problem[(int) (0)].timeActive+1);
if (mostCurrent._problem[(int) (0)].timeActive==15) { 
mostCurrent._problem[(int) (0)].hiding = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._problem[(int) (1)].timeActive = (int) (mostCurrent._problem[(int) (1)].timeActive+1);
if (mostCurrent._problem[(int) (1)].timeActive==15) { 
mostCurrent._problem[(int) (1)].hiding = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Parks all ten explosion rects at the right edge and marks them idle so a new game starts with no
 * sprite running.
 */
public static String  _clearanimations() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (9);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2))  ) {
mostCurrent._anmfade[_i].tRect.setLeft((int) (mostCurrent._screen.x));
mostCurrent._anmfade[_i].tRect.setRight((int) (mostCurrent._screen.x+mostCurrent._screen.scale));
mostCurrent._anmfade[_i].active = anywheresoftware.b4a.keywords.Common.False;
 }
};
return "";
}
/**
 * Resets the whole 30 by 40 array, columns beyond grid.x included, so a fresh game has no
 * leftovers from a larger or saved grid.
 */
public static String  _clearcells() throws Exception{
int _x = 0;
int _y = 0;
{
final int step2 = 1;
final int limit2 = (int) (29);
for (_x = (int) (0) ; (step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ; _x = ((int)(0 + _x + step2))  ) {
{
final int step4 = 1;
final int limit4 = (int) (39);
for (_y = (int) (0) ; (step4 > 0 && _y <= limit4) || (step4 < 0 && _y >= limit4) ; _y = ((int)(0 + _y + step4))  ) {
// Example with grid.y 15: row 15 holds 999 in every column, and _movecells lands a cell on row 14
// when it sees that floor below.
if (_y==mostCurrent._grid.y) { 
// Row below the grid acts as a floor
_cell[_x][_y] = (int) (999);
 }else {
_cell[_x][_y] = (int) (-1);
 };
 }
};
 }
};
return "";
}
/**
 * Ensures the mathAttack folder on external storage exists before games or scores are written;
 * does nothing when external storage is not writable.
 */
public static String  _createfolders() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mathAttack"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mathAttack");
 };
 };
return "";
}
/**
 * Removes every cell showing _num: first the falling cells, which are reseeded, then each settled
 * cell in the grid, dropping the cells above it by one row. Each removal is worth 50 times its
 * running count, so three removals score 50 + 100 + 150 = 300.
 */
public static String  _destroycells(int _num) throws Exception{
int _i = 0;
int _points = 0;
int _deleted = 0;
int _x = 0;
int _y = 0;
int _n = 0;
_points = 0;
_deleted = 0;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._game.currentMaxActive-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ; _i = ((int)(0 + _i + step3))  ) {
// Only active slots are falling; parked slots keep stale values that must not count.
if (mostCurrent._activecell[_i].active) { 
if (mostCurrent._activecell[_i].value==_num) { 
mostCurrent._activecell[_i].active = anywheresoftware.b4a.keywords.Common.False;
_activatefade(mostCurrent._activecell[_i].imv.getLeft(),mostCurrent._activecell[_i].imv.getTop());
// The image view is moved to screen.x, past the right edge, before _seedcell places it again.
mostCurrent._activecell[_i].imv.setLeft((int) (mostCurrent._screen.x));
_seedcell(_i);
_deleted = (int) (_deleted+1);
// The count goes up first, so the first removal is worth 50, the second 100 and so on.
_points = (int) (_points+_deleted*50);
 };
 };
 }
};
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._grid.x-1);
for (_x = (int) (0) ; (step19 > 0 && _x <= limit19) || (step19 < 0 && _x >= limit19) ; _x = ((int)(0 + _x + step19))  ) {
{
final int step21 = -1;
final int limit21 = (int) (0);
// Scans each column bottom up so that after a drop the rows still to check lie above the current
// one.
for (_y = (int) (mostCurrent._grid.y-1) ; (step21 > 0 && _y <= limit21) || (step21 < 0 && _y >= limit21) ; _y = ((int)(0 + _y + step21))  ) {
if (_cell[_x][_y]==_num) { 
mostCurrent._grid.dRect.setLeft((int) (_x*mostCurrent._grid.width));
mostCurrent._grid.dRect.setRight((int) (mostCurrent._grid.dRect.getLeft()+mostCurrent._grid.width));
mostCurrent._grid.dRect.setTop((int) (_y*mostCurrent._grid.height));
mostCurrent._grid.dRect.setBottom((int) (mostCurrent._grid.dRect.getTop()+mostCurrent._grid.height));
// Paints the cell area of the grid canvas transparent before the stored value is cleared, so the
// number disappears from the bitmap and from the model together.
mostCurrent._grid.cvs.DrawRect(mostCurrent._grid.dRect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (1));
_cell[_x][_y] = (int) (-1);
_activatefade(mostCurrent._grid.dRect.getLeft(),mostCurrent._grid.dRect.getTop());
if (_y>0) { 
// Drop every cell above the removed one by one row
{
final int step34 = -1;
final int limit34 = (int) (1);
// Moves rows down from the one just above the removed cell upward, so each row is copied before
// the row above overwrites it.
for (_n = (int) (_y-1) ; (step34 > 0 && _n <= limit34) || (step34 < 0 && _n >= limit34) ; _n = ((int)(0 + _n + step34))  ) {
mostCurrent._grid.dRect.setTop((int) (_n*mostCurrent._grid.height));
mostCurrent._grid.dRect.setBottom((int) (mostCurrent._grid.dRect.getTop()+mostCurrent._grid.height));
mostCurrent._grid.tRect.setLeft(mostCurrent._grid.dRect.getLeft());
mostCurrent._grid.tRect.setRight(mostCurrent._grid.dRect.getRight());
mostCurrent._grid.tRect.setTop((int) ((_n+1)*mostCurrent._grid.height));
mostCurrent._grid.tRect.setBottom((int) (mostCurrent._grid.tRect.getTop()+mostCurrent._grid.height));
// The grid canvas copies from its own bitmap, source rect row n to target rect row n+1, moving the
// cell picture along with the stored value.
mostCurrent._grid.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._grid.cvs.getBitmap().getObject()),mostCurrent._grid.dRect.getObject(),mostCurrent._grid.tRect.getObject());
mostCurrent._grid.cvs.DrawRect(mostCurrent._grid.dRect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (1));
_cell[_x][(int) (_n+1)] = _cell[_x][_n];
_cell[_x][_n] = (int) (-1);
 }
};
 };
mostCurrent._grid.pnl.Invalidate();
_deleted = (int) (_deleted+1);
// Same running scale as the falling-cell pass: _deleted is shared, so settled cells continue the
// 50, 100, 150 progression.
_points = (int) (_deleted*50+_points);
// Check the same row again, a cell has dropped into it
_y = (int) (_y+1);
 };
 }
};
 }
};
// Adding the points may also speed up play or add a falling cell, through _updatelevel.
_updatescore(_points);
mostCurrent._grid.pnl.Invalidate();
return "";
}
/**
 * Shows, enables and loads a fresh ad each time _display is true, bringing it above the panels;
 * false hides and disables it.
 */
public static String  _displayad(boolean _display) throws Exception{
mostCurrent._adview1.setVisible(_display);
mostCurrent._adview1.setEnabled(_display);
if (_display) { 
mostCurrent._adview1.LoadAd();
mostCurrent._adview1.BringToFront();
 };
return "";
}
/**
 * Starts the game at the chosen difficulty: stores the largest answer and level, clears _loadsaved
 * so the grid starts empty, picks the background bg<level>.jpg and slides the level panel out and
 * the game panel in. The new game begins when the slide ends.
 */
public static String  _displaygamepanel(int _max,int _level) throws Exception{
if (_playsound) { 
_mdpclick.Play();};
mostCurrent._game.maxSolution = _max;
mostCurrent._game.level = _level;
_loadsaved = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._game.pnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg"+BA.NumberToString(_level)+".jpg").getObject()));
_displaypanel(mostCurrent._pnllevel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._game.pnl,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Draws the high-score table onto the dialog canvas and shows it; returns true when OK is pressed.
 * Rows are sized from the panel height divided by 12. Example with a 600 px panel: text height 50,
 * gap 4, header at 0..50, ten rows starting at 54 with the last at 540..590.
 */
public static boolean  _displayhighscores() throws Exception{
int _r = 0;
int _i = 0;
int _textheight = 0;
int _rowgap = 0;
int _digitwidth = 0;
int _top = 0;
int _xoffset = 0;
String _txt = "";
int _n = 0;
int _digit = 0;
int _response = 0;
boolean _result = false;
mostCurrent._hs.cvsHighScores.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_textheight = (int) (mostCurrent._hs.pnlHighScores.getHeight()/(double)12);
_rowgap = (int) (_textheight/(double)12);
// Six digit slots fit in the score column; wider scores would overflow it.
_digitwidth = (int) (mostCurrent._hs.scoreWidth/(double)6);
mostCurrent._hs.opWidth = (float) (_textheight);
// The operator column becomes square (text-height wide) and the level column takes the rest,
// replacing the 20/30 split set at init.
mostCurrent._hs.levelWidth = (float) (mostCurrent._hs.pnlHighScores.getWidth()-mostCurrent._hs.scoreWidth-mostCurrent._hs.opWidth);
mostCurrent._hs.hRect.setLeft((int) (0));
mostCurrent._hs.hRect.setRight((int) (mostCurrent._hs.scoreWidth));
mostCurrent._hs.hRect.setTop((int) (0));
mostCurrent._hs.hRect.setBottom(_textheight);
mostCurrent._hs.cvsHighScores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._hs.bmpScore.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._hs.hRect.getObject());
mostCurrent._hs.hRect.setLeft(mostCurrent._hs.hRect.getRight());
mostCurrent._hs.hRect.setRight((int) (mostCurrent._hs.hRect.getLeft()+mostCurrent._hs.opWidth));
mostCurrent._hs.cvsHighScores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._hs.bmpOperator[(int) (4)].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._hs.hRect.getObject());
mostCurrent._hs.hRect.setLeft(mostCurrent._hs.hRect.getRight());
mostCurrent._hs.hRect.setRight((int) (mostCurrent._hs.hRect.getLeft()+mostCurrent._hs.levelWidth));
mostCurrent._hs.cvsHighScores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._hs.bmpLevel[(int) (4)].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._hs.hRect.getObject());
// Rows start one header height plus one gap down.
_top = (int) (_textheight+_rowgap);
{
final int step25 = 1;
final int limit25 = (int) (9);
for (_r = (int) (0) ; (step25 > 0 && _r <= limit25) || (step25 < 0 && _r >= limit25) ; _r = ((int)(0 + _r + step25))  ) {
_n = mostCurrent._hs.highScore[_r];
_txt = BA.NumberToString(_n);
// Centres the digits in the score column. Example: score column 300, digit width 50, score 350
// gives (300 - 150) / 2 = 75.
_xoffset = (int) ((mostCurrent._hs.scoreWidth-(_txt.length()*_digitwidth))/(double)2);
mostCurrent._hs.hRect.setTop(_top);
mostCurrent._hs.hRect.setBottom((int) (_top+_textheight));
{
final int step38 = 1;
// Draws all digits but the last; the loop leaves _i at the last index. For "350" it draws 3 and 5
// and exits with _i = 2, and for a single digit it runs no times and _i stays 0.
final int limit38 = (int) (_txt.length()-2);
for (_i = (int) (0) ; (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38) ; _i = ((int)(0 + _i + step38))  ) {
mostCurrent._hs.hRect.setLeft(_xoffset);
mostCurrent._hs.hRect.setRight((int) (_xoffset+_digitwidth));
_digit = (int) (Double.parseDouble(_txt.substring(_i,(int) (_i+1))));
// Any row equal to the current score is drawn in red, so equal scores in other rows are red too.
if (_txt.equals(BA.NumberToString(mostCurrent._score.current))) { 
mostCurrent._hs.cvsHighScores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpRedNumber[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._hs.hRect.getObject());
 }else {
mostCurrent._hs.cvsHighScores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpNumber[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._hs.hRect.getObject());
 };
_xoffset = (int) (_xoffset+_digitwidth);
 }
};
mostCurrent._hs.hRect.setLeft(_xoffset);
mostCurrent._hs.hRect.setRight((int) (_xoffset+_digitwidth));
// substring(_i) is the last digit, using the index the loop left behind.
_digit = (int) (Double.parseDouble(_txt.substring(_i)));
if (_txt.equals(BA.NumberToString(mostCurrent._score.current))) { 
mostCurrent._hs.cvsHighScores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpRedNumber[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._hs.hRect.getObject());
 }else {
mostCurrent._hs.cvsHighScores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpNumber[_digit].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._hs.hRect.getObject());
 };
// Empty slots hold -1 for operator and level and get no icon; otherwise the code indexes the
// five-entry bitmap arrays.
if (mostCurrent._hs.op[_r]>-1) { 
mostCurrent._hs.hRect.setLeft((int) (mostCurrent._hs.scoreWidth));
mostCurrent._hs.hRect.setRight((int) (mostCurrent._hs.hRect.getLeft()+mostCurrent._hs.opWidth));
mostCurrent._hs.cvsHighScores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._hs.bmpOperator[mostCurrent._hs.op[_r]].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._hs.hRect.getObject());
 };
if (mostCurrent._hs.level[_r]>-1) { 
mostCurrent._hs.hRect.setLeft(mostCurrent._hs.hRect.getRight());
mostCurrent._hs.hRect.setRight((int) (mostCurrent._hs.hRect.getLeft()+mostCurrent._hs.levelWidth));
mostCurrent._hs.cvsHighScores.DrawBitmap((android.graphics.Bitmap)(mostCurrent._hs.bmpLevel[mostCurrent._hs.level[_r]].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._hs.hRect.getObject());
 };
_top = (int) (_top+_textheight+_rowgap);
 }
};
mostCurrent._hs.pnlHighScores.Invalidate();
// Shows the dialog with the drawn panel and waits for the answer.
_response = mostCurrent._dlghighscores.Show("High Scores","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_result = (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE);
if (true) return _result;
return false;
}
/**
 * Records the chosen operator for the next game and slides the main panel out and the level panel
 * in.
 */
public static String  _displaylevelpanel(int _operator) throws Exception{
if (_playsound) { 
_mdpclick.Play();};
mostCurrent._game.operator = _operator;
_displaypanel(mostCurrent._pnlmain,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnllevel,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows or hides _pnl, always setting enabled to _visible. When animating, visibility is left
 * unchanged and _animatepanel moves the panel; otherwise it jumps to 0 when shown or screen.x when
 * hidden. The ad is then shown or hidden per _displayad.
 */
public static String  _displaypanel(anywheresoftware.b4a.objects.PanelWrapper _pnl,boolean _visible,boolean _displayad,boolean _animate,int _swipe,int _direction,int _no,boolean _keepactive) throws Exception{
if (_animate==anywheresoftware.b4a.keywords.Common.False) { 
_pnl.setVisible(_visible);};
_pnl.setEnabled(_visible);
if (_visible) { 
if (_animate) { 
_animatepanel(_pnl,_swipe,_direction,_no);
 }else {
_pnl.setLeft((int) (0));
 };
 }else {
if (_animate) { 
_animatepanel(_pnl,_swipe,_direction,_no);
 }else {
_pnl.setLeft((int) (mostCurrent._screen.x));
 };
 };
_displayad(_displayad);
return "";
}
/**
 * Repaints every stored value from _cell onto the grid canvas after a load, each with a random
 * background. The row loop runs through grid.y, whose floor value 999 fails the range test and is
 * skipped.
 */
public static String  _drawcellsfromsaved() throws Exception{
int _x = 0;
int _y = 0;
String _txt = "";
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._grid.x-1);
for (_x = (int) (0) ; (step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ; _x = ((int)(0 + _x + step2))  ) {
{
final int step4 = 1;
final int limit4 = mostCurrent._grid.y;
for (_y = (int) (0) ; (step4 > 0 && _y <= limit4) || (step4 < 0 && _y >= limit4) ; _y = ((int)(0 + _y + step4))  ) {
if (_cell[_x][_y]>-1 && _cell[_x][_y]<999) { 
mostCurrent._grid.tRect.setLeft((int) (_x*mostCurrent._grid.width));
mostCurrent._grid.tRect.setRight((int) (mostCurrent._grid.tRect.getLeft()+mostCurrent._grid.width));
mostCurrent._grid.tRect.setTop((int) (_y*mostCurrent._grid.height));
mostCurrent._grid.tRect.setBottom((int) (mostCurrent._grid.tRect.getTop()+mostCurrent._grid.height));
// Rnd's upper bound is exclusive, so the background index runs from 0 to 13 over all fourteen
// bitmaps.
mostCurrent._grid.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpanswerbg[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (13))].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._grid.tRect.getObject());
// Two-digit values are split and centred. Example with cells 48 wide: digit width is 16 and
// twoOffset 8, so "12" is drawn at 8..24 and 24..40 while a single digit goes in the middle third,
// 16..32.
if (_cell[_x][_y]>9) { 
_txt = BA.NumberToString(_cell[_x][_y]);
_drawnumber2((int) (Double.parseDouble(_txt.substring((int) (0),(int) (1)))),(_x*mostCurrent._grid.width)+mostCurrent._answer.twoOffset);
_drawnumber2((int) (Double.parseDouble(_txt.substring((int) (1)))),(_x*mostCurrent._grid.width)+mostCurrent._answer.twoOffset+mostCurrent._answer.width);
 }else {
_drawnumber2(_cell[_x][_y],(_x*mostCurrent._grid.width)+mostCurrent._answer.width);
 };
 };
 }
};
 }
};
return "";
}
/**
 * Draws digit _no on falling cell _cell's canvas at _xoffset; top and bottom come from nRect,
 * which _initgrid sets to one cell height.
 */
public static String  _drawnumber(int _cell,int _no,float _xoffset) throws Exception{
mostCurrent._answer.nRect.setLeft((int) (_xoffset));
mostCurrent._answer.nRect.setRight((int) (mostCurrent._answer.nRect.getLeft()+mostCurrent._answer.width));
mostCurrent._activecell[_cell].cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpno[_no].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._answer.nRect.getObject());
return "";
}
/**
 * Draws digit _no on the grid canvas at _xoffset; the caller has already set grid.tRect's top and
 * bottom to the row.
 */
public static String  _drawnumber2(int _no,float _xoffset) throws Exception{
mostCurrent._grid.tRect.setLeft((int) (_xoffset));
mostCurrent._grid.tRect.setRight((int) (mostCurrent._grid.tRect.getLeft()+mostCurrent._answer.width));
mostCurrent._grid.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpno[_no].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._grid.tRect.getObject());
return "";
}
/**
 * Draws "a op b" for problem _no across its panel and sets showing so tmrAnmProblem slides it in.
 * Each value is drawn as one or two digits, so values up to 99 fit.
 */
public static String  _drawproblem(int _no) throws Exception{
int _charcount = 0;
String _txt = "";
_charcount = 0;
// Characters are the digits of both operands plus one for the operator.
_charcount = (int) (BA.NumberToString(mostCurrent._problem[_no].variable[(int) (0)]).length()+1+BA.NumberToString(mostCurrent._problem[_no].variable[(int) (1)]).length());
// One extra slot is shared as margin. Example: "12 + 7" has 4 characters; on a 240 px panel each
// slot is 240/5 = 48 and drawing starts at 24, ending at 216.
mostCurrent._problem[_no].numberWidth = (float) (mostCurrent._problem[_no].pnl.getWidth()/(double)(_charcount+1));
mostCurrent._problem[_no].beginLeft = (float) (mostCurrent._problem[_no].numberWidth/(double)2);
mostCurrent._problem[_no].cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._problem[_no].tRect.setLeft((int) (mostCurrent._problem[_no].beginLeft));
mostCurrent._problem[_no].tRect.setRight((int) (mostCurrent._problem[_no].tRect.getLeft()+mostCurrent._problem[_no].numberWidth));
if (mostCurrent._problem[_no].variable[(int) (0)]>9) { 
_txt = BA.NumberToString(mostCurrent._problem[_no].variable[(int) (0)]);
mostCurrent._problem[_no].cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpproblemnumber[(int) (Double.parseDouble(_txt.substring((int) (0),(int) (1))))].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._problem[_no].tRect.getObject());
mostCurrent._problem[_no].tRect.setLeft(mostCurrent._problem[_no].tRect.getRight());
mostCurrent._problem[_no].tRect.setRight((int) (mostCurrent._problem[_no].tRect.getLeft()+mostCurrent._problem[_no].numberWidth));
mostCurrent._problem[_no].cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpproblemnumber[(int) (Double.parseDouble(_txt.substring((int) (1))))].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._problem[_no].tRect.getObject());
 }else {
mostCurrent._problem[_no].cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpproblemnumber[mostCurrent._problem[_no].variable[(int) (0)]].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._problem[_no].tRect.getObject());
 };
mostCurrent._problem[_no].tRect.setLeft(mostCurrent._problem[_no].tRect.getRight());
mostCurrent._problem[_no].tRect.setRight((int) (mostCurrent._problem[_no].tRect.getLeft()+mostCurrent._problem[_no].numberWidth));
// The operator bitmap comes from game.operator, the game-wide choice, not a per-problem value.
mostCurrent._problem[_no].cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpproblemop[mostCurrent._game.operator].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._problem[_no].tRect.getObject());
mostCurrent._problem[_no].tRect.setLeft(mostCurrent._problem[_no].tRect.getRight());
mostCurrent._problem[_no].tRect.setRight((int) (mostCurrent._problem[_no].tRect.getLeft()+mostCurrent._problem[_no].numberWidth));
if (mostCurrent._problem[_no].variable[(int) (1)]>9) { 
_txt = BA.NumberToString(mostCurrent._problem[_no].variable[(int) (1)]);
mostCurrent._problem[_no].cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpproblemnumber[(int) (Double.parseDouble(_txt.substring((int) (0),(int) (1))))].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._problem[_no].tRect.getObject());
mostCurrent._problem[_no].tRect.setLeft(mostCurrent._problem[_no].tRect.getRight());
mostCurrent._problem[_no].tRect.setRight((int) (mostCurrent._problem[_no].tRect.getLeft()+mostCurrent._problem[_no].numberWidth));
mostCurrent._problem[_no].cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpproblemnumber[(int) (Double.parseDouble(_txt.substring((int) (1))))].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._problem[_no].tRect.getObject());
 }else {
mostCurrent._problem[_no].cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpproblemnumber[mostCurrent._problem[_no].variable[(int) (1)]].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._problem[_no].tRect.getObject());
 };
mostCurrent._problem[_no].pnl.Invalidate();
// Starts the slide in; while showing is true _checkcell ignores this problem.
mostCurrent._problem[_no].showing = anywheresoftware.b4a.keywords.Common.True;
if (_playsound) { 
_mdpswipe.Play();};
return "";
}
/**
 * Draws timer bitmap _no (0 to 9 or 10 for the colon) one digit wide at _xoffset across the timer
 * panel's full height.
 */
public static String  _drawtime(float _xoffset,int _no) throws Exception{
mostCurrent._tmr.tRect.setLeft((int) (_xoffset));
mostCurrent._tmr.tRect.setRight((int) (mostCurrent._tmr.tRect.getLeft()+mostCurrent._tmr.numberWidth));
mostCurrent._tmr.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tmr.bmp[_no].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._tmr.tRect.getObject());
return "";
}
/**
 * Returns true when _solution answers one of the showing problems; then every cell with that value
 * is destroyed and the solved problem starts hiding, which reseeds it once it is off screen.
 */
public static boolean  _evaluatecell(int _solution) throws Exception{
int _pno = 0;
boolean _result = false;
_pno = _checkcell(_solution);
_result = anywheresoftware.b4a.keywords.Common.False;
if (_pno==-1) { 
_result = anywheresoftware.b4a.keywords.Common.False;
 }else {
_result = anywheresoftware.b4a.keywords.Common.True;
_destroycells(_solution);
mostCurrent._problem[_pno].hiding = anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return _result;
return false;
}
/**
 * Releases sounds and ends the application; reached from the main menu.
 */
public static String  _exitgame() throws Exception{
_releasesounds();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Stops every play timer, checks the high-score table only in timed games, then celebrates a new
 * entry and shows the table or plays the losing sound, before offering another game.
 */
public static String  _gameover() throws Exception{
int _result = 0;
_tmranmproblem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrmovecells.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrseedproblem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrbegingame.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._hs.newHighScore = anywheresoftware.b4a.keywords.Common.False;
// Untimed games never enter the table; _toggletimer warns about this.
if (mostCurrent._tmr.active) { 
_checkhighscores();};
if (mostCurrent._hs.newHighScore) { 
if (_playsound) { 
_mdpwin.Play();};
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("","New High Score!","OK","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// _playnewgame is offered only when the table dialog is closed with OK.
if (_displayhighscores()) { 
_playnewgame();};
 };
 }else {
if (_playsound) { 
_mdpfuu.Play();};
_playnewgame();
 };
return "";
}
/**
 * Splits problem._no's solution into a + b: a is random from 0 to the solution, since Rnd's upper
 * bound is exclusive, and b is the remainder. Example: solution 7, a drawn from 0..7 as 3, so b =
 * 4.
 */
public static String  _getadditionsolution(int _no) throws Exception{
if (mostCurrent._problem[_no].solution<=0) { 
mostCurrent._problem[_no].variable[(int) (0)] = (int) (0);
 }else {
mostCurrent._problem[_no].variable[(int) (0)] = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (mostCurrent._problem[_no].solution+1));
 };
mostCurrent._problem[_no].variable[(int) (1)] = (int) (mostCurrent._problem[_no].solution-mostCurrent._problem[_no].variable[(int) (0)]);
if (mostCurrent._problem[_no].variable[(int) (1)]<0) { 
mostCurrent._problem[_no].variable[_no] = (int) (-mostCurrent._problem[_no].variable[_no]);
mostCurrent._problem[_no].operator = (int) (1);
 };
return "";
}
/**
 * Builds a ÷ b = solution with b from 1 to _max and a = solution × b, keeping a at two digits or
 * fewer. Example: solution 12 gives _max = 99/12 = 8, so a is at most 96; solutions up to 9 allow
 * b up to 9, so a is at most 81.
 */
public static String  _getdivisionsolution(int _no) throws Exception{
int _max = 0;
_max = 0;
if (mostCurrent._problem[_no].solution>9) { 
_max = (int) (99/(double)mostCurrent._problem[_no].solution);
 }else {
_max = (int) (9);
 };
mostCurrent._problem[_no].variable[(int) (1)] = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_max+1));
mostCurrent._problem[_no].variable[(int) (0)] = (int) (mostCurrent._problem[_no].solution*mostCurrent._problem[_no].variable[(int) (1)]);
return "";
}
/**
 * Builds a - b = solution with a random from the solution up to maxSolution and b = a - solution.
 * Example: solution 3 and maxSolution 10 give a in 3..10; a = 8 makes 8 - 5. A solution of 0 or
 * less gives 0 - 0.
 */
public static String  _getminussolution(int _no) throws Exception{
if (mostCurrent._problem[_no].solution<=0) { 
mostCurrent._problem[_no].variable[(int) (0)] = (int) (0);
 }else {
mostCurrent._problem[_no].variable[(int) (0)] = anywheresoftware.b4a.keywords.Common.Rnd((int) (mostCurrent._problem[_no].solution),(int) (mostCurrent._game.maxSolution+1));
 };
mostCurrent._problem[_no].variable[(int) (1)] = (int) (mostCurrent._problem[_no].variable[(int) (0)]-mostCurrent._problem[_no].solution);
if (mostCurrent._problem[_no].variable[(int) (1)]<0) { 
mostCurrent._problem[_no].variable[_no] = (int) (-mostCurrent._problem[_no].variable[_no]);
mostCurrent._problem[_no].operator = (int) (1);
 };
return "";
}
/**
 * Builds a × b = solution: 0 pairs 0 with a random factor, 1 becomes 1 × 1, and anything larger
 * takes the largest divisor at or below a random start within half the solution.
 */
public static String  _getmultiplicationsolution(int _no) throws Exception{
int _i = 0;
_i = 0;
if (mostCurrent._problem[_no].solution==0) { 
mostCurrent._problem[_no].variable[(int) (0)] = (int) (0);
mostCurrent._problem[_no].variable[(int) (1)] = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (mostCurrent._game.maxSolution+1));
 }else if(mostCurrent._problem[_no].solution==1) { 
// 1 cannot come from the search below, whose start range would be empty.
mostCurrent._problem[_no].variable[(int) (0)] = (int) (1);
mostCurrent._problem[_no].variable[(int) (1)] = (int) (1);
 }else {
// Search downwards from a random start for a factor of the solution
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (mostCurrent._problem[_no].solution/(double)2+1));
// 1 divides everything, so the search always returns. Example: solution 12 with start 5 fails at
// 5, succeeds at 4 and gives 4 × 3; a prime such as 7 falls through to 1 × 7.
while (_i>=1) {
if (mostCurrent._problem[_no].solution%_i==0) { 
mostCurrent._problem[_no].variable[(int) (0)] = _i;
mostCurrent._problem[_no].variable[(int) (1)] = (int) (mostCurrent._problem[_no].solution/(double)mostCurrent._problem[_no].variable[(int) (0)]);
if (true) return "";
 };
_i = (int) (_i-1);
 }
;
mostCurrent._problem[_no].variable[(int) (0)] = (int) (0);
mostCurrent._problem[_no].variable[(int) (1)] = mostCurrent._problem[_no].solution;
 };
return "";
}
/**
 * Returns the colour of the canvas bitmap pixel under the touch, with coordinates truncated to
 * whole pixels.
 */
public static int  _getpaneltouchcolor(anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
int _out = 0;
_b = _canvas.getBitmap();
_out = _b.GetPixel((int) (_x),(int) (_y));
if (true) return _out;
return 0;
}
/**
 * Picks a new solution from the value of a random falling slot, so the answer is likely on screen,
 * then nudges it up past both problems' current solutions and wraps to 0 above maxSolution.
 */
public static int  _getsolution(int _exclude0,int _exclude1) throws Exception{
int _result = 0;
int _i = 0;
_result = 0;
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._game.currentMaxActive);
_result = mostCurrent._activecell[_i].value;
// The three checks step past both solutions in either order. Example: problems 4 and 5 and a
// picked 4: 4 becomes 5, which equals problem 1, so 6, which no longer equals problem 0.
if (_result==mostCurrent._problem[(int) (0)].solution) { 
_result = (int) (_result+1);};
if (_result==mostCurrent._problem[(int) (1)].solution) { 
_result = (int) (_result+1);};
if (_result==mostCurrent._problem[(int) (0)].solution) { 
_result = (int) (_result+1);};
if (_result>mostCurrent._game.maxSolution) { 
_result = (int) (0);};
if (true) return _result;
return 0;
}
/**
 * Runs _process_globals once per process; checked exceptions are rethrown unchecked because the
 * callers declare none.
 */
public static void  initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Rebuilds every per-instance object and array at its fixed size each time an activity is created.
 * The int constants are zeroed here and only get their real values in _initapp and
 * _initslidingpanels, so nothing may rely on them in between.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_proversion = anywheresoftware.b4a.keywords.Common.False;
_playsound = anywheresoftware.b4a.keywords.Common.False;
_playmusic = anywheresoftware.b4a.keywords.Common.False;
_loadsaved = anywheresoftware.b4a.keywords.Common.False;
// Object arrays are filled element by element so that no slot is left null.
mostCurrent._anmpanel = new garbenia.math.attack.main._anmpaneldata[(int) (2)];
{
int d0 = mostCurrent._anmpanel.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anmpanel[i0] = new garbenia.math.attack.main._anmpaneldata();
}
}
;
mostCurrent._anmpanelcustom = new garbenia.math.attack.main._anmpaneldata();
_swipe_left = (int) (0);
_swipe_right = (int) (0);
_swipe_up = (int) (0);
_swipe_down = (int) (0);
_pnl_main = (int) (0);
_pnl_game = (int) (0);
_pnl_custom = (int) (0);
_pnl_level = (int) (0);
_op_plus = (int) (0);
_op_minus = (int) (0);
_op_multiply = (int) (0);
_op_divide = (int) (0);
mostCurrent._screen = new garbenia.math.attack.main._screendata();
mostCurrent._anmfade = new garbenia.math.attack.main._anmdata[(int) (10)];
{
int d0 = mostCurrent._anmfade.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anmfade[i0] = new garbenia.math.attack.main._anmdata();
}
}
;
mostCurrent._bmpfade = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (4)];
{
int d0 = mostCurrent._bmpfade.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpfade[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._fade = new garbenia.math.attack.main._fadedata();
mostCurrent._problem = new garbenia.math.attack.main._problemdata[(int) (2)];
{
int d0 = mostCurrent._problem.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._problem[i0] = new garbenia.math.attack.main._problemdata();
}
}
;
mostCurrent._bmpproblemnumber = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
int d0 = mostCurrent._bmpproblemnumber.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpproblemnumber[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpproblemop = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (4)];
{
int d0 = mostCurrent._bmpproblemop.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpproblemop[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._answer = new garbenia.math.attack.main._answerdata();
mostCurrent._bmpno = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
int d0 = mostCurrent._bmpno.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpno[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bmpanswerbg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (14)];
{
int d0 = mostCurrent._bmpanswerbg.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpanswerbg[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
// Fifteen slots match game.maxCells, which _initgamepanel sets; _initcelldata walks them all.
mostCurrent._activecell = new garbenia.math.attack.main._activecelldata[(int) (15)];
{
int d0 = mostCurrent._activecell.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._activecell[i0] = new garbenia.math.attack.main._activecelldata();
}
}
;
// Grid of settled cells, indexed [x][y]
_cell = new int[(int) (30)][];
{
int d0 = _cell.length;
for (int i0 = 0;i0 < d0;i0++) {
_cell[i0] = new int[(int) (40)];
}
}
;
// Data records are created empty here; each is filled by its Initialize call in the init methods.
mostCurrent._game = new garbenia.math.attack.main._gamedata();
mostCurrent._grid = new garbenia.math.attack.main._griddata();
mostCurrent._score = new garbenia.math.attack.main._scoredata();
mostCurrent._pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmaincolormap = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cvsmaincolormap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._pnllevel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnllevelcolormap = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cvslevelcolormap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._hs = new garbenia.math.attack.main._highscoredata();
mostCurrent._dlghighscores = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2();
mostCurrent._tmr = new garbenia.math.attack.main._timerdata();
return "";
}
/**
 * Moves a hiding problem one step toward its off-screen spot on each tmrAnmProblem tick. Once
 * within screen.scale it snaps there and a new problem is seeded, which also starts the slide back
 * in.
 */
public static String  _hideproblem(int _no) throws Exception{
if (mostCurrent._problem[_no].hiding) { 
// Step is a fifth of the panel width. Example: a 240 px panel 0 moves 48 px left per 25 ms tick
// and reaches -240 after five ticks.
mostCurrent._problem[_no].pnl.setLeft((int) (mostCurrent._problem[_no].pnl.getLeft()+(mostCurrent._problem[_no].anmHideDirection*mostCurrent._problem[_no].anmDistance)));
// The tolerance window absorbs rounding, since each step is cast to int and may miss the exact
// target.
if (mostCurrent._problem[_no].pnl.getLeft()>=mostCurrent._problem[_no].anmHideLeft-mostCurrent._screen.scale && mostCurrent._problem[_no].pnl.getLeft()<=mostCurrent._problem[_no].anmHideLeft+mostCurrent._screen.scale) { 
mostCurrent._problem[_no].hiding = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._problem[_no].pnl.setLeft((int) (mostCurrent._problem[_no].anmHideLeft));
_seedproblem(_no);
 };
 };
return "";
}
public static String  _highscores_click() throws Exception{
if (_playsound) { 
_mdpclick.Play();};
_displayhighscores();
return "";
}
/**
 * Toggles sound and swaps the button image; the click is played only when turning sound on,
 * because _playsound is still false while it plays.
 */
public static String  _imvsound_click() throws Exception{
if (_playsound) { 
_playsound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._game.imvSound.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-off.png").getObject()));
 }else {
_mdpclick.Play();
_playsound = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._game.imvSound.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-on.png").getObject()));
 };
return "";
}
/**
 * Resets slots 0 to 9 to parked, cell-sized views with placeholder values; _updatelevel never lets
 * currentMaxActive pass 7, so every slot in use is covered.
 */
public static String  _initactivecells() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (9);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2))  ) {
mostCurrent._activecell[_i].active = anywheresoftware.b4a.keywords.Common.False;
// Placeholder 0 to 4; _seedcell gives each slot its real value before it falls.
mostCurrent._activecell[_i].value = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (5));
mostCurrent._activecell[_i].imv.setLeft((int) (mostCurrent._screen.x));
mostCurrent._activecell[_i].imv.setHeight((int) (mostCurrent._grid.height));
mostCurrent._activecell[_i].imv.setWidth((int) (mostCurrent._grid.width));
// The canvas is set up again after the resize so its bitmap matches the new cell size.
mostCurrent._activecell[_i].cvs.Initialize((android.view.View)(mostCurrent._activecell[_i].imv.getObject()));
 }
};
return "";
}
/**
 * Builds the whole UI in a fixed order: screen size first, since all layout uses it; panel tags
 * before the panels that store them; the game panel before the grid, cells, problems, score and
 * timer added into it; the high-score dialog before the scores are loaded into its arrays.
 */
public static String  _initapp() throws Exception{
_op_plus = (int) (0);
_op_minus = (int) (1);
_op_multiply = (int) (2);
_op_divide = (int) (3);
// The save folder must exist before any game or score file is written.
_createfolders();
_initsounds();
_initscreen();
_initslidingpanels();
_initmainpanel();
_initgamepanel();
_initgridpanel();
_initlevelpanel();
_initcelldata();
_initproblempanel();
_initfadedata();
_initscorepanel();
_inithighscoresdialog();
_loadhighscores();
_inittimerdata();
_inittimers();
// The ad is shown from the start; _displaypanel shows or hides it from then on.
_displayad(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates all game.maxCells falling-cell views, parked at screen.x, each tagged with its slot
 * index and given a canvas, then loads the cell digit and background bitmaps.
 */
public static String  _initcelldata() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.maxCells-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2))  ) {
mostCurrent._activecell[_i].Initialize();
mostCurrent._activecell[_i].imv.Initialize(mostCurrent.activityBA,"imvActiveCell");
mostCurrent._activecell[_i].imv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activecell[_i].imv.setTag((Object)(_i));
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._activecell[_i].imv.getObject()),(int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
mostCurrent._activecell[_i].cvs.Initialize((android.view.View)(mostCurrent._activecell[_i].imv.getObject()));
 }
};
mostCurrent._answer.Initialize();
// Placeholder rects; _initgrid sets their real size once the cell size is known.
mostCurrent._answer.nRect.Initialize((int) (mostCurrent._screen.x),(int) (0),(int) (0),(int) (mostCurrent._screen.scale));
mostCurrent._answer.bRect.Initialize((int) (mostCurrent._screen.x),(int) (0),(int) (0),(int) (mostCurrent._screen.scale));
{
final int step18 = 1;
final int limit18 = (int) (9);
for (_i = (int) (0) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ; _i = ((int)(0 + _i + step18))  ) {
// Cell digits come from e0.png to e9.png and backgrounds from b0.png to b13.png.
mostCurrent._bmpno[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"e"+BA.NumberToString(_i)+".png");
 }
};
{
final int step21 = 1;
final int limit21 = (int) (13);
for (_i = (int) (0) ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ; _i = ((int)(0 + _i + step21))  ) {
mostCurrent._bmpanswerbg[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b"+BA.NumberToString(_i)+".png");
 }
};
return "";
}
/**
 * Sets up ten four-frame explosion sprites parked off screen and loads their frames from
 * explode-0.png to explode-3.png.
 */
public static String  _initfadedata() throws Exception{
int _i = 0;
mostCurrent._game.maxFades = (int) (10);
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.maxFades-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2))  ) {
mostCurrent._anmfade[_i].Initialize();
mostCurrent._anmfade[_i].tRect.Initialize((int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
mostCurrent._anmfade[_i].maxFrames = (int) (4);
 }
};
{
final int step8 = 1;
final int limit8 = (int) (3);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ; _i = ((int)(0 + _i + step8))  ) {
mostCurrent._bmpfade[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"explode-"+BA.NumberToString(_i)+".png");
 }
};
return "";
}
/**
 * Creates the game panel one screen width to the right, below the 50 dip ad strip. The bottom 8
 * scale units hold the problems, exit and sound buttons, score and timer, while the animation
 * layer covers the rest. Example: width 480 gives scale 15, so that strip is 120 px.
 */
public static String  _initgamepanel() throws Exception{
mostCurrent._game.Initialize();
mostCurrent._game.pnl.Initialize(mostCurrent.activityBA,"pnlGame");
// Starting at screen.x keeps the panel off screen until _displaypanel slides it in.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._game.pnl.getObject()),(int) (mostCurrent._screen.x),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._game.cvs.Initialize((android.view.View)(mostCurrent._game.pnl.getObject()));
mostCurrent._game.pnl.setTag((Object)(_pnl_game));
mostCurrent._game.pnlAnm.Initialize(mostCurrent.activityBA,"pnlAnm");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.pnlAnm.getObject()),(int) (0),(int) (0),(int) (mostCurrent._screen.x),(int) (mostCurrent._game.pnl.getHeight()-8*mostCurrent._screen.scale));
mostCurrent._game.cvsAnm.Initialize((android.view.View)(mostCurrent._game.pnlAnm.getObject()));
// Sets the slot count _initcelldata uses; it must equal the size of the _activecell array.
mostCurrent._game.maxCells = (int) (15);
mostCurrent._game.btnExitGame.Initialize(mostCurrent.activityBA,"btnExitGame");
mostCurrent._game.btnExitGame.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png").getObject()));
// Exit and sound buttons are 4 scale-units square in the bottom-left corner, side by side.
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.btnExitGame.getObject()),(int) (0),(int) (mostCurrent._game.pnl.getHeight()-(mostCurrent._screen.scale*4)),(int) (mostCurrent._screen.scale*4),(int) (mostCurrent._screen.scale*4));
mostCurrent._game.imvSound.Initialize(mostCurrent.activityBA,"imvSound");
mostCurrent._game.imvSound.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-on.png").getObject()));
mostCurrent._game.imvSound.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._game.imvSound.getObject()),(int) (mostCurrent._screen.scale*4),(int) (mostCurrent._game.pnl.getHeight()-(mostCurrent._screen.scale*4)),(int) (mostCurrent._screen.scale*4),(int) (mostCurrent._screen.scale*4));
return "";
}
/**
 * Sizes the grid for _y rows and a third as many columns, draws the grid lines on the overlay,
 * sizes the digit rects and either repaints a saved grid or clears it. Example: 15 rows give 5
 * columns; width 480 makes cells 96 wide.
 */
public static String  _initgrid(int _gamecolor,int _y,int _startmax) throws Exception{
int _b = 0;
// Every caller passes 4, so each game starts with four falling cells.
mostCurrent._game.currentMaxActive = _startmax;
mostCurrent._grid.y = _y;
mostCurrent._grid.x = (int) (_y/(double)3);
mostCurrent._grid.width = (float) (mostCurrent._screen.x/(double)mostCurrent._grid.x);
mostCurrent._grid.height = (float) (mostCurrent._grid.pnl.getHeight()/(double)mostCurrent._grid.y);
mostCurrent._grid.maxHeight = (float) (mostCurrent._grid.pnl.getHeight());
mostCurrent._grid.cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._grid.cvsOver.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._game.cvsAnm.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The overlay with the lines and the animation layer are brought in front of the cell canvas, so
// lines and explosions draw above the cells.
mostCurrent._grid.pnlOver.BringToFront();
mostCurrent._grid.gridColor = _gamecolor;
mostCurrent._game.pnlAnm.BringToFront();
// Explosions are three cells wide and offset one cell left and half the excess height up, so they
// sit centred on the cell.
mostCurrent._fade.width = (float) (mostCurrent._grid.width*3);
mostCurrent._fade.oX = mostCurrent._grid.width;
mostCurrent._fade.oY = (float) ((mostCurrent._fade.width-mostCurrent._grid.height)/(double)2);
{
final int step18 = 1;
final int limit18 = (int) (mostCurrent._grid.x-1);
for (_b = (int) (0) ; (step18 > 0 && _b <= limit18) || (step18 < 0 && _b >= limit18) ; _b = ((int)(0 + _b + step18))  ) {
mostCurrent._grid.cvsOver.DrawLine((float) (_b*mostCurrent._grid.width),(float) (0),(float) (_b*mostCurrent._grid.width),mostCurrent._grid.maxHeight,mostCurrent._grid.gridColor,(float) (1));
 }
};
// The last column line is drawn at screen.x - 1 so it stays inside the panel.
mostCurrent._grid.cvsOver.DrawLine((float) (mostCurrent._screen.x-1),(float) (0),(float) (mostCurrent._screen.x-1),mostCurrent._grid.maxHeight,mostCurrent._grid.gridColor,(float) (1));
{
final int step23 = 1;
final int limit23 = (int) (mostCurrent._grid.y-1);
for (_b = (int) (0) ; (step23 > 0 && _b <= limit23) || (step23 < 0 && _b >= limit23) ; _b = ((int)(0 + _b + step23))  ) {
mostCurrent._grid.cvsOver.DrawLine((float) (0),(float) (_b*mostCurrent._grid.height),mostCurrent._screen.x,(float) (_b*mostCurrent._grid.height),mostCurrent._grid.gridColor,(float) (1));
 }
};
// After the loop _b equals grid.y, so this closing line sits at the panel bottom, pulled up 1 dip
// to stay visible.
mostCurrent._grid.cvsOver.DrawLine((float) (0),(float) (_b*mostCurrent._grid.height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),mostCurrent._screen.x,(float) (_b*mostCurrent._grid.height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),mostCurrent._grid.gridColor,(float) (1));
mostCurrent._grid.pnlOver.Invalidate();
mostCurrent._answer.bRect.setLeft((int) (0));
mostCurrent._answer.bRect.setRight((int) (mostCurrent._grid.width));
mostCurrent._answer.bRect.setTop((int) (0));
mostCurrent._answer.bRect.setBottom((int) (mostCurrent._grid.height));
mostCurrent._answer.nRect.setTop((int) (0));
mostCurrent._answer.nRect.setBottom((int) (mostCurrent._grid.height));
// Each digit takes a third of the cell width; twoOffset, half of that, centres a two-digit pair.
mostCurrent._answer.width = (float) (mostCurrent._grid.width/(double)3);
mostCurrent._answer.twoOffset = (float) (mostCurrent._answer.width/(double)2);
// Loaded games keep their cells; new games get an empty grid with its floor row.
if (_loadsaved==anywheresoftware.b4a.keywords.Common.True) { 
_drawcellsfromsaved();
 }else {
_clearcells();
 };
_initactivecells();
return "";
}
/**
 * Stacks the cell panel and a same-sized overlay over the top of the game panel, leaving the
 * bottom 8 scale units free; cells draw on the first and grid lines on the second.
 */
public static String  _initgridpanel() throws Exception{
mostCurrent._grid.Initialize();
mostCurrent._grid.pnl.Initialize(mostCurrent.activityBA,"pnlGrid");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._grid.pnl.getObject()),(int) (0),(int) (0),mostCurrent._game.pnl.getWidth(),(int) (mostCurrent._game.pnl.getHeight()-(mostCurrent._screen.scale*8)));
mostCurrent._grid.cvs.Initialize((android.view.View)(mostCurrent._grid.pnl.getObject()));
mostCurrent._grid.maxY = (int) (35);
mostCurrent._grid.tRect.Initialize((int) (mostCurrent._screen.x),(int) (0),(int) (0),(int) (mostCurrent._screen.scale));
mostCurrent._grid.dRect.Initialize((int) (mostCurrent._screen.x),(int) (0),(int) (0),(int) (mostCurrent._screen.scale));
mostCurrent._grid.pnlOver.Initialize(mostCurrent.activityBA,"pnlGridOver");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._grid.pnlOver.getObject()),(int) (0),(int) (0),mostCurrent._game.pnl.getWidth(),(int) (mostCurrent._game.pnl.getHeight()-(mostCurrent._screen.scale*8)));
mostCurrent._grid.cvsOver.Initialize((android.view.View)(mostCurrent._grid.pnlOver.getObject()));
return "";
}
/**
 * Builds the high-score dialog body, 90% of the screen wide and 70% high, loads the column bitmaps
 * and sets starting column widths of 50, 20 and 30 percent.
 */
public static String  _inithighscoresdialog() throws Exception{
mostCurrent._hs.Initialize();
mostCurrent._hs.pnlHighScoresBG.Initialize(mostCurrent.activityBA,"pnlHighScoresBG");
mostCurrent._hs.pnlHighScores.Initialize(mostCurrent.activityBA,"pnlHighScores");
mostCurrent._dlghighscores.AddView((android.view.View)(mostCurrent._hs.pnlHighScoresBG.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._hs.pnlHighScoresBG.AddView((android.view.View)(mostCurrent._hs.pnlHighScores.getObject()),(int) (0),(int) (0),mostCurrent._hs.pnlHighScoresBG.getWidth(),mostCurrent._hs.pnlHighScoresBG.getHeight());
mostCurrent._hs.pnlHighScoresBG.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg5.jpg").getObject()));
mostCurrent._hs.cvsHighScores.Initialize((android.view.View)(mostCurrent._hs.pnlHighScores.getObject()));
mostCurrent._hs.hRect.Initialize((int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
mostCurrent._hs.bmpScore.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"score.png");
// Level bitmaps 0 to 3 match game.level values and operator bitmaps 0 to 3 match the op codes;
// index 4 in each is the column heading.
mostCurrent._hs.bmpLevel[(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"easy220.png");
mostCurrent._hs.bmpLevel[(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"medium220.png");
mostCurrent._hs.bmpLevel[(int) (2)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hard220.png");
mostCurrent._hs.bmpLevel[(int) (3)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"extreme220.png");
mostCurrent._hs.bmpLevel[(int) (4)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"level.png");
mostCurrent._hs.bmpOperator[(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"plus999.png");
mostCurrent._hs.bmpOperator[(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"minus999.png");
mostCurrent._hs.bmpOperator[(int) (2)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"time999.png");
mostCurrent._hs.bmpOperator[(int) (3)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"divide999.png");
mostCurrent._hs.bmpOperator[(int) (4)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"operator.png");
mostCurrent._hs.scoreWidth = (float) (mostCurrent._hs.pnlHighScores.getWidth()*0.5);
mostCurrent._hs.opWidth = (float) (mostCurrent._hs.pnlHighScores.getWidth()*0.2);
mostCurrent._hs.levelWidth = (float) (mostCurrent._hs.pnlHighScores.getWidth()*0.3);
return "";
}
/**
 * Adds the level menu and its colour map off screen at the right; the map panel stays there, and
 * its canvas is sampled by _pnllevel_touch at the touch point.
 */
public static String  _initlevelpanel() throws Exception{
mostCurrent._pnllevel.Initialize(mostCurrent.activityBA,"pnlLevel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnllevel.getObject()),(int) (mostCurrent._screen.x),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._pnllevel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"levelsTimerBG.png").getObject()));
mostCurrent._pnllevel.setTag((Object)(_pnl_level));
mostCurrent._pnllevelcolormap.Initialize(mostCurrent.activityBA,"pnlLevelColorMap");
// Same position and size as the level panel, so a touch point on one maps to the same point on the
// other.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnllevelcolormap.getObject()),(int) (mostCurrent._screen.x),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._pnllevelcolormap.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"levelsBG-color-map3.png").getObject()));
mostCurrent._cvslevelcolormap.Initialize((android.view.View)(mostCurrent._pnllevelcolormap.getObject()));
return "";
}
/**
 * Adds the main menu at x 0, the only panel visible at start, and its same-sized colour map off
 * screen for _pnlmain_touch.
 */
public static String  _initmainpanel() throws Exception{
mostCurrent._pnlmain.Initialize(mostCurrent.activityBA,"pnlMain");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlmain.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._pnlmain.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mainPanelFinalDark.png").getObject()));
mostCurrent._pnlmain.setTag((Object)(_pnl_main));
mostCurrent._pnlmaincolormap.Initialize(mostCurrent.activityBA,"pnlMainColorMap");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlmaincolormap.getObject()),(int) (mostCurrent._screen.x),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._screen.x),(int) (mostCurrent._screen.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._pnlmaincolormap.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mainPanelColorMap.png").getObject()));
mostCurrent._cvsmaincolormap.Initialize((android.view.View)(mostCurrent._pnlmaincolormap.getObject()));
return "";
}
/**
 * Resets animations and problems, rebuilds the grid (the saved row count for a loaded game, 15
 * rows for a new one), redraws score and clock and waits for GO before starting the play timers.
 * It runs when the game panel finishes sliding in and from _playnewgame.
 */
public static String  _initnewgame() throws Exception{
int _game_color = 0;
int _result = 0;
// Seeding restarts from slot 0, which tmrBeginGame counts up.
mostCurrent._game.cellsSeeded = (int) (0);
_clearanimations();
_initsolutions();
if (_loadsaved==anywheresoftware.b4a.keywords.Common.True) { 
_game_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (0),(int) (255),(int) (0));
_initgrid(_game_color,mostCurrent._grid.y,(int) (4));
 }else {
_game_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (0),(int) (255),(int) (0));
_initgrid(_game_color,(int) (15),(int) (4));
mostCurrent._score.current = (int) (0);
mostCurrent._tmr.totalTime = (int) (0);
 };
// Adding 0 only redraws the score, keeping a loaded score intact.
_updatescore((int) (0));
// _updatetime adds one second before drawing, so a new game's clock shows 0:01.
_updatetime();
_result = 0;
// Timers start only on GO; dismissing the box leaves the game idle.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("","Ready?","GO!","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_tmranmproblem.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Restores the default 400 ms fall speed, since _updatelevel shortens the interval as score grows.
_tmrmovecells.setInterval(mostCurrent._game.defaultMoveCellInterval);
_tmrmovecells.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tmrseedproblem.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tmrbegingame.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._tmr.active) { 
_tmrtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 };
return "";
}
/**
 * Creates two half-width problem panels, 4 scale units tall, one on each side of the bottom strip,
 * loads problem digits and operator bitmaps and sets their slide parameters.
 */
public static String  _initproblempanel() throws Exception{
int _i = 0;
int _x = 0;
{
final int step2 = 1;
final int limit2 = (int) (1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2))  ) {
mostCurrent._problem[_i].Initialize();
mostCurrent._problem[_i].pnl.Initialize(mostCurrent.activityBA,"pnlProblem");
mostCurrent._problem[_i].tRect.Initialize((int) (mostCurrent._screen.x),(int) (0),(int) (0),(int) ((4*mostCurrent._screen.scale)));
mostCurrent._problem[_i].numberWidth = (float) (4*mostCurrent._screen.scale);
mostCurrent._problem[_i].beginLeft = (float) (2*mostCurrent._screen.scale);
 }
};
// Both panels sit 8 scale units above the bottom, directly under the grid.
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._problem[(int) (0)].pnl.getObject()),(int) (0),(int) (mostCurrent._game.pnl.getHeight()-(8*mostCurrent._screen.scale)),(int) (mostCurrent._screen.x/(double)2),(int) ((4*mostCurrent._screen.scale)));
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._problem[(int) (1)].pnl.getObject()),(int) (mostCurrent._screen.x/(double)2),(int) (mostCurrent._game.pnl.getHeight()-(8*mostCurrent._screen.scale)),(int) (mostCurrent._screen.x/(double)2),(int) ((4*mostCurrent._screen.scale)));
mostCurrent._problem[(int) (0)].cvs.Initialize((android.view.View)(mostCurrent._problem[(int) (0)].pnl.getObject()));
mostCurrent._problem[(int) (1)].cvs.Initialize((android.view.View)(mostCurrent._problem[(int) (1)].pnl.getObject()));
{
final int step26 = 1;
final int limit26 = (int) (9);
for (_x = (int) (0) ; (step26 > 0 && _x <= limit26) || (step26 < 0 && _x >= limit26) ; _x = ((int)(0 + _x + step26))  ) {
mostCurrent._bmpproblemnumber[_x].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"k"+BA.NumberToString(_x)+".png");
 }
};
mostCurrent._bmpproblemop[(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"plus-a.png");
mostCurrent._bmpproblemop[(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"minus-a.png");
mostCurrent._bmpproblemop[(int) (2)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"times-a.png");
mostCurrent._bmpproblemop[(int) (3)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"divide-a.png");
// Problem 0 hides by moving left to minus its width and shows at 0; problem 1 hides by moving
// right to screen.x and shows at the halfway point.
mostCurrent._problem[(int) (0)].anmHideDirection = (int) (-1);
mostCurrent._problem[(int) (0)].anmShowDirection = (int) (1);
mostCurrent._problem[(int) (0)].anmHideLeft = -mostCurrent._problem[(int) (0)].pnl.getWidth();
mostCurrent._problem[(int) (0)].anmShowLeft = (int) (0);
// Each step is a fifth of the panel width, so a slide takes five ticks.
mostCurrent._problem[(int) (0)].anmDistance = (float) (mostCurrent._problem[(int) (0)].pnl.getWidth()/(double)5);
mostCurrent._problem[(int) (1)].anmHideDirection = (int) (1);
mostCurrent._problem[(int) (1)].anmShowDirection = (int) (-1);
mostCurrent._problem[(int) (1)].anmHideLeft = mostCurrent._screen.x;
mostCurrent._problem[(int) (1)].anmShowLeft = (float) (mostCurrent._screen.x/(double)2);
mostCurrent._problem[(int) (1)].anmDistance = (float) (mostCurrent._problem[(int) (1)].pnl.getWidth()/(double)5);
return "";
}
/**
 * Places the score panel in the bottom-right quarter strip and loads the plain digits n0..n9 and
 * red digits n0-r..n9-r.
 */
public static String  _initscorepanel() throws Exception{
int _i = 0;
mostCurrent._score.Initialize();
mostCurrent._score.pnl.Initialize(mostCurrent.activityBA,"pnlScore");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._score.pnl.getObject()),(int) (mostCurrent._screen.x/(double)2),(int) (mostCurrent._game.pnl.getHeight()-(mostCurrent._screen.scale*4)),(int) (mostCurrent._screen.x/(double)2),(int) ((mostCurrent._screen.scale*4)));
mostCurrent._score.cvs.Initialize((android.view.View)(mostCurrent._score.pnl.getObject()));
{
final int step8 = 1;
final int limit8 = (int) (9);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ; _i = ((int)(0 + _i + step8))  ) {
mostCurrent._score.bmpNumber[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"n"+BA.NumberToString(_i)+".png");
mostCurrent._score.bmpRedNumber[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"n"+BA.NumberToString(_i)+"-r.png");
 }
};
mostCurrent._score.tRect.Initialize((int) (mostCurrent._screen.x),(int) (0),(int) (mostCurrent._screen.scale),(int) (mostCurrent._screen.scale));
return "";
}
/**
 * Reads the device size; everything else is laid out in units of screen.scale, a 32nd of the
 * width. Example: 480 px wide gives 15 px per unit.
 */
public static String  _initscreen() throws Exception{
mostCurrent._screen.x = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
mostCurrent._screen.y = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
mostCurrent._screen.scale = (float) (mostCurrent._screen.x/(double)32);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
// The ad view is 320 by 50 dip, centred horizontally at the top, above the panels that start 50
// dip down.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) ((mostCurrent._screen.x/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Sets the slide timers to 5 ms, marks both slide slots idle and gives the direction and panel-tag
 * constants their values.
 */
public static String  _initslidingpanels() throws Exception{
_tmranimatepanel.Initialize(processBA,"tmrAnimatePanel",(long) (5));
_tmrcustompanel.Initialize(processBA,"tmrCustomPanel",(long) (5));
mostCurrent._anmpanel[(int) (0)].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmpanel[(int) (1)].active = anywheresoftware.b4a.keywords.Common.False;
_swipe_left = (int) (-1);
_swipe_right = (int) (1);
_swipe_up = (int) (-1);
_swipe_down = (int) (1);
_pnl_main = (int) (0);
_pnl_game = (int) (1);
_pnl_custom = (int) (3);
_pnl_level = (int) (4);
return "";
}
/**
 * Resets both problems to placeholder solutions (0 to 4 and 5 to 9, as Rnd excludes its upper
 * bound), clears their slide flags and counters and parks the panels off their outer edges.
 */
public static String  _initsolutions() throws Exception{
mostCurrent._problem[(int) (0)].maxVariable = (int) (5);
mostCurrent._problem[(int) (0)].maxOperator = _op_minus;
mostCurrent._problem[(int) (1)].maxVariable = (int) (5);
mostCurrent._problem[(int) (1)].maxOperator = _op_minus;
mostCurrent._problem[(int) (0)].solution = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (5));
mostCurrent._problem[(int) (1)].solution = anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (10));
mostCurrent._problem[(int) (0)].showing = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._problem[(int) (0)].hiding = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._problem[(int) (1)].showing = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._problem[(int) (1)].hiding = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._problem[(int) (0)].timeActive = (int) (0);
mostCurrent._problem[(int) (1)].timeActive = (int) (0);
mostCurrent._problem[(int) (0)].pnl.setLeft((int) (-mostCurrent._problem[(int) (0)].pnl.getWidth()));
mostCurrent._problem[(int) (1)].pnl.setLeft((int) (mostCurrent._screen.x));
return "";
}
/**
 * Sound is on by default; each player gets its event name and asset.
 */
public static String  _initsounds() throws Exception{
_playsound = anywheresoftware.b4a.keywords.Common.True;
_mdpthunk.Initialize2(processBA,"mdpThunk");
_mdpthunk.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"thunk223.mp3");
_mdpswipe.Initialize2(processBA,"mdpSwipe");
_mdpswipe.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"swipe.wav");
_mdpbleep.Initialize2(processBA,"mdpBleep");
_mdpbleep.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Bleep.wav");
_mdpclick.Initialize2(processBA,"mdpClick");
_mdpclick.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"click-little2.wav");
_mdpwin.Initialize2(processBA,"mdpWin");
_mdpwin.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"win2.wav");
_mdpfuu.Initialize2(processBA,"mdpFuu");
_mdpfuu.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FUU2.wav");
return "";
}
/**
 * Sets up the one-second clock: a panel 4 by 2 scale units at 8 units from the left, digit bitmaps
 * l0..l9 at 0 to 9 and the colon at 10, a 120-second limit, and timed play as the default.
 */
public static String  _inittimerdata() throws Exception{
int _i = 0;
_tmrtimer.Initialize(processBA,"tmrTimer",(long) (1000));
mostCurrent._tmr.Initialize();
mostCurrent._tmr.pnl.Initialize(mostCurrent.activityBA,"tmrPanel");
mostCurrent._game.pnl.AddView((android.view.View)(mostCurrent._tmr.pnl.getObject()),(int) (8*mostCurrent._screen.scale),(int) (mostCurrent._game.pnl.getHeight()-(3*mostCurrent._screen.scale)),(int) ((4*mostCurrent._screen.scale)),(int) ((2*mostCurrent._screen.scale)));
mostCurrent._tmr.pnl.BringToFront();
mostCurrent._tmr.cvs.Initialize((android.view.View)(mostCurrent._tmr.pnl.getObject()));
// Each character is one scale unit wide: minutes at 0, colon at 1, tens of seconds at 2 and units
// at 3, filling the 4-unit panel.
mostCurrent._tmr.numberWidth = mostCurrent._screen.scale;
mostCurrent._tmr.height = (float) (mostCurrent._tmr.pnl.getHeight());
mostCurrent._tmr.tRect.Initialize((int) (0),(int) (0),(int) (0),(int) (mostCurrent._tmr.height));
// Two minutes
mostCurrent._tmr.maxTime = (int) (120);
mostCurrent._tmr.active = anywheresoftware.b4a.keywords.Common.True;
{
final int step12 = 1;
final int limit12 = (int) (9);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ; _i = ((int)(0 + _i + step12))  ) {
mostCurrent._tmr.bmp[_i].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"l"+BA.NumberToString(_i)+".png");
 }
};
mostCurrent._tmr.bmp[(int) (10)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"l-colon.png");
mostCurrent._tmr.secondsLeft = (float) (2*mostCurrent._screen.scale);
mostCurrent._tmr.colonLeft = (float) (1*mostCurrent._screen.scale);
mostCurrent._tmr.minutesLeft = (float) (0*mostCurrent._screen.scale);
return "";
}
public static String  _inittimers() throws Exception{
// Default fall interval, stored so _initnewgame can restore it after _updatelevel shortens it.
mostCurrent._game.defaultMoveCellInterval = (long) (400);
_tmrmovecells.Initialize(processBA,"tmrMoveCells",mostCurrent._game.defaultMoveCellInterval);
_tmranmproblem.Initialize(processBA,"tmrAnmProblem",(long) (25));
_tmrfade.Initialize(processBA,"tmrFade",(long) (50));
_tmrseedproblem.Initialize(processBA,"tmrSeedProblem",(long) (500));
_tmrbegingame.Initialize(processBA,"tmrBeginGame",(long) (500));
return "";
}
/**
 * Restores a game from mathAttack/saved.txt: seven header entries in the order _savegame wrote
 * them, then 1200 cell values. It then sets _loadsaved and slides the game panel in, whose arrival
 * runs _initnewgame with the loaded grid.
 */
public static String  _loadgame() throws Exception{
anywheresoftware.b4a.objects.collections.List _datalist = null;
int _i = 0;
int _x = 0;
int _y = 0;
if (_playsound) { 
_mdpclick.Play();};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mathAttack/saved.txt")) { 
_datalist = new anywheresoftware.b4a.objects.collections.List();
_datalist.Initialize2(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mathAttack/saved.txt"));
_i = (int) (0);
// Header order is score, maxSolution, currentMaxActive, operator, grid rows, timed flag and total
// time; _savegame must write the same order.
mostCurrent._score.current = (int) (BA.ObjectToNumber(_datalist.Get((int) (0))));
mostCurrent._game.maxSolution = (int) (BA.ObjectToNumber(_datalist.Get((int) (1))));
mostCurrent._game.currentMaxActive = (int) (BA.ObjectToNumber(_datalist.Get((int) (2))));
mostCurrent._game.operator = (int) (BA.ObjectToNumber(_datalist.Get((int) (3))));
mostCurrent._grid.y = (int) (BA.ObjectToNumber(_datalist.Get((int) (4))));
// 1 means a timed game; the timer panel is raised into view, otherwise lowered out of it.
if ((int) (BA.ObjectToNumber(_datalist.Get((int) (5))))==1) { 
_updatetimer(anywheresoftware.b4a.keywords.Common.True,"levelsTimerBG.png",(float) (3*mostCurrent._screen.scale));
 }else {
_updatetimer(anywheresoftware.b4a.keywords.Common.False,"levelsNoTimerBG.png",(float) (0));
 };
mostCurrent._tmr.totalTime = (int) (BA.ObjectToNumber(_datalist.Get((int) (6))));
// Cell values start after the seven header entries
_i = (int) (7);
{
final int step26 = 1;
final int limit26 = (int) (29);
for (_x = (int) (0) ; (step26 > 0 && _x <= limit26) || (step26 < 0 && _x >= limit26) ; _x = ((int)(0 + _x + step26))  ) {
{
final int step28 = 1;
final int limit28 = (int) (39);
for (_y = (int) (0) ; (step28 > 0 && _y <= limit28) || (step28 < 0 && _y >= limit28) ; _y = ((int)(0 + _y + step28))  ) {
// Cells are read with x outer and y inner, so entry 7 + x × 40 + y holds cell (x, y). Example:
// cell (2, 5) is entry 92.
_cell[_x][_y] = (int) (BA.ObjectToNumber(_datalist.Get(_i)));
_i = (int) (_i+1);
 }
};
 }
};
_loadsaved = anywheresoftware.b4a.keywords.Common.True;
// The background comes from the stored operator here, whereas _displaygamepanel picks it by level.
mostCurrent._game.pnl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg"+BA.NumberToString(mostCurrent._game.operator)+".jpg").getObject()));
_displaypanel(mostCurrent._pnlmain,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._game.pnl,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
}else {
anywheresoftware.b4a.keywords.Common.Msgbox("You have not saved a game yet.","Oops!",mostCurrent.activityBA);
 };
return "";
}
/**
 * Loads up to the number of complete triples in mathAttack/scores.txt into the table and fills the
 * rest with score 0 and -1 for operator and level; with no file all ten slots are blank. Example:
 * 21 entries give 7 scores and blank slots 7 to 9.
 */
public static String  _loadhighscores() throws Exception{
anywheresoftware.b4a.objects.collections.List _datalist = null;
int _count = 0;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mathAttack/scores.txt")) { 
_datalist = new anywheresoftware.b4a.objects.collections.List();
_datalist.Initialize2(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mathAttack/scores.txt"));
// Three entries per high score: score, operator, level
_count = (int) (_datalist.getSize()/(double)3);
_i = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (_count-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4))  ) {
mostCurrent._hs.highScore[_i] = (int) (BA.ObjectToNumber(_datalist.Get((int) (_i*3))));
mostCurrent._hs.op[_i] = (int) (BA.ObjectToNumber(_datalist.Get((int) ((_i*3)+1))));
mostCurrent._hs.level[_i] = (int) (BA.ObjectToNumber(_datalist.Get((int) ((_i*3)+2))));
 }
};
{
final int step14 = 1;
final int limit14 = (int) (9);
// Starts at the first slot the file did not fill.
for (_i = _count ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ; _i = ((int)(0 + _i + step14))  ) {
mostCurrent._hs.highScore[_i] = (int) (0);
mostCurrent._hs.op[_i] = (int) (-1);
mostCurrent._hs.level[_i] = (int) (-1);
 }
};
}else {
{
final int step17 = 1;
final int limit17 = (int) (9);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ; _i = ((int)(0 + _i + step17))  ) {
mostCurrent._hs.highScore[_i] = (int) (0);
mostCurrent._hs.op[_i] = (int) (-1);
mostCurrent._hs.level[_i] = (int) (-1);
 }
};
 };
return "";
}
/**
 * Logs the grid row by row, top first, padding one-digit values with an extra space so columns
 * line up three characters wide.
 */
public static String  _loggrid() throws Exception{
int _y = 0;
String _txt = "";
int _x = 0;
anywheresoftware.b4a.keywords.Common.Log("  ");
anywheresoftware.b4a.keywords.Common.Log("------------------------------------------------------");
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._grid.y-1);
for (_y = (int) (0) ; (step3 > 0 && _y <= limit3) || (step3 < 0 && _y >= limit3) ; _y = ((int)(0 + _y + step3))  ) {
_txt = "";
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._grid.x-1);
for (_x = (int) (0) ; (step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5) ; _x = ((int)(0 + _x + step5))  ) {
if (_cell[_x][_y]>9 || _cell[_x][_y]==-1) { 
_txt = _txt+" "+BA.NumberToString(_cell[_x][_y]);
 }else {
_txt = _txt+"  "+BA.NumberToString(_cell[_x][_y]);
 };
 }
};
anywheresoftware.b4a.keywords.Common.Log(_txt);
 }
};
anywheresoftware.b4a.keywords.Common.Log("------------------------------------------------------");
return "";
}
/**
 * Logs each table slot as index:score.
 */
public static String  _loghighscores() throws Exception{
int _i = 0;
anywheresoftware.b4a.keywords.Common.Log("------------------High Scores-----------------");
{
final int step2 = 1;
final int limit2 = (int) (9);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2))  ) {
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_i)+":"+BA.NumberToString(mostCurrent._hs.highScore[_i]));
 }
};
anywheresoftware.b4a.keywords.Common.Log("----------------------------------------------");
return "";
}
/**
 * Logs problem _num's operands and solution, always printed with a plus sign.
 */
public static String  _logproblem(int _num) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("problem "+BA.NumberToString(_num)+": "+BA.NumberToString(mostCurrent._problem[_num].variable[(int) (0)])+" + "+BA.NumberToString(mostCurrent._problem[_num].variable[(int) (1)])+" = "+BA.NumberToString(mostCurrent._problem[_num].solution));
return "";
}
/**
 * Logs both current solutions.
 */
public static String  _logsolutions() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("  ");
anywheresoftware.b4a.keywords.Common.Log("-------------------------------");
anywheresoftware.b4a.keywords.Common.Log("Solutions 0: "+BA.NumberToString(mostCurrent._problem[(int) (0)].solution)+"      1: "+BA.NumberToString(mostCurrent._problem[(int) (1)].solution));
anywheresoftware.b4a.keywords.Common.Log("-------------------------------");
return "";
}
/**
 * On each tmrMoveCells tick, moves every active slot down one row. A cell whose next row is taken,
 * by a settled value or the 999 floor, lands: its value goes into _cell, its picture is copied
 * onto the grid canvas and the slot is reseeded at the top.
 */
public static String  _movecells() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._game.currentMaxActive-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2))  ) {
if (mostCurrent._activecell[_i].active) { 
mostCurrent._activecell[_i].y = (int) (mostCurrent._activecell[_i].y+1);
mostCurrent._activecell[_i].imv.setTop((int) (mostCurrent._activecell[_i].y*mostCurrent._grid.height));
// Example with 15 rows and an empty column: the cell stops at row 14 because _cell[x][15] holds
// the floor value 999.
if (_cell[mostCurrent._activecell[_i].x][(int) (mostCurrent._activecell[_i].y+1)]!=-1) { 
if (_playsound) { 
_mdpthunk.Play();};
// The cell has landed: store it in the grid and paint it onto the grid canvas
_cell[mostCurrent._activecell[_i].x][mostCurrent._activecell[_i].y] = mostCurrent._activecell[_i].value;
mostCurrent._activecell[_i].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._grid.tRect.setLeft(mostCurrent._activecell[_i].imv.getLeft());
mostCurrent._grid.tRect.setRight((int) (mostCurrent._grid.tRect.getLeft()+mostCurrent._activecell[_i].imv.getWidth()));
mostCurrent._grid.tRect.setTop(mostCurrent._activecell[_i].imv.getTop());
mostCurrent._grid.tRect.setBottom((int) (mostCurrent._grid.tRect.getTop()+mostCurrent._activecell[_i].imv.getHeight()));
// The view is parked off screen before its bitmap is copied; the copy uses the position already
// saved in grid.tRect.
mostCurrent._activecell[_i].imv.setLeft((int) (mostCurrent._screen.x));
mostCurrent._grid.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._activecell[_i].cvs.getBitmap().getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._grid.tRect.getObject());
// Reseeding right away keeps the number of falling cells constant.
_seedcell(_i);
 };
 };
 }
};
mostCurrent._grid.pnl.Invalidate();
return "";
}
/**
 * Yes starts a fresh game at the same settings, with _loadsaved cleared; No slides back to the
 * main menu.
 */
public static String  _playnewgame() throws Exception{
int _result = 0;
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Play again?","Game over!","Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_loadsaved = anywheresoftware.b4a.keywords.Common.False;
_initnewgame();
 }else {
_displaypanel(mostCurrent._game.pnl,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnlmain,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Acts only on ACTION_DOWN: the grid cell under the finger is tried first, and falling cells only
 * when that fails.
 */
public static String  _pnlgrid_touch(int _action,float _x,float _y) throws Exception{
// switchObjectToInt returns the position of the matching constant, so DOWN is 0, UP 1 and MOVE 2,
// and anything else -1, which matches no case.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_MOVE)) {
case 0:
if (anywheresoftware.b4a.keywords.Common.Not(_checkgridcell(_x,_y))) { 
_checkactivecell(_x,_y);};
 break;
case 1:
 break;
case 2:
 break;
}
;
return "";
}
/**
 * Acts on ACTION_UP by reading the colour-map pixel under the finger; the first four colours start
 * a game with maxSolution 5, 10, 15 or 20 at level 0 to 3, the fifth toggles the timer and the
 * sixth returns to the main menu.
 */
public static String  _pnllevel_touch(int _action,float _x,float _y) throws Exception{
int _pixelcolor = 0;
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_MOVE)) {
case 1:
// The touched colour in the hidden colour map identifies the button
_pixelcolor = (int) (_getpaneltouchcolor(mostCurrent._cvslevelcolormap,_x,_y));
// An unlisted colour, such as a touch outside every button area, falls to default and does
// nothing.
switch (BA.switchObjectToInt(_pixelcolor,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (127),(int) (70)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (127),(int) (116),(int) (63)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (74),(int) (127)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (110)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (127),(int) (0),(int) (55)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (0)))) {
case 0:
_displaygamepanel((int) (5),(int) (0));
 break;
case 1:
_displaygamepanel((int) (10),(int) (1));
 break;
case 2:
_displaygamepanel((int) (15),(int) (2));
 break;
case 3:
_displaygamepanel((int) (20),(int) (3));
 break;
case 4:
_toggletimer();
 break;
case 5:
if (_playsound) { 
_mdpclick.Play();};
_displaypanel(mostCurrent._pnllevel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnlmain,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,_swipe_left,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
 break;
default:
 break;
}
;
 break;
}
;
return "";
}
/**
 * Acts on ACTION_UP by reading the colour-map pixel: the first four colours choose plus, minus,
 * multiply or divide, then come high scores, load game, the store link and exit.
 */
public static String  _pnlmain_touch(int _action,float _x,float _y) throws Exception{
int _pixelcolor = 0;
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_MOVE)) {
case 1:
// The touched colour in the hidden colour map identifies the button
_pixelcolor = (int) (_getpaneltouchcolor(mostCurrent._cvsmaincolormap,_x,_y));
switch (BA.switchObjectToInt(_pixelcolor,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (38),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (127),(int) (14)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (127),(int) (0),(int) (55)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (87),(int) (0),(int) (127)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (216),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (127),(int) (127)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (220)))) {
case 0:
_displaylevelpanel(_op_plus);
 break;
case 1:
_displaylevelpanel(_op_minus);
 break;
case 2:
_displaylevelpanel(_op_multiply);
 break;
case 3:
_displaylevelpanel(_op_divide);
 break;
case 4:
_highscores_click();
 break;
case 5:
if (_playsound) { 
_mdpclick.Play();};
_loadgame();
 break;
case 6:
_wazumbiclick();
 break;
case 7:
_exitgame();
 break;
default:
 break;
}
;
 break;
}
;
return "";
}
/**
 * Creates the process-wide phone helper, timers and media players; reached once per process
 * through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_phonedata = new anywheresoftware.b4a.phone.Phone();
_tmranimatepanel = new anywheresoftware.b4a.objects.Timer();
_tmrcustompanel = new anywheresoftware.b4a.objects.Timer();
_tmrtimer = new anywheresoftware.b4a.objects.Timer();
_tmranimategrid = new anywheresoftware.b4a.objects.Timer();
_tmrmovecells = new anywheresoftware.b4a.objects.Timer();
_tmrseedcell = new anywheresoftware.b4a.objects.Timer();
_tmranmproblem = new anywheresoftware.b4a.objects.Timer();
_tmrfade = new anywheresoftware.b4a.objects.Timer();
_tmrseedproblem = new anywheresoftware.b4a.objects.Timer();
_tmrbegingame = new anywheresoftware.b4a.objects.Timer();
_tmrtimer = new anywheresoftware.b4a.objects.Timer();
_mdpthunk = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpswipe = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpbleep = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpclick = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpfuu = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdpwin = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Releases the thunk, swipe, bleep and click players; called just before ExitApplication.
 */
public static String  _releasesounds() throws Exception{
_mdpthunk.Release();
_mdpswipe.Release();
_mdpbleep.Release();
_mdpclick.Release();
return "";
}
/**
 * Ends a slide for slot _no: the leaving panel snaps to screen.x, off the right edge, and the
 * arriving one to 0, absorbing rounding in the step sizes.
 */
public static String  _resetpanel(int _no) throws Exception{
mostCurrent._anmpanel[_no].active = anywheresoftware.b4a.keywords.Common.False;
if (_no==0) { 
mostCurrent._anmpanel[_no].pnl.setLeft((int) (mostCurrent._screen.x));
 };
if (_no==1) { 
mostCurrent._anmpanel[_no].pnl.setLeft((int) (0));
 };
return "";
}
/**
 * Writes the game to mathAttack/saved.txt as seven header values followed by all 30 × 40 cells, x
 * outer and y inner, the layout _loadgame reads back; shows a message when external storage is not
 * writable.
 */
public static String  _savegame() throws Exception{
anywheresoftware.b4a.objects.collections.List _datalist = null;
int _x = 0;
int _y = 0;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_datalist = new anywheresoftware.b4a.objects.collections.List();
_datalist.Initialize();
_datalist.Add((Object)(mostCurrent._score.current));
_datalist.Add((Object)(mostCurrent._game.maxSolution));
_datalist.Add((Object)(mostCurrent._game.currentMaxActive));
_datalist.Add((Object)(mostCurrent._game.operator));
_datalist.Add((Object)(mostCurrent._grid.y));
if (mostCurrent._tmr.active) { 
_datalist.Add((Object)(1));
 }else {
_datalist.Add((Object)(0));
 };
// The whole array is written regardless of the grid's actual size, so the file always has 7 + 1200
// entries.
_datalist.Add((Object)(mostCurrent._tmr.totalTime));
{
final int step13 = 1;
final int limit13 = (int) (29);
for (_x = (int) (0) ; (step13 > 0 && _x <= limit13) || (step13 < 0 && _x >= limit13) ; _x = ((int)(0 + _x + step13))  ) {
{
final int step15 = 1;
final int limit15 = (int) (39);
for (_y = (int) (0) ; (step15 > 0 && _y <= limit15) || (step15 < 0 && _y >= limit15) ; _y = ((int)(0 + _y + step15))  ) {
_datalist.Add((Object)(_cell[_x][_y]));
 }
};
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mathAttack/saved.txt",_datalist);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("It appears Math Attack cannot save to your device.","Oops!",mostCurrent.activityBA);
 };
return "";
}
/**
 * Writes the ten table slots as score, operator, level triples, the layout _loadhighscores reads
 * in threes; skipped silently when external storage is not writable.
 */
public static String  _savehighscores() throws Exception{
anywheresoftware.b4a.objects.collections.List _datalist = null;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_datalist = new anywheresoftware.b4a.objects.collections.List();
_datalist.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (9);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4))  ) {
_datalist.Add((Object)(mostCurrent._hs.highScore[_i]));
_datalist.Add((Object)(mostCurrent._hs.op[_i]));
_datalist.Add((Object)(mostCurrent._hs.level[_i]));
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"mathAttack/scores.txt",_datalist);
 };
return "";
}
/**
 * Drops a new number into slot _i at row 0 of a random column, draws its background and digits,
 * counts it as seeded and ends the game when row 1 of that column is already filled.
 */
public static String  _seedcell(int _i) throws Exception{
boolean _illegal = false;
int _x = 0;
int _n = 0;
String _txt = "";
mostCurrent._activecell[_i].active = anywheresoftware.b4a.keywords.Common.True;
// Values run from 0 to maxSolution, the same range problem solutions use.
mostCurrent._activecell[_i].value = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (mostCurrent._game.maxSolution+1));
_illegal = anywheresoftware.b4a.keywords.Common.True;
_x = (int) (0);
// Pick a column that no other falling cell near the top is using
while (_illegal) {
// _i must be below currentMaxActive: only the pass where _n equals _i clears _illegal, and any
// other slot in the chosen column at row 0 or 1 sets it again and forces another draw.
_x = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._grid.x);
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._game.currentMaxActive-1);
for (_n = (int) (0) ; (step5 > 0 && _n <= limit5) || (step5 < 0 && _n >= limit5) ; _n = ((int)(0 + _n + step5))  ) {
if (_n==_i) { 
_illegal = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (mostCurrent._activecell[_n].x==_x) { 
if (mostCurrent._activecell[_n].y<=1) { _illegal = anywheresoftware.b4a.keywords.Common.True; if (true) break;};};
 };
 }
};
 }
;
mostCurrent._activecell[_i].x = _x;
mostCurrent._activecell[_i].y = (int) (0);
mostCurrent._activecell[_i].cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The background index runs from 0 to 13; bRect is one cell in size, set by _initgrid.
mostCurrent._activecell[_i].cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bmpanswerbg[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (13))].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._answer.bRect.getObject());
mostCurrent._activecell[_i].imv.setTop((int) (0));
mostCurrent._activecell[_i].imv.setLeft((int) (mostCurrent._activecell[_i].x*mostCurrent._grid.width));
// Two-digit values are split and centred with twoOffset; one-digit values take the middle third of
// the cell.
if (mostCurrent._activecell[_i].value>9) { 
_txt = BA.NumberToString(mostCurrent._activecell[_i].value);
_drawnumber(_i,(int) (Double.parseDouble(_txt.substring((int) (0),(int) (1)))),mostCurrent._answer.twoOffset);
_drawnumber(_i,(int) (Double.parseDouble(_txt.substring((int) (1)))),mostCurrent._answer.twoOffset+mostCurrent._answer.width);
 }else {
_drawnumber(_i,mostCurrent._activecell[_i].value,mostCurrent._answer.width);
 };
mostCurrent._game.cellsSeeded = (int) (mostCurrent._game.cellsSeeded+1);
// Something in row 1 means the column is stacked to the top, so the game ends.
if (_cell[mostCurrent._activecell[_i].x][(int) (1)]!=-1) { 
_gameover();};
return "";
}
/**
 * Gives problem _no a new solution, builds its operands for the current operator, restarts its age
 * counter and draws it, which starts its slide in.
 */
public static String  _seedproblem(int _no) throws Exception{
if (_no==0) { 
mostCurrent._problem[_no].solution = _getsolution((int) (1),(int) (0));
 }else {
mostCurrent._problem[_no].solution = _getsolution((int) (0),(int) (1));
 };
// Operator codes run from 0 to 3, so one builder always applies.
if (mostCurrent._game.operator==_op_plus) { 
_getadditionsolution(_no);}
else if(mostCurrent._game.operator==_op_minus) { 
_getminussolution(_no);}
else if(mostCurrent._game.operator==_op_multiply) { 
_getmultiplicationsolution(_no);}
else if(mostCurrent._game.operator==_op_divide) { 
_getdivisionsolution(_no);};
mostCurrent._problem[_no].timeActive = (int) (0);
_drawproblem(_no);
return "";
}
/**
 * Moves a showing problem one step toward its on-screen spot per tick and, once within
 * screen.scale, snaps there and clears showing so _checkcell accepts it. Example: problem 1 on a
 * 480 px screen goes from 480 to 240 in five 48 px steps.
 */
public static String  _showproblem(int _no) throws Exception{
if (mostCurrent._problem[_no].showing) { 
mostCurrent._problem[_no].pnl.setLeft((int) (mostCurrent._problem[_no].pnl.getLeft()+(mostCurrent._problem[_no].anmShowDirection*mostCurrent._problem[_no].anmDistance)));
if (mostCurrent._problem[_no].pnl.getLeft()>=mostCurrent._problem[_no].anmShowLeft-mostCurrent._screen.scale && mostCurrent._problem[_no].pnl.getLeft()<=mostCurrent._problem[_no].anmShowLeft+mostCurrent._screen.scale) { 
mostCurrent._problem[_no].showing = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._problem[_no].pnl.setLeft((int) (mostCurrent._problem[_no].anmShowLeft));
 };
 };
return "";
}
/**
 * Orders the operands so the larger comes first.
 */
public static String  _swapvariables(int _no) throws Exception{
int _temp = 0;
if (mostCurrent._problem[_no].variable[(int) (1)]>mostCurrent._problem[_no].variable[(int) (0)]) { 
_temp = mostCurrent._problem[_no].variable[(int) (0)];
mostCurrent._problem[_no].variable[(int) (0)] = mostCurrent._problem[_no].variable[(int) (1)];
mostCurrent._problem[_no].variable[(int) (1)] = _temp;
 };
return "";
}
/**
 * Moves both slide slots on each 5 ms tick and, when neither is active, stops the timer and starts
 * a game if the panel that arrived is the game panel. Example with width 480 (scale 15): 6 ticks
 * of 75 px cover 450 px before _resetpanel snaps the panels; above 800 px of height, 5 ticks of 90
 * px cover the same.
 */
public static String  _tmranimatepanel_tick() throws Exception{
int _i = 0;
boolean _result = false;
_i = 0;
_result = anywheresoftware.b4a.keywords.Common.False;
{
final int step3 = 1;
final int limit3 = (int) (1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ; _i = ((int)(0 + _i + step3))  ) {
if (mostCurrent._anmpanel[_i].active) { 
if (mostCurrent._screen.y>800) { 
// oX is -1 or 1 for direction; oY is 0 from every caller, so the top does not move.
mostCurrent._anmpanel[_i].pnl.setLeft((int) (mostCurrent._anmpanel[_i].pnl.getLeft()+(mostCurrent._anmpanel[_i].oX*6*mostCurrent._screen.scale)));
mostCurrent._anmpanel[_i].pnl.setTop((int) (mostCurrent._anmpanel[_i].pnl.getTop()+(mostCurrent._anmpanel[_i].oY*6*mostCurrent._screen.scale)));
mostCurrent._anmpanel[_i].count = (int) (mostCurrent._anmpanel[_i].count+1);
if (mostCurrent._anmpanel[_i].count==5) { 
_resetpanel(_i);
 };
_result = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._anmpanel[_i].pnl.setLeft((int) (mostCurrent._anmpanel[_i].pnl.getLeft()+(mostCurrent._anmpanel[_i].oX*5*mostCurrent._screen.scale)));
mostCurrent._anmpanel[_i].pnl.setTop((int) (mostCurrent._anmpanel[_i].pnl.getTop()+(mostCurrent._anmpanel[_i].oY*5*mostCurrent._screen.scale)));
mostCurrent._anmpanel[_i].count = (int) (mostCurrent._anmpanel[_i].count+1);
if (mostCurrent._anmpanel[_i].count==6) { 
_resetpanel(_i);
 };
_result = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
};
// Runs on the tick after both slides ended, since a tick that moves any panel sets _result.
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
_tmranimatepanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._anmpanel[(int) (1)].pnl.getTag().equals((Object)(_pnl_game))) { 
_initnewgame();}
else if(mostCurrent._anmpanel[(int) (1)].pnl.getTag().equals((Object)(_pnl_main))) { 
 };
 };
// The ad is raised each tick so sliding panels never cover it.
mostCurrent._adview1.BringToFront();
return "";
}
public static String  _tmranmproblem_tick() throws Exception{
_showproblem((int) (0));
_showproblem((int) (1));
_hideproblem((int) (0));
_hideproblem((int) (1));
return "";
}
/**
 * Every 500 ms seeds the next falling slot until currentMaxActive are falling, then stops and
 * seeds both problems. Example: with 4 slots the cells appear on ticks 1 to 4 and the problems on
 * tick 5, about 2.5 seconds after GO.
 */
public static String  _tmrbegingame_tick() throws Exception{
if (mostCurrent._game.cellsSeeded>=mostCurrent._game.currentMaxActive) { 
_tmrbegingame.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_seedproblem((int) (0));
_seedproblem((int) (1));
 }else {
_seedcell(mostCurrent._game.cellsSeeded);
 };
return "";
}
/**
 * Every 50 ms advances each active explosion sprite, switches the timer off once none is active
 * and invalidates the animation layer so the frames show.
 */
public static String  _tmrfade_tick() throws Exception{
int _f = 0;
boolean _anyactive = false;
_f = 0;
_anyactive = anywheresoftware.b4a.keywords.Common.False;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._game.maxFades-1);
for (_f = (int) (0) ; (step3 > 0 && _f <= limit3) || (step3 < 0 && _f >= limit3) ; _f = ((int)(0 + _f + step3))  ) {
if (mostCurrent._anmfade[_f].active) { 
_animatesprite(mostCurrent._game.cvsAnm,mostCurrent._bmpfade,mostCurrent._anmfade[_f],anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_anyactive = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (anywheresoftware.b4a.keywords.Common.Not(_anyactive)) { 
_tmrfade.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._game.pnlAnm.Invalidate();
return "";
}
public static String  _tmrmovecells_tick() throws Exception{
_movecells();
return "";
}
public static String  _tmrseedproblem_tick() throws Exception{
_checkproblemstimeactive();
return "";
}
/**
 * One tick per second advances and redraws the clock.
 */
public static String  _tmrtimer_tick() throws Exception{
_updatetime();
return "";
}
/**
 * Switches between timed play (two-minute clock, scores saved) and free play (no clock, no high
 * scores), telling the user which mode is on.
 */
public static String  _toggletimer() throws Exception{
if (_playsound) { 
_mdpclick.Play();};
if (mostCurrent._tmr.active) { 
anywheresoftware.b4a.keywords.Common.Msgbox("High scores will not be saved!","Free Play!",mostCurrent.activityBA);
_updatetimer(anywheresoftware.b4a.keywords.Common.False,"levelsNoTimerBG.png",(float) (0));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Your game will have a two minute timer.","Timed Game.",mostCurrent.activityBA);
_updatetimer(anywheresoftware.b4a.keywords.Common.True,"levelsTimerBG.png",(float) (3*mostCurrent._screen.scale));
 };
return "";
}
/**
 * Called on every score change. From 500 points on, any change that lands within the first 200 of
 * a 500 block cuts the fall interval by 10 ms, down to 20 ms. From 5000 points, a change within
 * the first 500 of a 5000 block adds one falling cell, up to 7.
 */
public static String  _updatelevel() throws Exception{
long _interval = 0L;
// Example: score 1050 gives 1050 % 500 = 50, below 200, so 400 ms becomes 390; score 1300 gives
// 300 and leaves it unchanged.
if (mostCurrent._score.current>499 && mostCurrent._score.current%500<200) { 
_interval = _tmrmovecells.getInterval();
if (_interval>20) { 
_interval = _interval-10;};
_tmrmovecells.setInterval(_interval);
 };
// Example: score 5200 with 4 falling cells gives 5200 % 5000 = 200, below 500, so a fifth slot is
// added.
if (mostCurrent._score.current>4999 && mostCurrent._score.current%5000<500 && mostCurrent._game.currentMaxActive<7) { 
mostCurrent._game.currentMaxActive = (int) (mostCurrent._game.currentMaxActive+1);
// The new slot falls at once, unless tmrBeginGame has yet to reach it.
if (mostCurrent._game.cellsSeeded>=mostCurrent._game.currentMaxActive-1) { 
_seedcell((int) (mostCurrent._game.currentMaxActive-1));};
 };
return "";
}
/**
 * Shows _pnl in front, optionally with a new background, when _update is true; otherwise sends it
 * behind and hides it.
 */
public static String  _updatepanelhl(anywheresoftware.b4a.objects.PanelWrapper _pnl,boolean _updatebg,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,boolean _update) throws Exception{
if (_update==anywheresoftware.b4a.keywords.Common.True) { 
if (_updatebg) { 
_pnl.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));};
_pnl.BringToFront();
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_pnl.SendToBack();
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Adds _points, lets _updatelevel react, and redraws the score as square digits centred in the
 * panel. Digit size is the panel width over the digit count, capped at the panel height. Example
 * on a 240 by 60 panel: "50" gives 120, capped to 60, offset 60; "1250" gives 60, offset 0.
 */
public static String  _updatescore(int _points) throws Exception{
int _i = 0;
String _txt = "";
float _width = 0f;
float _offset = 0f;
int _n = 0;
_i = 0;
mostCurrent._score.cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._score.current = (int) (mostCurrent._score.current+_points);
_updatelevel();
// No grouping separators and no decimals, so every character is a digit that can index bmpNumber.
_txt = anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._score.current,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_width = (float) (mostCurrent._score.pnl.getWidth()/(double)_txt.length());
if (_width>mostCurrent._score.pnl.getHeight()) { 
_width = (float) (mostCurrent._score.pnl.getHeight());};
_offset = (float) ((mostCurrent._score.pnl.getWidth()-(_txt.length()*_width))/(double)2);
// Centres the square digits vertically.
mostCurrent._score.tRect.setTop((int) ((mostCurrent._score.pnl.getHeight()-_width)/(double)2));
mostCurrent._score.tRect.setBottom((int) (mostCurrent._score.tRect.getTop()+_width));
// A single digit skips the loop and _i stays 0, so the last-digit draw below renders it.
if (_txt.length()>1) { 
{
final int step10 = 1;
final int limit10 = (int) (_txt.length()-2);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ; _i = ((int)(0 + _i + step10))  ) {
mostCurrent._score.tRect.setLeft((int) (_i*_width+_offset));
mostCurrent._score.tRect.setRight((int) (mostCurrent._score.tRect.getLeft()+_width));
_n = (int) (Double.parseDouble(_txt.substring(_i,(int) (_i+1))));
mostCurrent._score.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpNumber[_n].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._score.tRect.getObject());
 }
};
 };
// _i is the last index here, so substring(_i) is the final digit.
mostCurrent._score.tRect.setLeft((int) (_i*_width+_offset));
mostCurrent._score.tRect.setRight((int) (mostCurrent._score.tRect.getLeft()+_width));
_n = (int) (Double.parseDouble(_txt.substring(_i)));
mostCurrent._score.cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._score.bmpNumber[_n].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent._score.tRect.getObject());
mostCurrent._score.pnl.Invalidate();
return "";
}
/**
 * Adds one second, redraws the clock as m:ss and ends the game when total time reaches exactly
 * maxTime. Example: 75 seconds gives m = 1 and s = 15, shown as 1:15.
 */
public static String  _updatetime() throws Exception{
int _s = 0;
int _m = 0;
mostCurrent._tmr.totalTime = (int) (mostCurrent._tmr.totalTime+1);
_s = (int) (mostCurrent._tmr.totalTime%60);
// The cast truncates, and only m % 10 is drawn, so minutes show as one digit.
_m = (int) (mostCurrent._tmr.totalTime/(double)60);
mostCurrent._tmr.tRect.setLeft((int) (0));
mostCurrent._tmr.tRect.setRight(mostCurrent._tmr.pnl.getWidth());
mostCurrent._tmr.cvs.DrawRect(mostCurrent._tmr.tRect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (1));
_drawtime((float) (0),(int) (_m%10));
// Bitmap 10 is the colon
_drawtime(mostCurrent._tmr.numberWidth,(int) (10));
// Seconds below 10 get a leading 0.
if (_s>9) { 
_drawtime(mostCurrent._tmr.secondsLeft,(int) (_s/(double)10));}
else {
_drawtime(mostCurrent._tmr.secondsLeft,(int) (0));};
_drawtime(mostCurrent._tmr.secondsLeft+mostCurrent._tmr.numberWidth,(int) (_s%10));
mostCurrent._tmr.pnl.Invalidate();
// Equality triggers game over once, at 2:00 with the 120-second limit.
if (mostCurrent._tmr.totalTime==mostCurrent._tmr.maxTime) { 
_gameover();};
return "";
}
/**
 * Sets the level panel background for the mode, records whether the game is timed and places the
 * clock _top pixels above the game panel's bottom; a _top of 0 puts it at the very bottom edge,
 * out of view.
 */
public static String  _updatetimer(boolean _active,String _image,float _top) throws Exception{
mostCurrent._pnllevel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_image).getObject()));
mostCurrent._tmr.active = _active;
mostCurrent._tmr.pnl.setTop((int) (mostCurrent._game.pnl.getHeight()-_top));
return "";
}
/**
 * Opens a store search page in the browser.
 */
public static String  _wazumbiclick() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _intents = null;
if (_playsound) { 
_mdpclick.Play();};
_intents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intents.OpenBrowser("http://play.google.com/store/search?q=examplestudio")));
return "";
}
/**
 * Clock state: elapsed and maximum seconds, digit bitmaps 0 to 9 plus the colon at 10, and the x
 * positions of each character.
 */
public static class _timerdata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public boolean active;
public int totalTime;
public int maxTime;
public float numberWidth;
public float height;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmp;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public float secondsLeft;
public float colonLeft;
public float minutesLeft;
public float totalWidth;
public void Initialize() {
IsInitialized = true;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
active = false;
totalTime = 0;
maxTime = 0;
numberWidth = 0f;
height = 0f;
bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (11)];
{
int d0 = bmp.length;
for (int i0 = 0;i0 < d0;i0++) {
bmp[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
secondsLeft = 0f;
colonLeft = 0f;
minutesLeft = 0f;
totalWidth = 0f;
}
/**
 * TypeToString renders the record's fields as text for logging.
 */
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _highscoredata{
/**
 * High-score table as three parallel ten-slot arrays in descending score order; op and level of -1
 * mark an empty slot.
 */
public boolean IsInitialized;
public int[] highScore;
public int[] level;
public int[] op;
public boolean newHighScore;
public anywheresoftware.b4a.objects.PanelWrapper pnlHighScores;
public anywheresoftware.b4a.objects.PanelWrapper pnlHighScoresBG;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvsHighScores;
public float scoreWidth;
public float levelWidth;
public float opWidth;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper hRect;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpLevel;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpOperator;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmpScore;
public void Initialize() {
IsInitialized = true;
highScore = new int[(int) (10)];
level = new int[(int) (10)];
op = new int[(int) (10)];
newHighScore = false;
pnlHighScores = new anywheresoftware.b4a.objects.PanelWrapper();
pnlHighScoresBG = new anywheresoftware.b4a.objects.PanelWrapper();
cvsHighScores = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
scoreWidth = 0f;
levelWidth = 0f;
opWidth = 0f;
hRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
bmpLevel = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = bmpLevel.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpLevel[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
bmpOperator = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = bmpOperator.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpOperator[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
bmpScore = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _scoredata{
/**
 * Score panel state: running total, plain and red digit bitmaps, and a scratch rect reused for
 * each digit.
 */
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpNumber;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpRedNumber;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] bmpBonus;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public int current;
public anywheresoftware.b4a.objects.ImageViewWrapper imvBonus;
public anywheresoftware.b4a.objects.ImageViewWrapper imvBonusPoints;
public void Initialize() {
IsInitialized = true;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
bmpNumber = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
int d0 = bmpNumber.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpNumber[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
bmpRedNumber = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
int d0 = bmpRedNumber.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpRedNumber[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
bmpBonus = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
int d0 = bmpBonus.length;
for (int i0 = 0;i0 < d0;i0++) {
bmpBonus[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
current = 0;
imvBonus = new anywheresoftware.b4a.objects.ImageViewWrapper();
imvBonusPoints = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _griddata{
/**
 * Grid size in cells (x columns, y rows), cell size in pixels, the canvas of settled cells, the
 * overlay canvas for lines, and two scratch rects for copying and clearing cells.
 */
public boolean IsInitialized;
public int x;
public int y;
public int gridColor;
public float height;
public float width;
public int maxY;
public float maxHeight;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper dRect;
public anywheresoftware.b4a.objects.PanelWrapper pnlOver;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvsOver;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
gridColor = 0;
height = 0f;
width = 0f;
maxY = 0;
maxHeight = 0f;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
dRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
pnlOver = new anywheresoftware.b4a.objects.PanelWrapper();
cvsOver = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _gamedata{
/**
 * Game-wide settings and widgets: slot counts, the largest answer, the operator and level, the
 * default fall interval, and the panels and buttons of the game screen.
 */
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public int maxCells;
public int cellsSeeded;
public int currentMaxActive;
public int maxSolution;
public int maxFades;
public anywheresoftware.b4a.objects.PanelWrapper pnlAnm;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvsAnm;
public anywheresoftware.b4a.objects.ButtonWrapper btnExitGame;
public anywheresoftware.b4a.objects.ImageViewWrapper imvSound;
public int operator;
public int level;
public long defaultMoveCellInterval;
public void Initialize() {
IsInitialized = true;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
maxCells = 0;
cellsSeeded = 0;
currentMaxActive = 0;
maxSolution = 0;
maxFades = 0;
pnlAnm = new anywheresoftware.b4a.objects.PanelWrapper();
cvsAnm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
btnExitGame = new anywheresoftware.b4a.objects.ButtonWrapper();
imvSound = new anywheresoftware.b4a.objects.ImageViewWrapper();
operator = 0;
level = 0;
defaultMoveCellInterval = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _activecelldata{
/**
 * One falling cell: grid column x, row y and its value; active is false while the view is parked
 * off screen.
 */
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.ImageViewWrapper imv;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public int x;
public int y;
public int value;
public void Initialize() {
IsInitialized = true;
active = false;
imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
x = 0;
y = 0;
value = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _answerdata{
/**
 * Digit layout inside a cell: width is a third of the cell and twoOffset half of that, with rects
 * for the digit and the cell background.
 */
public boolean IsInitialized;
public float width;
public float twoOffset;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper nRect;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper bRect;
public void Initialize() {
IsInitialized = true;
width = 0f;
twoOffset = 0f;
nRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
bRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _problemdata{
/**
 * One problem: its operands, solution, age in ticks, slide flags, targets and step size, plus its
 * panel and canvas.
 */
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper cvs;
public float numberWidth;
public float beginLeft;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public int solution;
public int maxOperator;
public int operator;
public int maxVariable;
public int[] variable;
public int timeActive;
public boolean showing;
public boolean hiding;
public int anmDirection;
public float anmHideLeft;
public float anmShowLeft;
public float anmHideDirection;
public float anmShowDirection;
public boolean anmActive;
public float anmDistance;
public void Initialize() {
IsInitialized = true;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
numberWidth = 0f;
beginLeft = 0f;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
solution = 0;
maxOperator = 0;
operator = 0;
maxVariable = 0;
variable = new int[(int) (2)];
timeActive = 0;
showing = false;
hiding = false;
anmDirection = 0;
anmHideLeft = 0f;
anmShowLeft = 0f;
anmHideDirection = 0f;
anmShowDirection = 0f;
anmActive = false;
anmDistance = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _fadedata{
/**
 * Explosion size (three cells wide) and the x and y offsets that centre it on a cell.
 */
public boolean IsInitialized;
public float width;
public float oX;
public float oY;
public void Initialize() {
IsInitialized = true;
width = 0f;
oX = 0f;
oY = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _anmdata{
/**
 * A sprite: the target rect, the current frame (-1 before the first draw), the frame count and
 * whether it is running.
 */
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper tRect;
public int frame;
public int maxFrames;
public void Initialize() {
IsInitialized = true;
active = false;
tRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
frame = 0;
maxFrames = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _screendata{
/**
 * Device width and height in pixels and scale, a 32nd of the width, the layout unit.
 */
public boolean IsInitialized;
public float x;
public float y;
public float scale;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
scale = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _anmpaneldata{
/**
 * A slide in progress: the panel, its direction oX (and oY), and how many steps it has taken.
 */
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.PanelWrapper pnl;
public int activePanel;
public int nextPanel;
public int oX;
public float oY;
public int count;
public int frames;
public float endY;
public float endX;
public int direction;
public void Initialize() {
IsInitialized = true;
active = false;
pnl = new anywheresoftware.b4a.objects.PanelWrapper();
activePanel = 0;
nextPanel = 0;
oX = 0;
oY = 0f;
count = 0;
frames = 0;
endY = 0f;
endX = 0f;
direction = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}
}
