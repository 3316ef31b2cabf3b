// Stand-in for CameraX's surface info: size, crop, camera (or null), rotation and mirroring.
package unnamed

class SurfaceInfo(val size: android.util.Size, val cropRect: android.graphics.Rect, val camera: CameraInternal?, val rotationDegrees: Int, val mirroring: Boolean)
