// Stand-in for loading the Flutter engine's native library: it counts the loads.
package unnamed;

public final class NativeLoader {
    public static int loads;

    public static void load() {
        loads++;
    }
}
