// Stand-in for the Flutter embedding's result type that a method call hands in.
package unnamed;

public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
