// Stand-in for the B4A runtime (not the real library): a text field.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends LabelWrapper {
    @Override
    public void Initialize(BA ba, String eventName) {
        setView(new EditText(ba.context));
    }

    public void SelectAll() {
        ((EditText) getObject()).selectAll();
    }
}
