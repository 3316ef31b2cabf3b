// Stand-in for CameraX's precondition failures and Firebase's step that reads an RPC reply's token.
package unnamed;

import android.os.Bundle;

public final class ig0 {
    private final d4 rpc;

    public ig0(int kind, d4 rpc) {
        this.rpc = rpc;
    }

    public static void h(String message) {
        throw new IllegalStateException(message);
    }

    public static void q(String message) {
        throw new IllegalArgumentException(message);
    }

    public Object then(ListenableTask reply) throws Exception {
        return rpc.tokenFrom((Bundle) reply.await());
    }
}
