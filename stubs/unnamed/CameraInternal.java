// Stand-in for CameraX's camera: a type that prepareOutputConfig's caller hands in.
package unnamed;

public class CameraInternal {
}
