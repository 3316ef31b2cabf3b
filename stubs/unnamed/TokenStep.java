// Stand-in for Firebase's token steps: 0 sends the installation id in the RPC, 1 reads the reply's token.
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Executor;

public final class TokenStep {
    private final ShareHandler handler;
    private final Executor executor;
    private final int kind;

    public TokenStep(ShareHandler handler, Executor executor, int kind) {
        this.handler = handler;
        this.executor = executor;
        this.kind = kind;
    }

    public ListenableTask then(Object value) {
        d4 rpc = (d4) handler.queue;
        if (kind == 0) {
            Bundle extras = new Bundle();
            extras.putString("installation_id", (String) value);
            return rpc.r(Metadata.getDefaultSenderId(rpc.m), extras, true);
        }
        return ListenableTask.call(executor, () -> rpc.tokenFrom((Bundle) value));
    }
}
