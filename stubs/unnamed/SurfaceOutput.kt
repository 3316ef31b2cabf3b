// Stand-in for CameraX's surface output: the provided Surface with its format and both surface infos.
package unnamed

class SurfaceOutput(val surface: android.view.Surface, val format: Int, val primary: SurfaceInfo, val secondary: SurfaceInfo)
