// Stand-in for CameraX's callback that hands a surface output to the node's processor (ShareHandler.holder).
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class OutputCallback implements FutureCallback<SurfaceOutput> {
    private final ShareHandler owner;
    private final SurfaceEdge edge;

    public OutputCallback(ShareHandler owner, SurfaceEdge edge, int kind, boolean flag) {
        this.owner = owner;
        this.edge = edge;
    }

    @Override
    public void onSuccess(SurfaceOutput output) {
        ((SurfaceProcessor) owner.holder).onOutputSurface(output);
    }

    @Override
    public void onFailure(Throwable t) {
        u60.l("DualSurfaceProcessorNode", "Failed to provide a surface output for " + edge + ": " + t);
    }
}
