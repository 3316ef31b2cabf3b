// Stand-in for CameraX's output config: format, crop, rotation and mirroring.
package unnamed

// c format, d crop rect, f rotation degrees, g mirroring
class OutConfig(val c: Int, val d: android.graphics.Rect, val f: Int, val g: Boolean)
