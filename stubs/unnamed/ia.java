// Stand-in for CameraX's surface info: size, crop, camera (or null), rotation and mirroring.
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class ia {
    public final Size size;
    public final Rect cropRect;
    public final li camera;
    public final int rotationDegrees;
    public final boolean mirroring;

    public ia(Size size, Rect cropRect, li camera, int rotationDegrees, boolean mirroring) {
        this.size = size;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
