// Stand-in for Firebase installations: one installation id, made once and kept in the app's prefs.
package unnamed;

import android.content.SharedPreferences;

import java.util.UUID;

public final class e80 {
    private final v70 app;

    public e80(v70 app) {
        this.app = app;
    }

    public x12 d() {
        return x12.call(new y31(), () -> {
            SharedPreferences prefs = app.a.getSharedPreferences("installations", 0);
            synchronized (e80.class) {
                String id = prefs.getString("id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString("id", id).apply();
                }
                return id;
            }
        });
    }
}
