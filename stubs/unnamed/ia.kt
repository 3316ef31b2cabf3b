// Stand-in for CameraX's surface info: size, crop, camera (or null), rotation and mirroring.
package unnamed

class ia(val size: android.util.Size, val cropRect: android.graphics.Rect, val camera: li?, val rotationDegrees: Int, val mirroring: Boolean)
