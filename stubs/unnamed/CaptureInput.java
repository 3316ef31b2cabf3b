// Stand-in for CameraX's capture node input edge: its surfaces and output formats.
package unnamed;

import java.util.List;

public final class CaptureInput {
    public DeferrableSurface c;
    public DeferrableSurface e;
    public DeferrableSurface d;
    public List<Integer> h;
}
