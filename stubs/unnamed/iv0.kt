// Stand-in for the Flutter embedding's method call: the method name and its arguments.
package unnamed

// a method name, b arguments
class iv0(val a: String, val b: Any?)
