// Stand-in for a CameraX type that the capture node's release checks for.
package unnamed;

public class t31 {
}
