// Stand-in for the Flutter embedding's method-call handler interface.
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
