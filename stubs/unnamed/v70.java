// Stand-in for the Firebase app: its context and sender id, and whether it was deleted.
package unnamed;

import android.content.Context;

public final class v70 {
    public final Context a;
    public final String senderId;
    private boolean deleted;

    public v70(Context context, String senderId) {
        this.a = context;
        this.senderId = senderId;
    }

    public void delete() {
        deleted = true;
    }

    public void a() {
        u60.i("FirebaseApp was deleted", !deleted);
    }
}
