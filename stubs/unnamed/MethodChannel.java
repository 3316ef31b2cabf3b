// Stand-in for the Flutter embedding's method channel: keeps what is sent, delivers incoming calls.
package unnamed;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MethodChannel implements StatusReporter {
    public final List<Map.Entry<String, Object>> sent = new CopyOnWriteArrayList<>();
    private MethodCallHandler handler;

    public void invokeMethod(String method, Object arguments, MethodResult callback) {
        sent.add(new AbstractMap.SimpleImmutableEntry<>(method, arguments));
    }

    @Override
    public void setStatus(String name, Object value, MethodResult callback) {
        invokeMethod(name, value, callback);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    // A call from the Dart side; the returned reply is filled when the handler answers
    public MethodReply invoke(String method, Object arguments) {
        MethodReply reply = new MethodReply();
        handler.onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }
}
