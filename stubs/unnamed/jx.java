// Stand-in for the Firebase value that the provider role builds: the five values it is made of.
package unnamed;

import java.util.concurrent.Executor;

public final class jx {
    public final Executor executor;
    public final xu0 first;
    public final q4 lazy;
    public final ia1 second;
    public final ia1 third;

    public jx(Executor executor, xu0 first, q4 lazy, ia1 second, ia1 third) {
        this.executor = executor;
        this.first = first;
        this.lazy = lazy;
        this.second = second;
        this.third = third;
    }
}
