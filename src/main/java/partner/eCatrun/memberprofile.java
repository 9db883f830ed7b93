/*
 * Runs an Android screen where a member views their bank details and submits a new bank, branch
 * and account number. onCreate installs an empty layout, and WaitForLayout polls until it has a
 * size. afterFirstLayout then builds the activity BA, runs the globals and process globals, and
 * raises activity_create, which loads the layout and starts the biodata and bank-list loads. Each
 * resumable sub is a switch on state that returns at every WaitFor and is re-entered through
 * resume with the awaited result in result[0]. Static code reaches the views only through
 * mostCurrent, and the update path shares globals._cmndatalist with _updaterecords.
 */
package partner.eCatrun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class memberprofile extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. Set in onCreate and onResume, and cleared in onPause unless
	 * dontPause is set. The static event subs and runnables dereference it, so they must run only
	 * while a live instance is current.
	 */
	public static memberprofile mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a size, and reset in each onCreate. This keeps
	 * afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as that
	 * event's first-time flag and logged.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance, so
	 * process-wide state outlives any single activity.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists("activity_keypress"). Null means it has not been checked
     * yet; after the first key press the lookup is not repeated.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is null only on the first creation in this process. Any later creation instead
		// goes on to clean up a lingering previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "partner.eCatrun", "partner.eCatrun.memberprofile");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (memberprofile).");
				p.finish();
			}
		}
        // The activity is marked paused from here until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted only when startFromActivity returns true; wl is also handed to
        // that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has been measured. It then pins the layout params to the
	 * measured height and width and runs afterFirstLayout for the current instance. It stops early
	 * if setup already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not laid out the view yet, so the check is
			// rescheduled instead of building views on a zero-size layout.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: the activity BA and wrapper come first, then the process globals and
	 * _globals, then activity_create. _globals replaces the view wrappers that activity_create and
	 * the load subs use.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was pending. In that case this
        // stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "partner.eCatrun", "partner.eCatrun.memberprofile");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "partner.eCatrun.memberprofile", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (memberprofile) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Rechecked because code run by activity_create may leave another instance current. The
		// resume steps are then skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (memberprofile) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called reflectively, so menu items added during activity_create
        // are picked up by onCreateOptionsMenu.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }  

	/**
	 * Collects menu items lazily. onCreateOptionsMenu turns them into real menu entries.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}  
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		// With no collected items the method returns false, so no options menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Only items flagged addToBar are asked to show in the action bar, and only if
                    // there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry gets a listener carrying its event name lowercased with BA.cul. A click
			// raises that name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is reported as activity_actionbarhomeclick. Every other item falls through
    // to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises the stored event name with _click appended and the item's title as sender, and always
	 * reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return memberprofile.class;
	}
	/**
	 * Raises activity_keypress for one key code. A null or true result consumes the key. A false
	 * result on the back key finishes the activity. Any other false result lets Android handle the
	 * key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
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
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, back is posted to the handler and consumed at once. The
			// keypress event then decides later whether to finish, instead of blocking inside
			// onKeyDown.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled inline, so a false result can still fall through to the
				// default onKeyDown.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);			
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy existence check as onKeyDown, cached separately for activity_keyup. A null or
		// true result consumes the key.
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
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run. Pausing before setup finished raises
        // no events.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, activity_pause is still raised, but the activity stays current and
        // unpaused.
        if (!dontPause)
            BA.LogInfo("** Activity (memberprofile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (memberprofile) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the leftover-instance reference, so a later onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When activityBA exists, the resume event is posted rather than raised inline, so it runs
        // after the current lifecycle call returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later for one instance held weakly. It skips the event if that
     * instance is gone or is no longer mostCurrent by the time the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (memberprofile) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are forwarded to processBA first, then the hook sees the request and result
		// codes; the intent is passed only to processBA.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event. _globals is the sub that replaces each view wrapper with a fresh
	 * one.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission. Anything but
        // PERMISSION_GRANTED is reported as false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each permission's result is raised through raiseEventFromDifferentThread, one call
            // per entry of permissions.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

	/**
	 * Calls initializeProcessGlobals on the main class of the running package by reflection. Any
	 * failure is rethrown unchecked, so a missing method stops the activity's setup.
	 */
	public static void initializeProcessGlobals() {
		 try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers start null and are replaced by _globals. Spinners come in pairs, _cbbankname with
 * _cbbanknameid and _cbbankbranch with _cbbankbranchid, whose same index refers to the same
 * database row.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlmainmemberprofile = null;
public b4xtable _tblmemberprofile = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexitmemberprofile = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cbbankname = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cbbanknameid = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cbbankbranch = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cbbankbranchid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaccountnumber = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtaccountnumber = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpostprofilechanges = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmemberbiodata = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstmemberbiodata = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbankname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbankbranch = null;
/**
 * References to other modules. The code here reads only _main, _globals and _scaleviews.
 */
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public globals _globals = null;
public newinst2 _newinst2 = null;
public scaleviews _scaleviews = null;
public staffloanapproval _staffloanapproval = null;
public stafflogin _stafflogin = null;
public staffmaindashboard _staffmaindashboard = null;
public memberstatement _memberstatement = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Adds a panel covering 100% of width and height, loads lytmemberprofile into it, and sets the
 * title. It then starts both loads. Each returns at its first WaitFor, so the biodata and
 * bank-name requests are both pending when this sub returns.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._pnlmainmemberprofile.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._pnlmainmemberprofile.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._pnlmainmemberprofile.LoadLayout("lytmemberprofile",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("View & Adjust your Member Profile"));
// Spacing is 10 dip scaled by _getscalex. For example, if DipToCurrent(10) gives 20 px and the
// scale is 1.5, _space becomes 30.
mostCurrent._scaleviews._space = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(10)*mostCurrent._scaleviews._getscalex(mostCurrent.activityBA));
_loadmemberbiodata();
_loadbanknames();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the exit-confirmation sub from state 0; it runs until its dialog's WaitFor.
 */
