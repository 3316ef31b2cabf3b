// Stand-in for CameraX's stream target: its state key, index and config.
package unnamed

// a state key, i index, o config
class th(val a: String, val i: Int, val o: Any?)
