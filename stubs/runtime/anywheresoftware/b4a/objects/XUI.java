// Stand-in for the B4A runtime (not the real library): cross-platform message boxes, shown as
// AlertDialogs on the current activity. A tap raises "msgbox_result" with -1 (positive),
// -2 (negative) or -3 (cancel), the dialog being the sender.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class XUI {
    public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
        return Msgbox2Async(ba, message, title, "OK", "", "", null);
    }

    public Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ba.raiseEventFromUI(dialog, "msgbox_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.sharedProcessBA.activityBA.get().activity).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            b.setPositiveButton(positive, answer);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, answer);
        if (negative.length() > 0)
            b.setNegativeButton(negative, answer);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        Msgbox.current = b.show();
        return Msgbox.current;
    }
}