public static void  _btnexitmemberprofile_click() throws Exception{
ResumableSub_btnExitMemberProfile_Click rsub = new ResumableSub_btnExitMemberProfile_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 shows a Yes/No dialog and waits. State 7 reads the button, and state 1 branches on it.
 * State 3 opens StaffMainDashBoard and finishes this screen, state 5 shows a toast, and state 6
 * ends the sub.
 */
public static class ResumableSub_btnExitMemberProfile_Click extends BA.ResumableSub {
public ResumableSub_btnExitMemberProfile_Click(memberprofile parent) {
this.parent = parent;
}
memberprofile parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The dialog handle is kept in main._msgresp and passed to WaitFor as the sender whose
// msgbox_result resumes this sub.
parent.mostCurrent._main._msgresp = parent.mostCurrent._main._xui.Msgbox2Async(parent.processBA,BA.ObjectToCharSequence("Exit Member Profile, continue?"),BA.ObjectToCharSequence("Cancel Log.."),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"e-PitomIcon.png"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, parent.mostCurrent._main._msgresp);
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] holds the DialogInterface button code of the pressed button.
_result = (Integer) result[0];
if (true) break;

// An answer other than positive or negative ends the sub without any action.
case 1:
//if
this.state = 6;
if (_result==android.content.DialogInterface.BUTTON_POSITIVE) { 
this.state = 3;
}
else if(_result==android.content.DialogInterface.BUTTON_NEGATIVE) { 
this.state = 5;
};
 if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"StaffMainDashBoard");
// Views are removed before Finish, so nothing of this screen remains attached while
// StaffMainDashBoard starts.
parent.mostCurrent._activity.RemoveAllViews();
parent.mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled !!"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 6:
this.state = -1;
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Starts the update sub. It runs the field checks, then waits on the confirmation dialog.
 */
