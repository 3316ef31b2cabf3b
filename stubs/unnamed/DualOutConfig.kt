// Stand-in for CameraX's pair of output configs, one for each camera.
package unnamed

class DualOutConfig(val a: OutConfig, val b: OutConfig)
