package partner.eCatrun;

import anywheresoftware.b4a.BA;

/** Code module: scales views from the 320 dip wide design to the screen. */
public class scaleviews {
public static int _space = 0;
public static String  _process_globals() throws Exception{
_space = 0;
return "";
}
public static float  _getscalex(BA _ba) throws Exception{
return (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,_ba)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent(320));
}
}