public static void  _btnpostprofilechanges_click() throws Exception{
ResumableSub_btnPostProfileChanges_Click rsub = new ResumableSub_btnPostProfileChanges_Click(null);
rsub.resume(processBA, null);
}
/**
 * Validates the four spinners and the account number in order, asks for confirmation, blocks test
 * users, then sends one update_member_biodata command through _updaterecords and reports the
 * outcome. Each failed check shows a message, focuses the field and returns without a WaitFor, so
 * the sub never resumes.
 */
public static class ResumableSub_btnPostProfileChanges_Click extends BA.ResumableSub {
public ResumableSub_btnPostProfileChanges_Click(memberprofile parent) {
this.parent = parent;
}
memberprofile parent;
int _result = 0;
String[] _updates = null;
main._dbcommand _cmd = null;
Object _recupdated = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// Index 0 is the blank entry LoadBankNames puts first, and -1 means an empty spinner. Either
// counts as no bank chosen.
if (parent.mostCurrent._cbbankname.getSelectedIndex()<1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._main._xui.MsgboxAsync(parent.processBA,BA.ObjectToCharSequence("Select your new Bank Name before UPDATING your Profile!!"),BA.ObjectToCharSequence("Error.."));
parent.mostCurrent._cbbankname.RequestFocus();
return;

case 4:
//if
this.state = 7;
if (parent.mostCurrent._cbbanknameid.getSelectedIndex()<1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._main._xui.MsgboxAsync(parent.processBA,BA.ObjectToCharSequence("Select your new Bank Name before UPDATING your Profile!!"),BA.ObjectToCharSequence("Error.."));
parent.mostCurrent._cbbanknameid.RequestFocus();
return;

case 7:
//if
this.state = 10;
if (parent.mostCurrent._cbbankbranch.getSelectedIndex()<1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._main._xui.MsgboxAsync(parent.processBA,BA.ObjectToCharSequence("Select your new Branch Name before UPDATING your Profile!!"),BA.ObjectToCharSequence("Error.."));
parent.mostCurrent._cbbankbranch.RequestFocus();
return;

case 10:
//if
this.state = 13;
if (parent.mostCurrent._cbbankbranchid.getSelectedIndex()<1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._main._xui.MsgboxAsync(parent.processBA,BA.ObjectToCharSequence("Select your new Branch Name before UPDATING your Profile!!"),BA.ObjectToCharSequence("Error.."));
parent.mostCurrent._cbbankbranchid.RequestFocus();
return;

case 13:
this.state = 14;
// The field is trimmed in place before the checks, so the length test and the value sent both use
// the trimmed text.
parent.mostCurrent._txtaccountnumber.setText(BA.ObjectToCharSequence(parent.mostCurrent._txtaccountnumber.getText().trim()));
if (true) break;

case 14:
//if
this.state = 17;
if (parent.mostCurrent._txtaccountnumber.getText().trim().equals("")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._main._xui.MsgboxAsync(parent.processBA,BA.ObjectToCharSequence("Enter your New Account Number before UPDATING your Profile!!"),BA.ObjectToCharSequence("Error.."));
parent.mostCurrent._txtaccountnumber.SelectAll();
parent.mostCurrent._txtaccountnumber.RequestFocus();
return;

case 17:
//if
this.state = 20;
// An account number of five characters, such as "12345", is rejected, while six or more passes.
if (parent.mostCurrent._txtaccountnumber.getText().length()<6) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent.mostCurrent._main._xui.MsgboxAsync(parent.processBA,BA.ObjectToCharSequence("New Account Number has few characters, confirm details before UPDATING your Profile!!"),BA.ObjectToCharSequence("Error.."));
parent.mostCurrent._txtaccountnumber.SelectAll();
parent.mostCurrent._txtaccountnumber.RequestFocus();
return;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, parent.mostCurrent._main._xui.Msgbox2Async(parent.processBA,BA.ObjectToCharSequence("Confirm UPDATING your Member Profile?"),BA.ObjectToCharSequence("Update Data..."),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"e-PitomIcon.png")));
this.state = 39;
return;
case 39:
this.state = 21;
_result = (Integer) result[0];
if (true) break;

case 21:
//if
this.state = 38;
// Any answer other than Yes skips to state 38 and ends the sub without sending anything.
if (_result==android.content.DialogInterface.BUTTON_POSITIVE) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
//if
this.state = 27;
// A test user gets a toast and the sub returns before any command is built.
if (parent.mostCurrent._globals._boltestuser) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("This is a test account that CANNOT INSERT/Update records in the DB!!"),anywheresoftware.b4a.keywords.Common.True);
return;

case 27:
this.state = 28;
// The shared list is initialized and cleared, so the batch carries only this one command.
parent.mostCurrent._globals._cmndatalist.Initialize();
parent.mostCurrent._globals._cmndatalist.Clear();
// Five positional parameters for update_member_biodata: the selected entries at indexes 0 and 1,
// the trimmed account number, and the two identifiers held in main and globals.
_updates = new String[5];
_updates[0] = BA.ObjectToString(parent.mostCurrent._cbbanknameid.GetItem(parent.mostCurrent._cbbanknameid.getSelectedIndex()));
_updates[1] = BA.ObjectToString(parent.mostCurrent._cbbankbranch.GetItem(parent.mostCurrent._cbbankbranch.getSelectedIndex()));
_updates[2] = parent.mostCurrent._txtaccountnumber.getText();
_updates[3] = parent.mostCurrent._main._struserid;
_updates[4] = parent.mostCurrent._globals._strsacconumber;
_cmd = _createcommand("update_member_biodata",_updates);
parent.mostCurrent._globals._cmndatalist.Add(_cmd);
// _updaterecords returns a wrapper whose complete event delivers True or False in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _updaterecords());
this.state = 40;
return;
case 40:
this.state = 28;
_recupdated = result[0];
if (true) break;

case 28:
//if
this.state = 37;
// Only the True returned after a successful batch leads to the success dialog. False leads to the
// error toast.
if (_recupdated.equals(anywheresoftware.b4a.keywords.Common.True)) { 
this.state = 30;
}else {
this.state = 36;
}if (true) break;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, parent.mostCurrent._main._xui.Msgbox2Async(parent.processBA,BA.ObjectToCharSequence("Your Member Profile has been UPDATED successfully."),BA.ObjectToCharSequence("Done!!..."),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"e-PitomIcon.png")));
this.state = 41;
return;
case 41:
this.state = 31;
_result = (Integer) result[0];
if (true) break;

case 31:
//if
this.state = 34;
// The success dialog has only an OK button. Only its positive answer leaves for the dashboard.
if (_result==android.content.DialogInterface.BUTTON_POSITIVE) { 
this.state = 33;
}
if (true) break;

case 33:
this.state = 34;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"StaffMainDashBoard");
parent.mostCurrent._activity.RemoveAllViews();
parent.mostCurrent._activity.Finish();
 if (true) break;

