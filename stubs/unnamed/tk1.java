// Stand-in for CameraX's step that turns an edge's provided Surface into a surface output.
package unnamed;

import android.view.Surface;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class tk1 implements AsyncFunction<Surface, SurfaceOutput> {
    private final SurfaceEdge edge;
    private final int format;
    private final SurfaceInfo primary;
    private final SurfaceInfo secondary;

    public tk1(SurfaceEdge edge, DeferrableSurface surface, int format, SurfaceInfo primary, SurfaceInfo secondary) {
        this.edge = edge;
        this.format = format;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public ListenableFuture<SurfaceOutput> apply(Surface surface) {
        // An edge closed before its surface came gives no output
        edge.b();
        return Futures.immediateFuture(new SurfaceOutput(surface, format, primary, secondary));
    }
}
