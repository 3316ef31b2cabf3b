// Stand-in for CameraX's audio settings: the five values it is built from.
package unnamed

class AudioSettings(val audioSource: Int, val captureSampleRate: Int, val encodeSampleRate: Int, val channelCount: Int, val audioFormat: Int)
