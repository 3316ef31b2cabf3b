// Stand-in for CameraX's output config: the values it is built from.
package unnamed

class OutputConfig(val surface: DeferrableSurface, val sharedSurfaces: List<DeferrableSurface>, val mirrorMode: Int, val surfaceGroupId: Int, val dynamicRange: DynamicRange)
