// Stand-in for the Flutter embedding's method call: the method name and its arguments.
package unnamed

class MethodCall(val method: String, val arguments: Any?)
