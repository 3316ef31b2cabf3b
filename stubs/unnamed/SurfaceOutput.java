// Stand-in for CameraX's surface output: the provided Surface with its format and both surface infos.
package unnamed;

import android.view.Surface;

public final class SurfaceOutput {
    public final Surface surface;
    public final int format;
    public final ia primary;
    public final ia secondary;

    public SurfaceOutput(Surface surface, int format, ia primary, ia secondary) {
        this.surface = surface;
        this.format = format;
        this.primary = primary;
        this.secondary = secondary;
    }
}
