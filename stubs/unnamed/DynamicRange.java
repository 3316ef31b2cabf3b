// Stand-in for CameraX's dynamic range: a type that an output config carries.
package unnamed;

public class DynamicRange {
}
