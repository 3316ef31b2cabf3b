// Stand-in for the Flutter embedding's method channel: keeps what is sent, delivers incoming calls.
package unnamed;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class mv0 implements StatusReporter {
    public final List<Map.Entry<String, Object>> sent = new CopyOnWriteArrayList<>();
    private kv0 handler;

    public void a(String method, Object arguments, lv0 callback) {
        sent.add(new AbstractMap.SimpleImmutableEntry<>(method, arguments));
    }

    @Override
    public void setStatus(String name, Object value, lv0 callback) {
        a(name, value, callback);
    }

    public void setMethodCallHandler(kv0 handler) {
        this.handler = handler;
    }

    // A call from the Dart side; the returned reply is filled when the handler answers
    public jv0 invoke(String method, Object arguments) {
        jv0 reply = new jv0();
        handler.onMethodCall(new iv0(method, arguments), reply);
        return reply;
    }
}
