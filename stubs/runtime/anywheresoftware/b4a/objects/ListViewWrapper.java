// Stand-in for the B4A runtime (not the real library): a list of two-line items, each drawn like
// the two template labels of its TwoLinesLayout.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<CharSequence[]> items = new ArrayList<CharSequence[]>();
    private final TwoLinesLayout twoLines = new TwoLinesLayout();
    private BaseAdapter adapter;

    public static class TwoLinesLayout {
        public final LabelWrapper Label = new LabelWrapper();
        public final LabelWrapper SecondLabel = new LabelWrapper();
        private int itemHeight;

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    /**
     * The event name is ignored here, so no ItemClick event is raised, unlike B4A, whose ListView
     * raises ItemClick and ItemLongClick.
     */
    @Override
    public void Initialize(final BA ba, String eventName) {
        setView(new ListView(ba.context));
        twoLines.Label.Initialize(ba, "");
        twoLines.SecondLabel.Initialize(ba, "");
        adapter = new BaseAdapter() {
            public int getCount() {
                return items.size();
            }

            public Object getItem(int position) {
                return items.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                BALayout row = new BALayout(ba.context);
                row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, twoLines.itemHeight));
                row.addView(line(twoLines.Label.getObject(), items.get(position)[0]));
                row.addView(line(twoLines.SecondLabel.getObject(), items.get(position)[1]));
                return row;
            }
        };
        getObject().setAdapter(adapter);
    }

    private static TextView line(TextView template, CharSequence text) {
        TextView v = new TextView(template.getContext());
        BALayout.LayoutParams p = (BALayout.LayoutParams) template.getLayoutParams();
        v.setLayoutParams(new BALayout.LayoutParams(p.left, p.top, p.width, p.height));
        v.setTextColor(template.getTextColors());
        v.setTextSize(0, template.getTextSize());
        v.setGravity(template.getGravity());
        v.setText(text);
        return v;
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void AddTwoLines(CharSequence text1, CharSequence text2) {
        items.add(new CharSequence[] {text1, text2});
        adapter.notifyDataSetChanged();
    }
}
