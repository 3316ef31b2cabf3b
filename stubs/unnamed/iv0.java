// Stand-in for the Flutter embedding's method call: the method name and its arguments.
package unnamed;

public final class iv0 {
    public final String a;
    public final Object b;

    public iv0(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }
}
