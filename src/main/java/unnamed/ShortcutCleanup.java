package unnamed;

import android.content.Context;
import android.content.pm.ShortcutManager;

import java.util.List;

/** Removes the app's share shortcuts. */
public final class ShortcutCleanup {
    public static void removeAll(Context context) {
        context.getSystemService(ShortcutManager.class).removeAllDynamicShortcuts();
    }

    // Removes the cached (long-lived) copies of these shortcuts too
    public static void removeLongLived(Context context, List<String> ids) {
        context.getSystemService(ShortcutManager.class).removeLongLivedShortcuts(ids);
    }
}
