// Stand-in for CameraX's stream spec: the resolution of an edge.
package unnamed

// a resolution
class StreamSpec(val a: android.util.Size)
