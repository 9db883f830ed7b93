package partner.eCatrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MemberProfileTest {
    ActivityController<memberprofile> controller;
    memberprofile screen;

    /** Each test is a new process, signed in as member M001 of sacco number S001. */
    @Before
    public void signIn() {
        memberprofile.processBA = null;
        memberprofile.isFirst = true;
        main.initializeProcessGlobals();
        main._struserid = "M001";
        globals._strsacconumber = "S001";
        globals._boltestuser = false;
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    void open() throws InterruptedException {
        controller = Robolectric.buildActivity(memberprofile.class).setup();
        screen = controller.get();
        waitUntil(() -> screen._activity != null);
    }

    @Test
    public void opensTheMemberProfile() throws Exception {
        open();
        assertEquals("View & Adjust your Member Profile", screen.getTitle().toString());
        View panel = screen._pnlmainmemberprofile.getObject();
        assertSame(screen.layout, panel.getParent());
        assertEquals(screen.layout.getWidth(), panel.getLayoutParams().width);
        assertEquals(screen.layout.getHeight(), panel.getLayoutParams().height);
        for (ViewWrapper<?> view : new ViewWrapper<?>[] {screen._cbbankname, screen._cbbanknameid, screen._cbbankbranch, screen._cbbankbranchid,
                screen._lblbankname, screen._lblbankbranch, screen._lblaccountnumber, screen._txtaccountnumber, screen._lstmemberbiodata})
            assertSame(panel, view.getObject().getParent());
        assertEquals("Update", screen._btnpostprofilechanges.getText());
        assertEquals("Exit", screen._btnexitmemberprofile.getText());
        assertEquals((int) (Common.DipToCurrent(10) * scaleviews._getscalex(screen.activityBA)), scaleviews._space);
        assertTrue(scaleviews._space > 0);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
