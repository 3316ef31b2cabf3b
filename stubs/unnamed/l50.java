// Stand-in for Dagger's factory interface: a provider that builds its value.
package unnamed;

public interface l50 extends t41 {
}
