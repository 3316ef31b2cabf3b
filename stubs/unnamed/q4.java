// Stand-in for Dagger's lazy provider: a provider whose value is itself a q4.
package unnamed;

import javax.inject.Provider;

public interface q4 extends Provider<Object> {
}
