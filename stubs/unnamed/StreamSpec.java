// Stand-in for CameraX's stream spec: the resolution of an edge.
package unnamed;

import android.util.Size;

public final class StreamSpec {
    public final Size a;

    public StreamSpec(Size resolution) {
        this.a = resolution;
    }
}
