// Stand-in for the Flutter embedding's method-call handler interface.
package unnamed;

public interface kv0 {
    void onMethodCall(iv0 call, lv0 result);
}
