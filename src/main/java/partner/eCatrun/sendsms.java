/*
 * Sends a text message by building a request URL from a username, sender id, recipient and
 * message, starting an HTTP job and yielding true or false by the job's success. The public entry
 * method creates a resumable state machine and runs it until it waits for "jobdone". When resumed
 * with the finished job, the machine releases it and returns the outcome. Initialization must run
 * first, since the state machine uses this instance's BA.
 */
package partner.eCatrun;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sendsms extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is filled by reflection on the first initialization and then reused
     * by later instances.
     */
    private static HashMap<String, Method> htSubs;
 public Common __c = null;
 public dateutils _dateutils = null;
 public main _main = null;
 public globals _globals = null;
 public memberprofile _memberprofile = null;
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
     * The BA is created once per instance, and a repeat call only re-runs class_globals. In shell
     * mode that sub is invoked by reflection rather than raised as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "partner.eCatrun.sendsms");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", partner.eCatrun.sendsms.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
return "";
}
public void _jobdone(httpjob _job) throws Exception{
}
/**
 * Each field below keeps a local value across the suspension at WaitFor, because resume is
 * re-entered with a fresh call frame.
 */
public static class ResumableSub_SendSMSusingPOSTAPI extends BA.ResumableSub {
public ResumableSub_SendSMSusingPOSTAPI(sendsms parent,String _username,String _senderid,String _recepient,String _message) {
this.parent = parent;
this._strusername = _username;
this._strsenderid = _senderid;
this._strrecepient = _recepient;
this._strmessage = _message;
}
sendsms parent;
String _strkey = "";
String _url = "";
JSONParser.JSONGenerator _json = null;
Map _datamap = null;
String _jsondata = "";
JSONParser _parser = null;
Map _root = null;
httpjob _j = null;
String _strusername;
String _strsenderid;
String _strrecepient;
String _strmessage;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return ;

case 0:
this.state = 1;
_strkey = "YOUR_API_KEY";
_url = "https://api.mspace.co.ke/smsapi/v2/sendtext";
_json = new JSONParser.JSONGenerator();
_datamap = new Map();
_datamap.Initialize();
_datamap.Put("username",_strusername);
_datamap.Put("senderId",_strsenderid);
_datamap.Put("recepient",_strrecepient);
_datamap.Put("message",_strmessage);
_json.Initialize(_datamap);
_jsondata = _json.ToString();
_parser = new JSONParser();
_parser.Initialize(_jsondata);
// The map is serialized to JSON and parsed back, so the URL segments are built from the parsed
// copy rather than from the parameters directly.
_root = _parser.NextObject();
// The API takes its parameters as path segments, each value percent-encoded
_url = _url+"/apikey="+java.net.URLEncoder.encode(_strkey,"UTF-8").replace("+","%20");
// URLEncoder turns spaces into "+", so for example "Hello world" would become "Hello+world" and
// then "Hello%20world".
_url = _url+"/username="+java.net.URLEncoder.encode(BA.ObjectToString(_root.Get("username")),"UTF-8").replace("+","%20");
_url = _url+"/senderId="+java.net.URLEncoder.encode(BA.ObjectToString(_root.Get("senderId")),"UTF-8").replace("+","%20");
// The map key "recepient" is read here but written into the path as "recipient".
_url = _url+"/recipient="+java.net.URLEncoder.encode(BA.ObjectToString(_root.Get("recepient")),"UTF-8").replace("+","%20");
_url = _url+"/message="+java.net.URLEncoder.encode(BA.ObjectToString(_root.Get("message")),"UTF-8").replace("+","%20");
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._download(_url);
Common.WaitFor("jobdone", ba, this, _j);
// The next state is stored before returning, so when the job finishes, resume enters case 5 with
// the job in result[0].
this.state = 5;
return;

case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
// States 3 and 4 both release the job before returning, so success only changes the returned
// value.
if (_j._success) { 
this.state = 3;
 }
break;

case 3:
this.state = 4;
_j._release();
Common.ReturnFromResumableSub(this, true);
return;

case 4:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this, false);
return;

            }
        }
    }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Every sub name falls through to SubNotFound after the sender is recorded.
return BA.SubDelegator.SubNotFound;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Runs the first step synchronously up to the wait, then returns a wrapper that callers can wait
 * on for the boolean result.
 */
public Common.ResumableSubWrapper _sendsmsusingpostapi(String _strusername,String _strsenderid,String _strrecepient,String _strmessage) throws Exception{
ResumableSub_SendSMSusingPOSTAPI rsub = new ResumableSub_SendSMSusingPOSTAPI(this,_strusername,_strsenderid,_strrecepient,_strmessage);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
