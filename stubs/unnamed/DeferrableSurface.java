// Stand-in for CameraX's deferrable surface: its Surface once provided, and its termination.
package unnamed;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class DeferrableSurface {
    // completes when the surface is closed
    public final SettableFuture<Void> e = SettableFuture.create();
    private final ListenableFuture<Surface> surface;

    public DeferrableSurface(ListenableFuture<Surface> surface) {
        this.surface = surface;
    }

    public void a() {
        e.set(null);
    }

    public ListenableFuture<Surface> c() {
        return surface;
    }
}
