// Stand-in for CameraX's safe-close image reader: it closes the reader once.
package unnamed;

import android.media.ImageReader;

public final class SafeCloseImageReader {
    public final ImageReader reader;
    public boolean closed;

    public SafeCloseImageReader(ImageReader reader) {
        this.reader = reader;
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            reader.close();
        }
    }
}
