// Stand-in for the Firebase app: its context and sender id, and whether it was deleted.
package unnamed;

import android.content.Context;

public final class FirebaseApp {
    public final Context applicationContext;
    public final String senderId;
    private boolean deleted;

    public FirebaseApp(Context context, String senderId) {
        this.applicationContext = context;
        this.senderId = senderId;
    }

    public void delete() {
        deleted = true;
    }

    public void checkNotDeleted() {
        u60.i("FirebaseApp was deleted", !deleted);
    }
}
