// Stand-in for CameraX's output config: the values it is built from.
package unnamed;

import java.util.List;

public final class da {
    public final sx surface;
    public final List<sx> sharedSurfaces;
    public final int mirrorMode;
    public final int surfaceGroupId;
    public final r00 dynamicRange;

    public da(sx surface, List<sx> sharedSurfaces, int mirrorMode, int surfaceGroupId, r00 dynamicRange) {
        this.surface = surface;
        this.sharedSurfaces = sharedSurfaces;
        this.mirrorMode = mirrorMode;
        this.surfaceGroupId = surfaceGroupId;
        this.dynamicRange = dynamicRange;
    }
}
