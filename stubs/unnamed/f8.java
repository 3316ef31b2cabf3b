// Stand-in for CameraX's capture node input edge: its surfaces and output formats.
package unnamed;

import java.util.List;

public final class f8 {
    public sx c;
    public sx e;
    public sx d;
    public List<Integer> h;
}
