// Stand-in for CameraX's executors: the direct one.
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class xs0 {
    public static Executor B() {
        return MoreExecutors.directExecutor();
    }
}