case 34:
this.state = 37;
 if (true) break;

case 36:
this.state = 37;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: Unable to update your member profile, consult your app Admin"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 37:
this.state = 38;
// The shared list is cleared again on every path that reached the request.
parent.mostCurrent._globals._cmndatalist.Clear();
 if (true) break;

case 38:
this.state = -1;
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Copies the branch selection to the branch-code spinner, so both stay on the same row index.
 */
public static String  _cbbankbranch_itemclick(int _position,Object _value) throws Exception{
mostCurrent._cbbankbranchid.setSelectedIndex(mostCurrent._cbbankbranch.getSelectedIndex());
return "";
}
/**
 * Copies the bank selection to the bank-code spinner. For example, choosing the third bank (index
 * 3) also selects index 3 in _cbbanknameid.
 */
public static String  _cbbankname_itemclick(int _position,Object _value) throws Exception{
mostCurrent._cbbanknameid.setSelectedIndex(mostCurrent._cbbankname.getSelectedIndex());
return "";
}
/**
 * Builds a named command. A null params array leaves Parameters as Initialize set it.
 */
public static main._dbcommand  _createcommand(String _key,Object[] _params) throws Exception{
main._dbcommand _cmd = new main._dbcommand();
_cmd.Initialize();
_cmd.Name = _key;
if (_params!= null) { 
_cmd.Parameters = _params;};
return _cmd;
}
/**
 * Each call makes a new request object bound to this module and the link held in main._rdclink.
 */
