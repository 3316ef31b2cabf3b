package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Starts the app under Robolectric as the host would: another app shares files (-Dshare.files) and
 * text (-Dshare.text) to MainActivity, then the Dart side calls the channel. Prints what happens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareStart {
    @Test
    public void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        File folder = Files.createTempDirectory("other-app").toFile();
        ArrayList<Uri> uris = new ArrayList<>();
        for (String name : System.getProperty("share.files", "notes.txt,photo.png").split(",")) {
            Files.write(new File(folder, name).toPath(), ("contents of " + name + "\n").getBytes(StandardCharsets.UTF_8));
            uris.add(OtherAppFiles.uri(name));
        }
        OtherAppFiles.register(folder);

        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .putExtra(Intent.EXTRA_TEXT, System.getProperty("share.text", "hello"));
        share.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0).getComponentInfo().getComponentName());
        System.out.println("share resolved to " + share.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        System.out.println("native library loads: " + NativeLoader.loads);

        jv0 reply = reply(activity.channel.invoke("takePendingShares", null));
        for (Object share1 : (List<?>) reply.value) {
            for (Object path : (List<?>) ((Map<?, ?>) share1).get("paths")) {
                File copy = new File((String) path);
                System.out.println("copied " + copy.getName() + ": " + copy.length() + " bytes");
            }
        }
        reply(activity.channel.invoke("setShareTargets", Arrays.asList(
                Map.of("id", "family", "name", "Family"), Map.of("id", "work", "name", "Work"), Map.of("id", 7))));
        System.out.println("shortcuts: " + py1.y(activity));
        reply(activity.channel.invoke("clearShareTargets", null));
        System.out.println("shortcuts: " + py1.y(activity));
        reply(activity.channel.invoke("openCamera", null));
        System.out.println("sent to the Dart side: " + activity.channel.sent);
    }

    // Waits for the reply, running the main looper as the app's main thread would
    static jv0 reply(jv0 reply) throws InterruptedException {
        for (int i = 0; reply.outcome == null && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("reply: " + reply.outcome + " " + reply.value);
        return reply;
    }
}
