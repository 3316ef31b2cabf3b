// Stand-in for Play services' task: its exception, if it failed.
package unnamed;

public abstract class Task {
    public abstract Exception getException();
}
