/*
 * Tests the share flow through a MainActivity built by Robolectric. share builds an
 * ACTION_SEND_MULTIPLE intent with text and stream uris, and take calls takePendingShares on the
 * channel and waits for the reply through ShareStartTest.reply. The tests check which files are
 * copied, how many shares may wait, how a share intent is parsed, and publishing shortcuts.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {
    static Intent share(String text, Uri... uris) {
        return new Intent(Intent.ACTION_SEND_MULTIPLE).putExtra(Intent.EXTRA_TEXT, text)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(uris)));
    }

    static List<Map<String, Object>> take(MainActivity activity) throws Exception {
        return (List<Map<String, Object>>) ShareStartTest.reply(activity.channel.invoke("takePendingShares", null)).value;
    }

    @Test
    public void copiesOnlyOtherAppsFilesWithinTheBudget() throws Exception {
        File folder = Files.createTempDirectory("other").toFile();
        Files.writeString(new File(folder, "a.txt").toPath(), "hello");
        // The file is one byte over 100 MiB (104857600 + 1) without being written out.
        new RandomAccessFile(new File(folder, "huge.bin"), "rw").setLength(104857601);
        OtherAppFiles.register(folder);
        // The text is 4097 characters, one more than 4096.
        String longText = "x".repeat(4097);
        Intent intent = share(longText, OtherAppFiles.uri("a.txt"), OtherAppFiles.uri("huge.bin"),
                Uri.fromFile(new File(folder, "a.txt")), Uri.parse("content://unnamed.share.files/a.txt"));
        Map<String, Object> copied = take(Robolectric.buildActivity(MainActivity.class, intent).setup().get()).get(0);

        List<String> paths = (List<String>) copied.get("paths");
        // Of the four uris, only a.txt from the other app is copied. The huge file, the file uri
        // and the uri under the app's own authority are skipped, 3 in all. The long text comes
        // back as null, and its copy becomes the second path.
        assertEquals(Arrays.asList(3, null, 2), Arrays.asList(copied.get("skipped"), copied.get("text"), paths.size()));
        assertEquals("shared-text.txt", new File(paths.get(1)).getName());
        assertEquals(longText, Files.readString(new File(paths.get(1)).toPath()));
    }

    @Test
    public void queuesAtMostThreeSharesAndIgnoresReplays() throws Exception {
        var controller = Robolectric.buildActivity(MainActivity.class, share("1")).setup();
        for (String text : new String[] {"2", "3", "4"}) controller.newIntent(share(text));
        // The fifth intent carries FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY, so it is a replay and is
        // ignored.
        controller.newIntent(share("5").addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY));
        // Four shares arrive but only the last three wait, so share 1 is dropped when share 4
        // comes.
        assertEquals("[2, 3, 4]", Arrays.toString(take(controller.get()).stream().map(s -> s.get("text")).toArray()));
        // sharesAvailable is sent once for each of the four accepted shares, not for the replay.
        assertEquals(4, controller.get().channel.sent.stream().filter(m -> m.getKey().equals("sharesAvailable")).count());
    }

    @Test
    public void parsesTenUrisAndTheShortcutTarget() {
        Uri[] uris = new Uri[12];
        Arrays.setAll(uris, i -> Uri.parse("content://other/" + i));
        ShareData data = ShareHandler.parseShareIntent(share(null, uris).putExtra(Intent.EXTRA_SHORTCUT_ID, "share_a-b_1"));
        // Of twelve uris, ten are kept and two are counted as skipped. The share_ prefix is
        // stripped from the shortcut id.
        assertEquals(Arrays.asList(10, 2, "a-b_1"), Arrays.asList(data.getUris().size(), data.getSkipped(), data.getChannel()));
        // A shortcut id without the share_ prefix gives no channel.
        assertNull(ShareHandler.parseShareIntent(share("t").putExtra(Intent.EXTRA_SHORTCUT_ID, "family")).getChannel());
        // Blank text with no uris parses to null.
        assertNull(ShareHandler.parseShareIntent(share(" ")));
    }

    @Test
    public void publishesShareShortcutsOrRepliesAnError() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.channel.invoke("setShareTargets", List.of(Map.of("id", "a", "name", "A")));
        ShortcutInfo shortcut = activity.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertTrue(shortcut.isLongLived() && shortcut.getCategories().contains(ShareShortcuts.SHARE_CATEGORY));
        MethodReply failed = activity.channel.invoke("setShareTargets", List.of(Map.of("id", "a", "name", "")));
        // An empty name makes the call reply with an error whose first element is the code
        // share_targets.
        assertEquals("share_targets", ((List<?>) failed.value).get(0));
    }
}
