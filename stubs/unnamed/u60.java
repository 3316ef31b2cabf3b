// Stand-in for CameraX's thread, logging and precondition checks.
package unnamed;

import android.os.Looper;
import android.util.Log;

public final class u60 {
    public static void g() {
        i("Not in application's main thread", Looper.getMainLooper().isCurrentThread());
    }

    public static void l(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
