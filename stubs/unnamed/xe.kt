// Stand-in for the CameraX value that createFor builds: the eight values it is made of.
package unnamed

class xe(val source: pg, val owner: cn1, val index: Int, val primary: Map<Any?, Any?>, val secondary: Map<Any?, Any?>, val first: yi1, val second: gj1, val enabled: Boolean)
