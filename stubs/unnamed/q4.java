// Stand-in for Dagger's lazy provider: a provider whose value is itself a q4.
package unnamed;

public interface q4 extends t41 {
}
