/*
 * Runs the whole path once with real files. It writes each named file into a temp folder, serves
 * them through OtherAppFiles, and resolves the share to the app's own activity so it arrives as an
 * explicit external launch. It then calls takePendingShares twice, setShareTargets,
 * clearShareTargets and an unhandled method in turn, checking the copy sizes, the shortcut ids and
 * every message sent to the Dart side.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

/**
 * Starts the app as the host would: another app shares files (-Dshare.files) and text (-Dshare.text)
 * to MainActivity, then the Dart side calls the channel. Prints what happens, and checks it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareStartTest {
    @Test
    public void start() throws Exception {
        // Log output goes to standard out, so the app's logging prints with the test.
        ShadowLog.stream = System.out;
        File folder = Files.createTempDirectory("other-app").toFile();
        ArrayList<Uri> uris = new ArrayList<>();
        // Names are separated by commas; notes.txt and photo.png are the defaults. Each file holds
        // a short line naming it.
        for (String name : System.getProperty("share.files", "notes.txt,photo.png").split(",")) {
            Files.writeString(new File(folder, name).toPath(), "contents of " + name + "\n");
            uris.add(OtherAppFiles.uri(name));
        }
        OtherAppFiles.register(folder);
        String text = System.getProperty("share.text", "hello");
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).putExtra(Intent.EXTRA_TEXT, text);
        // The package manager finds the activity that accepts this intent, and the share is sent
        // to that component explicitly.
        share.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0).getComponentInfo().getComponentName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        // Exactly one load is expected once the activity is set up.
        assertEquals(1, NativeLoader.loads);

        Map<?, ?> copied = (Map<?, ?>) ((List<?>) reply(activity.channel.invoke("takePendingShares", null)).value).get(0);
        assertEquals(text, copied.get("text"));
        for (Object path : (List<?>) copied.get("paths")) {
            File copy = new File((String) path);
            System.out.println("copied " + copy.getName() + ": " + copy.length() + " bytes");
            // Each copy keeps its source name and has the same byte length as the source.
            assertEquals(new File(folder, copy.getName()).length(), copy.length());
        }
        // The first call drained the pending shares, so the second returns an empty list.
        assertTrue(((List<?>) reply(activity.channel.invoke("takePendingShares", null)).value).isEmpty());
        reply(activity.channel.invoke("setShareTargets", List.of(Map.of("id", "family", "name", "Family"), Map.of("id", "work", "name", "Work"), Map.of("id", 7))));
        System.out.println("shortcuts: " + ShareShortcuts.dynamicIds(activity));
        // The entry with only an id of 7 publishes nothing, which leaves two shortcuts.
        assertEquals(List.of("share_family", "share_work"), ShareShortcuts.dynamicIds(activity));
        reply(activity.channel.invoke("clearShareTargets", null));
        System.out.println("shortcuts: " + ShareShortcuts.dynamicIds(activity));
        assertTrue(ShareShortcuts.dynamicIds(activity).isEmpty());
        // A method the handler does not know gets the notImplemented outcome.
        assertEquals("notImplemented", reply(activity.channel.invoke("openCamera", null)).outcome);
        System.out.println("sent to the Dart side: " + activity.channel.sent);
        // The full message order is a single sharesAvailable, then importing true and importing
        // false around the copy.
        assertEquals("[sharesAvailable=null, importing=true, importing=false]", activity.channel.sent.toString());
    }

    // Waits for the reply, running the main looper as the app's main thread would
    static MethodReply reply(MethodReply reply) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about five seconds, and returns the reply with its
        // outcome still null. idle runs the tasks posted to the main looper, where replies are
        // delivered.
        for (int i = 0; reply.outcome == null && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("reply: " + reply.outcome + " " + reply.value);
        return reply;
    }
}
