/*
 * Continuation for owner.run: on resumption it stores the result, flags label and calls run again
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendRunner owner;

    public ResumeContinuation(SuspendRunner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
