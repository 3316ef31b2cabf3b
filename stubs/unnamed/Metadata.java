// Stand-in for Firebase messaging's metadata: the installed Play services version and the sender id.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Metadata {
    private final Context context;

    public Metadata(Context context) {
        this.context = context;
    }

    public int getGmsVersion() {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getDefaultSenderId(FirebaseApp app) {
        return app.senderId;
    }
}
