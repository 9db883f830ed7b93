/*
 * Robolectric tests of sending an SMS through sendsms. Each send starts the post API sub, parks on
 * its "complete" event with Common.WaitFor, and returns the Boolean that event carries. The test
 * then checks what the Server recorded. The JVM's https proxy properties and the Server's TLS
 * socket factory route HTTPS traffic to the Server and are cleared after each test.
 */
package partner.eCatrun;

import static org.junit.Assert.assertEquals;
import static partner.eCatrun.MemberProfileTest.waitUntil;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.net.URI;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Server;

/** The SMS API's host is reached over HTTPS through the JVM's proxy settings, which point at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SendSmsTest {
    Server server;
    BA ba;

    @Before
    public void startServer() throws Exception {
        main.initializeProcessGlobals();
        server = new Server(URI.create(main._rdclink).getPort());
        // These properties make HttpsURLConnection tunnel through the Server's proxy port, and the
        // default socket factory accepts its certificate.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.proxy.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(server.tls.getSocketFactory());
        // A null processBA makes this the process BA, which also sets BA.applicationContext.
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "partner.eCatrun", "partner.eCatrun.main");
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        if (server != null)
            server.stop();
    }

    /** Sends as the app does and waits for the wrapper's "complete". */
    Object send(String recipient, String message) throws Exception {
        sendsms sms = new sendsms();
        sms._initialize(ba);
        // The one-element array lets the anonymous ResumableSub hand back its result; null means
        // not done yet, which is what waitUntil polls.
        final Object[] done = new Object[1];
        // The object returned by _sendsmsusingpostapi is the sender WaitFor parks on; its
        // "complete" event reaches BA.resumeWaiting and resumes this sub.
        Common.WaitFor("complete", ba, new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
                done[0] = result[0];
            }
        }, sms._sendsmsusingpostapi("acme", "ACME", recipient, message));
        waitUntil(() -> done[0] != null);
        return done[0];
    }

    @Test
    public void sendsAnSms() throws Exception {
        assertEquals(true, send("254700000001", "Your loan is approved"));
        assertEquals(1, server.messages.size());
        assertEquals("254700000001", server.messages.get(0)[0]);
        assertEquals("Your loan is approved", server.messages.get(0)[1]);
    }

    @Test
    public void aMessageWithSpacesSlashesAndSignsArrivesWhole() throws Exception {
        // The spaces, slash, ampersand and hash must survive encoding, or the message arrives cut
        // or split.
        assertEquals(true, send("+254700000001", "Pay 1/2 now & keep #3"));
        assertEquals("+254700000001", server.messages.get(0)[0]);
        assertEquals("Pay 1/2 now & keep #3", server.messages.get(0)[1]);
    }

    @Test
    public void aRefusedOrUnansweredSmsCompletesWithFalse() throws Exception {
        // An empty recipient completes with false, and so does a send after the Server has
        // stopped.
        assertEquals(false, send("", "Your loan is approved"));
        server.stop();
        server = null;
        assertEquals(false, send("254700000001", "Your loan is approved"));
    }
}
