package unnamed;

/** Tells the Dart side a status change, such as "importing". */
public interface StatusReporter {
    void setStatus(String name, Object value, MethodResult callback);
}
