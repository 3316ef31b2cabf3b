// Stand-in for a CameraX type that createFor's caller hands in.
package unnamed;

public class cn1 {
}
