// Stand-in for the coroutine channel's failure marker: why a send or receive did not happen.
package unnamed;

public final class ep {
    public final Throwable cause;

    public ep(Throwable cause) {
        this.cause = cause;
    }
}
