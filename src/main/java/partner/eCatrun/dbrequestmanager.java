/*
 * Builds JSON request bodies from named database commands and posts them to the connector link,
 * then turns the reply into column and row data. _initialize must run first, because it sets the
 * BA, the target that receives each job's JobDone, and the link. _executequery and _executebatch
 * share _commandtojson and _post, which start a new httpjob named "DBRequest" and return it before
 * it has finished. Once JobDone arrives, the caller passes that job to _handlejob to read the
 * result, or to _handlejobasync to have it delivered as an event.
 */
package partner.eCatrun;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client of the remote database connector: posts named commands with their parameters to the
 * link as JSON, in jobs named "DBRequest", and reads the columns and rows that come back.
 */
public class dbrequestmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table: the first instance's BA fills it by
     * reflection, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
 public Object _mtarget = null;
 public String _mlink = "";

    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on the first initialize; a second _initialize keeps the BA but still
        // re-runs class_globals before resetting the target and link.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "partner.eCatrun.dbrequestmanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // The BA shown returns false here, so class_globals is raised as an event: callSub gives
        // SubNotFound, and the lookup of "class_globals" in htSubs then invokes _class_globals.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", partner.eCatrun.dbrequestmanager.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
_mtarget = null;
_mlink = "";
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Returning SubNotFound makes BA fall back to the reflection table after the sender is recorded.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _initialize(BA _ba,Object _target,String _connectorlink) throws Exception{
innerInitialize(_ba);
_mtarget = _target;
_mlink = _connectorlink;
return "";
}
public httpjob  _executequery(main._dbcommand _command,int _limit,Object _tag) throws Exception{
JSONArray _commands = new JSONArray();
// One command becomes a one-element array, so the body reads
// {"commands":[{"name":…,"parameters":[…]}],"limit":N}.
_commands.put(_commandtojson(_command));
return _post("query",_commands,_limit);
}
public httpjob  _executebatch(anywheresoftware.b4a.objects.collections.List _listofcommands,Object _tag) throws Exception{
JSONArray _commands = new JSONArray();
for (int _i = 0; _i < _listofcommands.getSize(); _i++) {
// An empty list posts "commands":[]; an item that is not a _dbcommand fails the cast.
_commands.put(_commandtojson((main._dbcommand) _listofcommands.Get(_i)));
}
return _post("batch",_commands,0);
}
private JSONObject  _commandtojson(main._dbcommand _command) throws Exception{
// _dbcommand.Initialize sets Parameters to an empty array, so an initialized command with no
// parameters posts "parameters":[].
return new JSONObject().put("name",_command.Name).put("parameters",new JSONArray(_command.Parameters));
}
private httpjob  _post(String _method,JSONArray _commands,int _limit) throws Exception{
httpjob _j = new httpjob();
_j._initialize(ba,"DBRequest",_mtarget);
_j._postbytes(_mlink+"?method="+_method,new JSONObject().put("commands",_commands).put("limit",_limit).toString().getBytes("UTF-8"));
return _j;
}
/** Columns maps each column name to its index; Rows holds one Object[] a row. */
public main._dbresult  _handlejob(httpjob _job) throws Exception{
// Reads the body saved by a successful job, so call this only after JobDone with _success true.
JSONObject _reply = new JSONObject(_job._getstring());
// The reply must carry both arrays; getJSONArray throws when either is missing.
JSONArray _columns = _reply.getJSONArray("columns");
JSONArray _rows = _reply.getJSONArray("rows");
main._dbresult _res = new main._dbresult();
_res.Initialize();
for (int _c = 0; _c < _columns.length(); _c++) {
// Columns ["id","name"] give the map id→0 and name→1.
_res.Columns.Put(_columns.getString(_c),_c);
}
for (int _r = 0; _r < _rows.length(); _r++) {
JSONArray _row = _rows.getJSONArray(_r);
Object[] _record = new Object[_row.length()];
for (int _c = 0; _c < _record.length; _c++) {
// isNull turns a JSON null into Java null rather than JSONObject.NULL; each record's length
// follows its own row, not the column count.
_record[_c] = _row.isNull(_c) ? null : _row.get(_c);
}
_res.Rows.Add(_record);
}
return _res;
}
/** Raises "<eventname>_result" on the target with the result, this manager being the sender. */
public String  _handlejobasync(httpjob _job,String _eventname) throws Exception{
// Parsing runs here first, so a bad reply throws to this caller; eventname "members" raises
// "members_result".
Common.CallSubDelayed2(ba,_mtarget,_eventname+"_result",_handlejob(_job));
return "";
}
}
