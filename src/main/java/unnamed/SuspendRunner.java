/*
 * Runs ShareHandler.collectBatches as a suspend call by hand, as a two-state machine kept in a
 * continuation's label. The first call starts collectBatches and passes COROUTINE_SUSPENDED up if
 * it suspends. A later re-entry with the same continuation only rethrows a failure or finishes
 * with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Runs ShareHandler.collectBatches as a coroutine; ResumeContinuation re-enters run() to resume it. */
public final class SuspendRunner {
    public final ShareHandler handler;

    public SuspendRunner(ShareHandler handler) {
        this.handler = handler;
    }

    public final Object run(Object arg, Continuation completion) {
        ResumeContinuation continuation;
        // When the top bit of label is set, this is a re-entry with our own continuation. Any
        // other completion belongs to the caller, so a fresh continuation wraps it.
        if (completion instanceof ResumeContinuation && (((ResumeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ResumeContinuation) completion;
            // Clearing the top bit brings label back to 0 or 1 for the switch.
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ResumeContinuation(this, completion);
        }
        Object result = continuation.result;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set to 1 before the call, so a resume after suspension lands in case 1
                // instead of starting collectBatches again.
                continuation.label = 1;
                if (ShareHandler.collectBatches(handler, continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
