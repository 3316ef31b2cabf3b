// Stand-in for CameraX's output config: the values it is built from.
package unnamed

class da(val surface: sx, val sharedSurfaces: List<sx>, val mirrorMode: Int, val surfaceGroupId: Int, val dynamicRange: r00)
