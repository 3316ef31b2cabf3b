// Stand-in for Dagger's provider interface: gives a value on each get().
package unnamed;

public interface t41 {
    Object get();
}
