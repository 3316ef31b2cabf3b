// Stand-in for CameraX's config holder: the state lookup and its settings.
package unnamed

// a state lookup, b settings
class qf(val a: of, val b: Any?)
