/*
 * Process-wide values the member screens share: a test-user flag, a command list and the sacco
 * number, reset by _process_globals.
 */
package partner.eCatrun;

/** Code module: what the signed-in member's screens share. */
public class globals {
public static boolean _boltestuser = false;
public static anywheresoftware.b4a.objects.collections.List _cmndatalist = null;
public static String _strsacconumber = "";
public static String  _process_globals() throws Exception{
_boltestuser = false;
_cmndatalist = new anywheresoftware.b4a.objects.collections.List();
_strsacconumber = "";
return "";
}
}
