// Stand-in for CameraX's capture node and Firebase's registration RPC (a token made from the request).
package unnamed;

import android.os.Bundle;

import java.io.IOException;

public final class d4 {
    public CaptureInput q;
    public SafeCloseImageReader n;
    public SafeCloseImageReader o;
    public FirebaseApp m;

    public ListenableTask r(String sender, Bundle extras, boolean installationIdEnabled) {
        return ListenableTask.call(new DirectExecutor(), () -> {
            Bundle reply = new Bundle();
            if (sender == null) {
                reply.putString("error", "MISSING_SENDER");
            } else {
                String id = installationIdEnabled ? extras.getString("installation_id") : null;
                // Built locally from sender and id; real FCM tokens are issued by Google's
                // servers.
                reply.putString("token", sender + ":" + (id != null ? id : "plain"));
            }
            return reply;
        });
    }

    public String tokenFrom(Bundle reply) throws IOException {
        String error = reply.getString("error");
        if (error != null) {
            throw new IOException(error);
        }
        return reply.getString("token");
    }
}
