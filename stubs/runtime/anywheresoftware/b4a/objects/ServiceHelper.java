// Stand-in for the B4A runtime (not the real library): this app's starter module is empty, so an
// activity has no starter service to wait for and goes on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean fromService) {
            return true;
        }
    }
}
