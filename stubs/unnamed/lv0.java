// Stand-in for the Flutter embedding's result type that a method call hands in.
package unnamed;

public interface lv0 {
}
