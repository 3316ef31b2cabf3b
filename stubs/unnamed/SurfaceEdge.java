// Stand-in for CameraX's surface edge: its stream spec, transform flag, link state and surface.
package unnamed;

public final class SurfaceEdge {
    public final StreamSpec g;
    public final boolean c;
    public final DeferrableSurface l;
    public boolean j;
    private boolean closed;

    public SurfaceEdge(StreamSpec spec, boolean hasCameraTransform, DeferrableSurface surface) {
        this.g = spec;
        this.c = hasCameraTransform;
        this.l = surface;
    }

    public void close() {
        closed = true;
    }

    public void b() {
        u60.i("Edge is already closed.", !closed);
    }
}
