// Stand-in for an Android device (not part of the app): under Robolectric it starts the server
// stand-in, signs in the member given by -Duser and -Dsacco (M001 and S001 when not given),
// launches memberprofile as the launcher does, and prints what the screen shows.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.net.URI;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import partner.eCatrun.globals;
import partner.eCatrun.main;
import partner.eCatrun.memberprofile;

@RunWith(RobolectricTestRunner.class)
public class Device {
    @Test
    public void start() throws Exception {
        main.initializeProcessGlobals();
        main._struserid = System.getProperty("user", "M001");
        globals._strsacconumber = System.getProperty("sacco", "S001");
        Server server = new Server(URI.create(main._rdclink).getPort());
        memberprofile screen = Robolectric.buildActivity(memberprofile.class).setup().get();
        for (int i = 0; i < 300; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        System.out.println("== " + screen.getTitle());
        print(screen.findViewById(android.R.id.content), "");
        server.stop();
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        if (view instanceof TextView)
            line += " \"" + ((TextView) view).getText() + "\"";
        if (view instanceof AdapterView)
            for (int i = 0; i < ((AdapterView<?>) view).getCount(); i++) {
                Object item = ((AdapterView<?>) view).getItemAtPosition(i);
                line += " | " + (item instanceof Object[] ? Arrays.toString((Object[]) item) : item);
            }
        System.out.println(line);
        if (view instanceof ViewGroup && !(view instanceof AdapterView))
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
