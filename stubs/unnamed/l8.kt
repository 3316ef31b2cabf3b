// Stand-in for CameraX's pair of output configs, one for each camera.
package unnamed

class l8(val a: OutConfig, val b: OutConfig)
