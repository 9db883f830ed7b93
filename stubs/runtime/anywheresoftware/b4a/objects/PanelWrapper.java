// Stand-in for the B4A runtime (not the real library): a panel that loads layout files.
package anywheresoftware.b4a.objects;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
    @Override
    public void Initialize(BA ba, String eventName) {
        setView(new BALayout(ba.context));
    }

    /**
     * Reads the text asset "<layout>.txt", one view a line: "name left top width height [text]",
     * places and sizes in percent of this panel. Each view is made by the wrapper that the
     * activity's field "_name" holds and is added to this panel.
     */
    public void LoadLayout(String layout, BA ba) throws Exception {
        BALayout.LayoutParams size = (BALayout.LayoutParams) getObject().getLayoutParams();
        BufferedReader in = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(layout + ".txt"), "UTF-8"));
        for (String line; (line = in.readLine()) != null;) {
            String[] f = line.trim().split(" +", 6);
            if (f.length < 5)
                continue;
            ViewWrapper<?> view = (ViewWrapper<?>) ba.activity.getClass().getField("_" + f[0]).get(ba.activity);
            view.Initialize(ba, f[0]);
            if (f.length == 6)
                ((LabelWrapper) view).setText(f[5]);
            getObject().addView(view.getObject(), new BALayout.LayoutParams(size.width * Integer.parseInt(f[1]) / 100, size.height * Integer.parseInt(f[2]) / 100,
                    size.width * Integer.parseInt(f[3]) / 100, size.height * Integer.parseInt(f[4]) / 100));
        }
        in.close();
    }
}
