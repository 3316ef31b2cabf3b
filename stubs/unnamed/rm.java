// Stand-in for CameraX's closer of an image reader once its surface has terminated.
package unnamed;

public final class rm implements Runnable {
    private final ja1 reader;

    public rm(ja1 reader, int kind) {
        this.reader = reader;
    }

    @Override
    public void run() {
        if (reader != null) {
            reader.close();
        }
    }
}
