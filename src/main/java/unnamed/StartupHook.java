package unnamed;

/** Marks a class that the app creates once at start. */
public interface StartupHook {
}
