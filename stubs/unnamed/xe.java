// Stand-in for the CameraX value that createFor builds: the eight values it is made of.
package unnamed;

import java.util.Map;

public final class xe {
    public final pg source;
    public final cn1 owner;
    public final int index;
    public final Map<Object, Object> primary;
    public final Map<Object, Object> secondary;
    public final yi1 first;
    public final gj1 second;
    public final boolean enabled;

    public xe(pg source, cn1 owner, int index, Map<Object, Object> primary, Map<Object, Object> secondary, yi1 first, gj1 second, boolean enabled) {
        this.source = source;
        this.owner = owner;
        this.index = index;
        this.primary = primary;
        this.secondary = secondary;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
    }
}
