/*
 * Builds one ShareHandler when the activity is created and fills its five slots with this
 * activity, the MethodChannel, a main-thread Handler, a single-thread executor and an empty
 * ShareData list. It then registers the handler for channel calls and passes it the launch intent.
 * Intents that arrive later through onNewIntent go to the same handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/** The app's activity: joins ShareHandler to the channel and hands it each share intent. */
public class MainActivity extends Activity {
    public final MethodChannel channel = new MethodChannel();
    private final ShareHandler handler = new ShareHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new object is not kept; only its construction matters here.
        new LibraryInit();
        handler.context = this;
        handler.holder = channel;
        handler.extra = new Handler(Looper.getMainLooper());
        handler.queue = Executors.newSingleThreadExecutor();
        handler.list = new ArrayList<ShareData>();
        channel.setMethodCallHandler(handler);
        handler.handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handler.handleIntent(intent);
    }
}
