/*
 * Robolectric tests that drive the member profile screen against a local Server. The Server
 * listens on the connector port taken from main._rdclink, and the tests read its database
 * directly. Before each test, the screen module's static state is reset and member M001 is signed
 * in. waitUntil alternates real sleeps, which let the background HTTP threads finish, with idling
 * the main looper, where posted JobDone events and dialogs run. Helpers pick spinner items, answer
 * message boxes by their text, and read the member's stored bank row.
 */
package partner.eCatrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.net.URI;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class MemberProfileTest {
    ActivityController<memberprofile> controller;
    memberprofile screen;
    Server server;

    /** Each test is a new process, signed in as member M001 of sacco number S001, with the connector's sample data. */
    @Before
    public void signIn() throws Exception {
        // These memberprofile statics outlive one test in the same JVM, so they are reset before
        // each open.
        memberprofile.processBA = null;
        memberprofile.isFirst = true;
        // processGlobalsRun lets this run only once per JVM, so the sign-in fields below are set
        // again for every test.
        main.initializeProcessGlobals();
        main._struserid = "M001";
        globals._strsacconumber = "S001";
        globals._boltestuser = false;
        // The port comes from the link, so the Server answers on 17178.
        server = new Server(URI.create(main._rdclink).getPort());
    }

    @After
    public void stopServer() throws Exception {
        if (server != null)
            server.stop();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of a 5 ms sleep, about 5 s of real time, before the assert fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            // idleFor runs the main-looper tasks due within 10 ms; the handler posts from
            // CallSubDelayed2 and BA run there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    void open() throws InterruptedException {
        controller = Robolectric.buildActivity(memberprofile.class).setup();
        screen = controller.get();
        waitUntil(() -> screen._activity != null);
    }

    /** Opens the screen and waits for both loads. */
    void openLoaded() throws InterruptedException {
        open();
        // Both pickers and the list fill from separate jobs in either order: the branch codes are
        // "" plus two codes, and the bank details have three rows.
        waitUntil(() -> screen._cbbankbranchid.getObject().getCount() == 3 && screen._lstmemberbiodata.getObject().getCount() == 3);
    }

    /** Waits for the message box with this message, then taps the button. */
    static void answer(String message, int button) throws InterruptedException {
        // Matching the text keeps an earlier box that is still the latest from being tapped again
        // before the next one appears.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    /** Picks a bank and a branch, types the account number and taps Update. */
    void update(int bank, int branch, String account) {
        // Each name picker and its code picker get the same index, as the screen pairs them by
        // position.
        screen._cbbankname.setSelectedIndex(bank);
        screen._cbbanknameid.setSelectedIndex(bank);
        screen._cbbankbranch.setSelectedIndex(branch);
        screen._cbbankbranchid.setSelectedIndex(branch);
        screen._txtaccountnumber.setText(account);
        screen._btnpostprofilechanges.getObject().performClick();
    }

    String memberRow() throws Exception {
        // Reads the database directly, so the check does not depend on what the screen shows.
        ResultSet row = server.db.createStatement().executeQuery("SELECT bank_code, branch_name, account_no FROM members WHERE user_id = 'M001'");
        row.next();
        return row.getString(1) + "/" + row.getString(2) + "/" + row.getString(3);
    }

    void assertDashboardOpensAndScreenCloses() throws InterruptedException {
        waitUntil(() -> screen.isFinishing());
        // getNextStartedActivity returns the first activity started since it was last called.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(staffmaindashboard.class.getName(), started.getComponent().getClassName());
    }

    static List<String> items(SpinnerWrapper spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getObject().getCount(); i++)
            items.add(spinner.GetItem(i));
        return items;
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
        // _space is set on open to 10 dip times the width factor from _getscalex, truncated to an
        // int.
        assertEquals((int) (Common.DipToCurrent(10) * scaleviews._getscalex(screen.activityBA)), scaleviews._space);
        assertTrue(scaleviews._space > 0);
        // After a pause and resume, the back key must still finish the screen.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showsTheMembersBankDetails() throws Exception {
        openLoaded();
        // Each item is an Object[] pair of label and value, printed with Arrays.toString.
        String[] expected = {"[Bank Name :, Alpha Bank]", "[Bank Branch :, Town Branch]", "[Account Number :, 00123456]"};
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], Arrays.toString((Object[]) screen._lstmemberbiodata.getObject().getItemAtPosition(i)));
    }

    @Test
    public void fillsTheBankAndBranchPickers() throws Exception {
        openLoaded();
        // Every picker starts with an empty entry at index 0, so update(3, 2, …) picks Gamma
        // Bank/03 and Market Branch/B2.
        assertEquals(Arrays.asList("", "Alpha Bank", "Beta Bank", "Gamma Bank"), items(screen._cbbankname));
        assertEquals(Arrays.asList("", "01", "02", "03"), items(screen._cbbanknameid));
        assertEquals(Arrays.asList("", "Town Branch", "Market Branch"), items(screen._cbbankbranch));
        assertEquals(Arrays.asList("", "B1", "B2"), items(screen._cbbankbranchid));
        assertEquals("", screen._txtaccountnumber.getText());
    }

    @Test
    public void pickingABankOrBranchMovesItsCodePicker() throws Exception {
        openLoaded();
        screen._cbbankname.setSelectedIndex(2);
        waitUntil(() -> screen._cbbanknameid.getSelectedIndex() == 2);
        screen._cbbankbranch.setSelectedIndex(2);
        waitUntil(() -> screen._cbbankbranchid.getSelectedIndex() == 2);
    }

    @Test
    public void failedLoadsShowTheirErrorAndTheScreenStaysUsable() throws Exception {
        // With the Server stopped before open, each of the three loads fails and shows its own
        // toast.
        server.stop();
        server = null;
        open();
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR: java.net.ConnectException"));
        assertEquals(0, screen._lstmemberbiodata.getObject().getCount());
        screen._btnpostprofilechanges.getObject().performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Index 0 is still selected in the bank picker, so the first check stops the update.
        assertEquals("Select your new Bank Name before UPDATING your Profile!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void updatesTheMemberProfile() throws Exception {
        openLoaded();
        // The spaces around the number are gone from the stored row "03/Market Branch/987654321".
        update(3, 2, " 987654321 ");
        answer("Confirm UPDATING your Member Profile?", AlertDialog.BUTTON_POSITIVE);
        answer("Your Member Profile has been UPDATED successfully.", AlertDialog.BUTTON_POSITIVE);
        assertEquals("03/Market Branch/987654321", memberRow());
        assertDashboardOpensAndScreenCloses();
        // The shared command list ends empty after the update.
        assertEquals(0, globals._cmndatalist.getSize());
    }

    @Test
    public void updateChecksStopBeforeAnythingIsSent() throws Exception {
        openLoaded();
        // Each case trips one check in order: bank index 0, branch index 0, a blank number, and "
        // 12345 ", whose 5 characters after trimming are too few, while 9 pass.
        String[][] cases = {{"0", "2", "987654", "Select your new Bank Name before UPDATING your Profile!!"},
                {"1", "0", "987654", "Select your new Branch Name before UPDATING your Profile!!"},
                {"1", "1", "   ", "Enter your New Account Number before UPDATING your Profile!!"},
                {"1", "1", " 12345 ", "New Account Number has few characters, confirm details before UPDATING your Profile!!"}};
        for (String[] c : cases) {
            update(Integer.parseInt(c[0]), Integer.parseInt(c[1]), c[2]);
            answer(c[3], AlertDialog.BUTTON_POSITIVE);
        }
        // After the short-number case, focus is back in the account number field.
        assertTrue(screen._txtaccountnumber.getObject().isFocused());
        // With the test-user flag set, a confirmed update stops with a toast, and the row keeps
        // its loaded values.
        globals._boltestuser = true;
        update(3, 2, "987654321");
        answer("Confirm UPDATING your Member Profile?", AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> "This is a test account that CANNOT INSERT/Update records in the DB!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("01/Town Branch/00123456", memberRow());
    }

    @Test
    public void aFailedUpdateShowsItsError() throws Exception {
        openLoaded();
        // The Server stops after the loads have finished, so only the update request fails.
        server.stop();
        server = null;
        update(3, 2, "987654321");
        answer("Confirm UPDATING your Member Profile?", AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> "ERROR: Unable to update your member profile, consult your app Admin".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, globals._cmndatalist.getSize());
    }

    @Test
    public void leavesTheMemberProfile() throws Exception {
        open();
        screen._btnexitmemberprofile.getObject().performClick();
        // The negative button cancels, shows "Cancelled !!" and leaves the screen open.
        answer("Exit Member Profile, continue?", AlertDialog.BUTTON_NEGATIVE);
        waitUntil(() -> "Cancelled !!".equals(ShadowToast.getTextOfLatestToast()));
        screen._btnexitmemberprofile.getObject().performClick();
        answer("Exit Member Profile, continue?", AlertDialog.BUTTON_POSITIVE);
        assertDashboardOpensAndScreenCloses();
    }
}
