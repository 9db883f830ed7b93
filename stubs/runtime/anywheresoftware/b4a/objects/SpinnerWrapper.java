// Stand-in for the B4A runtime (not the real library): a drop-down list of strings; picking an
// item raises "<eventName>_itemclick(position, value)".
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private ArrayAdapter<String> items;

    @Override
    public void Initialize(final BA ba, final String eventName) {
        setView(new Spinner(ba.context));
        items = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item);
        getObject().setAdapter(items);
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEventFromUI(getObject(), eventName + "_itemclick", position, items.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Clear() {
        items.clear();
    }

    public void Add(String item) {
        items.add(item);
    }

    public String GetItem(int index) {
        return items.getItem(index);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index);
    }
}
