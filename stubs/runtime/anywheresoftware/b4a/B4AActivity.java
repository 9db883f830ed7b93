// Stand-in for the B4A runtime (not the real library): an activity module's screen.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