public static dbrequestmanager  _createrequest() throws Exception{
dbrequestmanager _req = new dbrequestmanager();
_req._initialize(processBA,memberprofile.getObject(),mostCurrent._main._rdclink);
return _req;
}
public static String  _globals() throws Exception{
mostCurrent._pnlmainmemberprofile = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tblmemberprofile = new b4xtable();
mostCurrent._btnexitmemberprofile = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cbbankname = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cbbanknameid = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cbbankbranch = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cbbankbranchid = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblaccountnumber = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtaccountnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnpostprofilechanges = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlmemberbiodata = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lstmemberbiodata = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lblbankname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbankbranch = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Empty body; the jobdone results are handled by the resumable subs that wait for that event.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Starts the bank-list loader. It runs until its first WaitFor, and the caller continues right
 * away.
 */
public static void  _loadbanknames() throws Exception{
ResumableSub_LoadBankNames rsub = new ResumableSub_LoadBankNames(null);
rsub.resume(processBA, null);
}
/**
 * Clears all four spinners, loads bank names and then bank branches with two requests in sequence,
 * and finally clears the account number. Each list gets a blank first entry so index 0 means
 * nothing chosen. A failed first request shows a toast but the branch request still runs.
 */
public static class ResumableSub_LoadBankNames extends BA.ResumableSub {
public ResumableSub_LoadBankNames(memberprofile parent) {
this.parent = parent;
}
memberprofile parent;
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
main._dbresult _results = null;
Object[] _records = null;
httpjob _j2 = null;
main._dbresult _results2 = null;
BA.IterableList nameRows;
int nameRowsLen;
int nameRowIndex;
BA.IterableList branchRows;
int branchRowsLen;
int branchRowIndex;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._cbbankname.Clear();
parent.mostCurrent._cbbanknameid.Clear();
parent.mostCurrent._cbbankbranch.Clear();
parent.mostCurrent._cbbankbranchid.Clear();
_req = _createrequest();
_cmd = _createcommand("select_bank_names",new Object[0]);
// Waits for the jobdone event of the query job. State 29 picks the job up from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _req._executequery(_cmd,0,anywheresoftware.b4a.keywords.Common.Null));
this.state = 29;
return;
case 29:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
//if
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
// _handlejobasync raises req_result on _req. The sub waits for it before reading the rows with
// _handlejob.
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, _req);
this.state = 30;
return;
case 30:
this.state = 4;
_res = (main._dbresult) result[0];
if (true) break;

case 4:
//if
this.state = 11;
// Rows are read only for a job named DBRequest. Any other job leaves the spinners empty.
if ((_j._jobname).equals("DBRequest")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_results = _req._handlejob(_j);
// Blank first entries in both spinners keep names and codes on matching indexes and give the
// validation in the update sub its index 0.
parent.mostCurrent._cbbankname.Add("");
parent.mostCurrent._cbbanknameid.Add("");
if (true) break;

case 7:
//for
this.state = 10;
nameRows = _results.Rows;
nameRowIndex = 0;
nameRowsLen = nameRows.getSize();
this.state = 31;
if (true) break;

// States 31, 9 and 32 form the row loop: 31 tests the index and fetches a row, 9 adds its values,
// and 32 increments the index.
case 31:
this.state = 10;
if (nameRowIndex < nameRowsLen) {
this.state = 9;
_records = (Object[])(nameRows.Get(nameRowIndex));}
if (true) break;

case 32:
this.state = 31;
nameRowIndex++;
if (true) break;

case 9:
this.state = 32;
// The column position is looked up by name in Columns. If BankName maps to 1, the name comes from
// _records[1].
parent.mostCurrent._cbbankname.Add(BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_results.Columns.Get("BankName")))]));
parent.mostCurrent._cbbanknameid.Add(BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_results.Columns.Get("BankCode")))]));
 if (true) break;

