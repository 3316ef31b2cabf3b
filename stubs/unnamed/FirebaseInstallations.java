// Stand-in for Firebase installations: one installation id, made once and kept in the app's prefs.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class FirebaseInstallations {
    private final FirebaseApp app;

    public FirebaseInstallations(FirebaseApp app) {
        this.app = app;
    }

    public ListenableTask getId() {
        return ListenableTask.call(new DirectExecutor(), () -> {
            SharedPreferences prefs = app.applicationContext.getSharedPreferences("installations", Context.MODE_PRIVATE);
            synchronized (FirebaseInstallations.class) {
                String id = prefs.getString("id", null);
                if (id == null) {
                    // A local random UUID; real Firebase installation ids are also registered with
                    // Firebase's servers.
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString("id", id).apply();
                }
                return id;
            }
        });
    }
}
