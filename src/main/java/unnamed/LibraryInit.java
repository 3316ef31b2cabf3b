/*
 * Loads native code through NativeLoader when the class is first initialized.
 */
package unnamed;

public final class LibraryInit implements StartupHook {
    static {
        NativeLoader.load();
    }
}
