// Stand-in for CameraX's closer of an image reader once its surface has terminated.
package unnamed;

public final class ReaderCloser implements Runnable {
    private final SafeCloseImageReader reader;

    public ReaderCloser(SafeCloseImageReader reader, int kind) {
        this.reader = reader;
    }

    @Override
    public void run() {
        if (reader != null) {
            reader.close();
        }
    }
}
