/*
 * Runs the import of shared items in two stages. Stage 0 copies each ShareData into the cache
 * through the owner and keeps the non-null result maps. It then posts a stage 1 task to the
 * owner's Handler. Stage 1 clears the "importing" status and passes the list to the callback.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public final class ShareImportTask implements Runnable {
    // 0: copy the shared items in the background, 1: report the copied items back
    public final int stage;
    public final ShareHandler owner;
    public final ImportCallback callback;
    public final ArrayList items;

    /**
     * Only the argument order tells the two constructors apart, and this order selects stage 1.
     */
    public ShareImportTask(ShareHandler owner, ImportCallback cb, ArrayList items) {
        this.stage = 1;
        this.owner = owner;
        this.callback = cb;
        this.items = items;
    }

    public ShareImportTask(ArrayList items, ShareHandler owner, ImportCallback cb) {
        this.stage = 0;
        this.items = items;
        this.owner = owner;
        this.callback = cb;
    }

    @Override
    public final void run() {
        int s = this.stage;
        ArrayList items = this.items;
        ImportCallback cb = this.callback;
        ShareHandler owner = this.owner;
        if (s != 0) {
            ((StatusReporter) owner.holder).setStatus("importing", Boolean.FALSE, null);
            cb.onComplete(items);
            return;
        }

        ArrayList out = new ArrayList<>();
        int size = items.size();
        int i = 0;
        while (i < size) {
            ShareData item = (ShareData) items.get(i);
            i++;
            Map result;
            try {
                item.getClass();
                result = owner.copyShareToCache(item);
            } catch (Exception e) {
                Log.w("LumShareIn", "share copy failed: " + e.getClass().getSimpleName());
                result = null;
            }
            if (result != null) {
                out.add(result);
            }
        }
        ((Handler) owner.extra).post(new ShareImportTask(owner, cb, out));
    }
}
