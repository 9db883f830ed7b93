/*
 * Sends one GET or POST on a new background thread and reports back by raising JobDone on the
 * target through CallSubDelayed2. _initialize must come first to set the BA, job name and target;
 * _download or _postbytes then start the request. The worker thread writes _success, _response and
 * _errormessage before raising JobDone, so the target reads them only after that event. _getstring
 * returns the saved body, and _release drops it.
 */
package partner.eCatrun;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * One HTTP request, sent off the main thread. When it ends, JobDone is raised on the target with
 * this job as sender: _success tells how it went and _errormessage why it failed.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
 public String _jobname = "";
 public boolean _success = false;
 public String _errormessage = "";
 public Object _target = null;
 /**
  * Holds only a successful response's body; it stays null after a failure and returns to null
  * after _release.
  */
 private byte[] _response = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "partner.eCatrun.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", partner.eCatrun.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _initialize(BA _ba,String _name,Object _vtarget) throws Exception{
innerInitialize(_ba);
// dbrequestmanager names its jobs "DBRequest".
_jobname = _name;
_target = _vtarget;
return "";
}
public String  _download(String _link) throws Exception{
_send("GET",_link,null);
return "";
}
public String  _postbytes(String _link,byte[] _data) throws Exception{
_send("POST",_link,_data);
return "";
}
public String  _getstring() throws Exception{
// Meaningful only after a successful JobDone; otherwise _response is null.
return new String(_response,"UTF-8");
}
public String  _release() throws Exception{
_response = null;
return "";
}
    /** Sends the request on its own thread; the link comes already encoded. */
    private void _send(final String method, final String link, final byte[] data) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
                    c.setRequestMethod(method);
                    if (data != null) {
                        c.setDoOutput(true);
                        // The body is written before the response code is requested, which sends
                        // the request.
                        c.getOutputStream().write(data);
                    }
                    // Any 2xx counts as success: 204/100 is 2 and gives true, while 304/100 is 3
                    // and gives false.
                    _success = c.getResponseCode() / 100 == 2;
                    // An error reply's body comes from getErrorStream, which may be null, hence
                    // the empty-array fallback.
                    InputStream in = _success ? c.getInputStream() : c.getErrorStream();
                    byte[] body = in == null ? new byte[0] : in.readAllBytes();
                    if (_success)
                        _response = body;
                    else
                        _errormessage = body.length > 0 ? new String(body, "UTF-8") : c.getResponseMessage();
                } catch (Exception e) {
                    // Connection failures land here; a refused connection gives text that starts
                    // with "java.net.ConnectException".
                    _success = false;
                    _errormessage = e.toString();
                }
                // Raised in every outcome and after the fields are set, so the target sees the
                // final _success.
                Common.CallSubDelayed2(ba, _target, "JobDone", httpjob.this);
            }
        }).start();
    }
}
