// Stand-in for the B4A runtime (not the real library): the keywords that this app's modules call.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;

    public static class Gravity {
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    }

    public static class Colors {
        public static final int Black = 0xFF000000;
        public static final int Green = 0xFF00FF00;
    }

    public static class File {
        public static String getDirAssets() {
            return "AssetsDir";
        }
    }

    /** The one folder that this app reads bitmaps from is the assets folder. */
    public static Bitmap LoadBitmap(String dir, String fileName) throws Exception {
        return BitmapFactory.decodeStream(BA.applicationContext.getAssets().open(fileName));
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts the activity module of that name. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent intent = new Intent(BA.applicationContext, Class.forName(BA.applicationContext.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul)));
        BA.applicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    /** Parks rs until event comes from sender; a wrapper sender stands for the object it wraps. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.waits.add(new Object[] {event, sender instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) sender).getObject() : sender, rs, ba});
    }

    /** Posts "complete" with the value to the sub that waits on rs. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    BA.resumeWaiting("complete", rs, new Object[] {value});
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** Raises sub later on the component (an activity module's class or a class instance), with ba's instance as sender. */
    public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object argument) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA target;
                try {
                    target = component instanceof Class ? (BA) ((Class<?>) component).getField("processBA").get(null) : ((B4AClass.ImplB4AClass) component).ba;
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                target.raiseEvent2(ba.instance, true, sub.toLowerCase(BA.cul), false, argument);
            }
        });
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }
}
