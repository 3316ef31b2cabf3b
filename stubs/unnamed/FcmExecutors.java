// Stand-in for Firebase messaging's executors: the one that token work runs on.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FcmExecutors {
    private static final Executor TOKEN_EXECUTOR = Executors.newSingleThreadExecutor();

    public static Executor tokenExecutor() {
        return TOKEN_EXECUTOR;
    }
}
