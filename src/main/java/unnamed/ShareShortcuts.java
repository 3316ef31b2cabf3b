/*
 * Wraps the system ShortcutManager for share targets. dynamicIds lists the ids of the current
 * dynamic shortcuts. publish builds one long-lived shortcut per target, tags each with
 * SHARE_CATEGORY, and installs them all in a single call. Published ids carry a share_ prefix, so
 * publishing family and work makes dynamicIds return share_family and share_work.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/** Reads and publishes the app's dynamic share shortcuts. */
public final class ShareShortcuts {
    // Matches the share-target category in res/xml/shortcuts.xml
    public static final String SHARE_CATEGORY = "unnamed.share.SHARE_TARGET";

    public static List<String> dynamicIds(Context context) {
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo shortcut : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            ids.add(shortcut.getId());
        }
        return ids;
    }

    // One long-lived share shortcut per (id, name) target, replacing the current ones
    public static void publish(Context context, List<Pair<String, String>> targets) {
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        for (Pair<String, String> target : targets) {
            // ShareAppTest shows a share carrying the shortcut id share_a-b_1 being parsed back to
            // the channel a-b_1. An empty name makes setShortLabel throw, which the channel
            // reports as a share_targets error.
            shortcuts.add(new ShortcutInfo.Builder(context, "share_" + target.getFirst())
                    .setShortLabel(target.getSecond())
                    .setLongLived(true)
                    .setCategories(Collections.singleton(SHARE_CATEGORY))
                    .setIntent(new Intent(Intent.ACTION_DEFAULT, null, context, context.getClass()))
                    .build());
        }
        // setDynamicShortcuts replaces the whole set, so targets missing from the list are
        // dropped, and an empty list leaves no dynamic shortcuts.
        context.getSystemService(ShortcutManager.class).setDynamicShortcuts(shortcuts);
    }
}
