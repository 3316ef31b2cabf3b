// Stand-in for the element type that the batching channel carries.
package unnamed;

public class zg0 {
}
