// Stand-in for CameraX's state check: whether a looked-up state is enabled.
package unnamed;

public final class ri {
    public static boolean c(Boolean state) {
        return Boolean.TRUE.equals(state);
    }
}
