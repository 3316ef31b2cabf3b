// Stand-in for CameraX's audio settings: the five values it is built from.
package unnamed

class x7(val audioSource: Int, val captureSampleRate: Int, val encodeSampleRate: Int, val channelCount: Int, val audioFormat: Int)
