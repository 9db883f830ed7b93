// Stand-in for the B4A runtime (not the real library): a wrapped Android view. Initialize makes
// the view and ties its events to "<eventName>_<event>" subs.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public abstract void Initialize(BA ba, String eventName);

    protected void setView(T view) {
        view.setId(++lastId);
        view.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
        setObject(view);
    }

    private BALayout.LayoutParams params() {
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    public void setLeft(int left) {
        params().left = left;
    }

    public void setTop(int top) {
        params().top = top;
    }

    public void setWidth(int width) {
        params().width = width;
    }

    public void setHeight(int height) {
        params().height = height;
    }

    public void RequestFocus() {
        getObject().requestFocus();
    }
}
