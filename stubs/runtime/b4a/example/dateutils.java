// Stand-in for the B4A DateUtils library module (not the real library): the app holds it as a
// type only and calls none of its members.
package b4a.example;

public class dateutils {
}
