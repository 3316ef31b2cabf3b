// Stand-in for CameraX's surface processor: it receives each surface output.
package unnamed;

public interface SurfaceProcessor {
    void onOutputSurface(SurfaceOutput output);
}