case 10:
this.state = 11;
// Both spinners are reset to the blank entry after filling.
parent.mostCurrent._cbbankname.setSelectedIndex(0);
parent.mostCurrent._cbbanknameid.setSelectedIndex(0);
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 14:
this.state = 15;
// The first job is released before the branch request is created.
_j._release();
_req = _createrequest();
_cmd = _createcommand("select_bank_branches",new Object[0]);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _req._executequery(_cmd,0,anywheresoftware.b4a.keywords.Common.Null));
this.state = 33;
return;
case 33:
this.state = 15;
_j2 = (httpjob) result[0];
if (true) break;

case 15:
//if
this.state = 28;
if (_j2._success) { 
this.state = 17;
}else {
this.state = 27;
}if (true) break;

case 17:
this.state = 18;
_req._handlejobasync(_j2,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, _req);
this.state = 34;
return;
case 34:
this.state = 18;
_res = (main._dbresult) result[0];
if (true) break;

case 18:
//if
this.state = 25;
if ((_j2._jobname).equals("DBRequest")) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_results2 = _req._handlejob(_j2);
parent.mostCurrent._cbbankbranch.Add("");
parent.mostCurrent._cbbankbranchid.Add("");
if (true) break;

case 21:
//for
this.state = 24;
branchRows = _results2.Rows;
branchRowIndex = 0;
branchRowsLen = branchRows.getSize();
this.state = 35;
if (true) break;

case 35:
this.state = 24;
if (branchRowIndex < branchRowsLen) {
this.state = 23;
_records = (Object[])(branchRows.Get(branchRowIndex));}
if (true) break;

case 36:
this.state = 35;
branchRowIndex++;
if (true) break;

case 23:
this.state = 36;
// Same loop as for bank names, reading the BranchName and BranchCode columns into the branch
// spinner pair.
parent.mostCurrent._cbbankbranch.Add(BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_results2.Columns.Get("BranchName")))]));
parent.mostCurrent._cbbankbranchid.Add(BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_results2.Columns.Get("BranchCode")))]));
 if (true) break;

case 24:
this.state = 25;
parent.mostCurrent._cbbankbranch.setSelectedIndex(0);
parent.mostCurrent._cbbankbranchid.setSelectedIndex(0);
 if (true) break;

case 25:
this.state = 28;
 if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: "+_j2._errormessage),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 28:
this.state = -1;
_j2._release();
// The second job is released and the account field is cleared only after both requests have been
// handled.
parent.mostCurrent._txtaccountnumber.setText(BA.ObjectToCharSequence(""));
return;

default:
if (true) break;
}
}
}
}
/**
 * Starts the biodata loader. It runs until its first WaitFor.
 */
public static void  _loadmemberbiodata() throws Exception{
ResumableSub_LoadMemberBioData rsub = new ResumableSub_LoadMemberBioData(null);
rsub.resume(processBA, null);
}
/**
 * Styles the two-line list, queries select_member_biodata with main._struserid, and adds three
 * label/value rows per record returned. A failed job shows a toast, and an empty result leaves the
 * list empty.
 */
