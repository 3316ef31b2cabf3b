// Stand-in for Play services' task: its exception, if it failed.
package unnamed;

public abstract class am1 {
    public abstract Exception b();
}
