// Stand-in for the B4A runtime (not the real library): a button; a tap raises "<eventName>_click".
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends LabelWrapper {
    @Override
    public void Initialize(final BA ba, final String eventName) {
        setView(new Button(ba.context));
        getObject().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEventFromUI(v, eventName + "_click");
            }
        });
    }
}
