// Stand-in for CameraX's stream target: its state key, index and config.
package unnamed;

public final class th {
    public final String a;
    public final int i;
    public final Object o;

    public th(String key, int index, Object config) {
        this.a = key;
        this.i = index;
        this.o = config;
    }
}
