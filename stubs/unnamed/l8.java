// Stand-in for CameraX's pair of output configs, one for each camera.
package unnamed;

public final class l8 {
    public final OutConfig a;
    public final OutConfig b;

    public l8(OutConfig primary, OutConfig secondary) {
        this.a = primary;
        this.b = secondary;
    }
}
