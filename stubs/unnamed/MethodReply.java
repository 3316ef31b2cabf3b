// Stand-in for the Flutter embedding's reply to one method call; it keeps what was replied.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class MethodReply implements MethodResult, ImportCallback {
    // "success", "error" or "notImplemented"; null until replied
    public volatile String outcome;
    // the success value, or the error's [code, message, details]
    public volatile Object value;

    @Override
    public void notImplemented() {
        outcome = "notImplemented";
    }

    @Override
    public void error(String code, String message, Object details) {
        value = Arrays.asList(code, message, details);
        outcome = "error";
    }

    @Override
    public void success(Object result) {
        value = result;
        outcome = "success";
    }

    @Override
    public void onComplete(ArrayList items) {
        success(items);
    }
}
