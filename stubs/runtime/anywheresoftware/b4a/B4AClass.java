// Stand-in for the B4A runtime (not the real library): a class module; its BA raises its subs.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
