package partner.eCatrun;

/**
 * The main module: process globals that the screens share, the database connector's types, and
 * the start of every module's process globals.
 */
public class main {
    private static boolean processGlobalsRun = false;
public static String _struserid = "";
public static Object _msgresp = null;
public static anywheresoftware.b4a.objects.XUI _xui = null;
public static String _rdclink = "";
public static class _dbcommand{
public String Name;
public Object[] Parameters;
public void Initialize() {
Name = "";
Parameters = new Object[0];
}
}
public static class _dbresult{
public anywheresoftware.b4a.objects.collections.Map Columns;
public anywheresoftware.b4a.objects.collections.List Rows;
public void Initialize() {
Columns = new anywheresoftware.b4a.objects.collections.Map();
Columns.Initialize();
Rows = new anywheresoftware.b4a.objects.collections.List();
Rows.Initialize();
}
}

    /** Runs each module's process globals once per process. */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                globals._process_globals();
                memberprofile._process_globals();
                scaleviews._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
public static String  _process_globals() throws Exception{
_struserid = "";
_msgresp = new Object();
_xui = new anywheresoftware.b4a.objects.XUI();
// The remote database connector on this machine.
_rdclink = "http://127.0.0.1:17178/rdc";
return "";
}
}