public static class ResumableSub_LoadMemberBioData extends BA.ResumableSub {
public ResumableSub_LoadMemberBioData(memberprofile parent) {
this.parent = parent;
}
memberprofile parent;
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j3 = null;
main._dbresult _res = null;
main._dbresult _results3 = null;
Object[] _records = null;
BA.IterableList rows;
int rowsLen;
int rowIndex;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._lstmemberbiodata.Clear();
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setTop(0);
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setLeft(0);
// Label widths are percentages of screen width. On a 1000 px screen the first label spans 0 to 500
// px and the second starts at 350 px with a width of 500 px.
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(50f,parent.mostCurrent.activityBA));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setTextSize(12);
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setTop(0);
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(35f,parent.mostCurrent.activityBA));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(50f,parent.mostCurrent.activityBA));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setTextSize(12);
_req = _createrequest();
_cmd = _createcommand("select_member_biodata",new Object[]{parent.mostCurrent._main._struserid});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _req._executequery(_cmd,0,anywheresoftware.b4a.keywords.Common.Null));
this.state = 19;
return;
case 19:
this.state = 1;
_j3 = (httpjob) result[0];
if (true) break;

case 1:
//if
this.state = 18;
if (_j3._success) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j3,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, _req);
this.state = 20;
return;
case 20:
this.state = 4;
_res = (main._dbresult) result[0];
if (true) break;

case 4:
//if
this.state = 15;
// The row count comes from the result delivered by req_result, while the rows added below come
// from _handlejob.
if (_res.Rows.getSize()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
//if
this.state = 14;
if ((_j3._jobname).equals("DBRequest")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_results3 = _req._handlejob(_j3);
 if (true) break;

case 10:
//for
this.state = 13;
rows = _results3.Rows;
rowIndex = 0;
rowsLen = rows.getSize();
this.state = 21;
if (true) break;

case 21:
this.state = 13;
if (rowIndex < rowsLen) {
this.state = 12;
_records = (Object[])(rows.Get(rowIndex));}
if (true) break;

case 22:
this.state = 21;
rowIndex++;
if (true) break;

case 12:
this.state = 22;
// Each record adds three list rows in fixed order: bank name, bank branch and account number, with
// columns located by name.
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Bank Name :"),BA.ObjectToCharSequence(_records[(int) (BA.ObjectToNumber(_results3.Columns.Get("BankName")))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Bank Branch :"),BA.ObjectToCharSequence(_records[(int) (BA.ObjectToNumber(_results3.Columns.Get("BankBranch")))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Account Number :"),BA.ObjectToCharSequence(_records[(int) (BA.ObjectToNumber(_results3.Columns.Get("BankAccountNo")))]));
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: "+_j3._errormessage),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 18:
this.state = -1;
// The job is released on both the success and the failure path.
_j3._release();
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Empty bodies; msgbox_result, req_result and complete reach the resumable subs through their
 * WaitFor calls.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _req_result(main._dbresult _res) throws Exception{
}
public static void  _complete(Object _success) throws Exception{
}
/**
 * Starts the batch sub and wraps it, so a caller can wait for its complete event and get the
 * Boolean it returns.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _updaterecords() throws Exception{
ResumableSub_UpdateRecords rsub = new ResumableSub_UpdateRecords(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends every command in globals._cmndatalist as one batch and waits for the job. It returns True
 * on success and False otherwise, and clears the list in both cases.
 */
public static class ResumableSub_UpdateRecords extends BA.ResumableSub {
public ResumableSub_UpdateRecords(memberprofile parent) {
this.parent = parent;
}
memberprofile parent;
httpjob _jp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_jp = _createrequest()._executebatch(parent.mostCurrent._globals._cmndatalist,anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _jp);
this.state = 7;
return;
case 7:
this.state = 1;
_jp = (httpjob) result[0];
// The job is released before its success flag is read, and the flag is still read afterwards at
// state 1.
_jp._release();
if (true) break;

case 1:
//if
this.state = 6;
if (_jp._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("87340036","BioData Updated successfully!",0);
parent.mostCurrent._globals._cmndatalist.Clear();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("87340040","Failed to Update BioData!",0);
parent.mostCurrent._globals._cmndatalist.Clear();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 6:
this.state = -1;
 if (true) break;

default:
if (true) break;
}
}
}
}
}
