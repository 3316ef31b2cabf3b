// Stand-in for CameraX's callback that hands a surface output to the node's processor (ShareHandler.holder).
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class bs implements FutureCallback<SurfaceOutput> {
    private final ShareHandler owner;
    private final vk1 edge;

    public bs(ShareHandler owner, vk1 edge, int kind, boolean flag) {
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
