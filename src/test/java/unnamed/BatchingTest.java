/*
 * Drives ShareHandler's batching through SuspendRunner. The handler's slots come from
 * CameraPiecesTest.roles: a flush target that appends to flushed, the BatchCollector under test,
 * and a BatchChannel with an empty deque. The completion continuation records whatever the
 * finished coroutine resumes with, so tests can inspect a failure.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.CameraPiecesTest.roles;

import kotlin.collections.ArrayDeque;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BatchingTest {
    final List<List<Object>> batches = new ArrayList<>();
    final List<Object> flushed = new ArrayList<>();
    Object completed;

    final Continuation<Object> completion = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            completed = result;
        }
    };

    ShareHandler start(BatchCollector collector) {
        return roles((FlushTarget) flushed::addAll, collector, null, new BatchChannel(), new ArrayDeque<Object>());
    }

    @Test
    public void handsBufferedElementsOnInOneBatch() {
        ShareHandler handler = start(batch -> { batches.add(new ArrayList<>(batch)); batch.clear(); });
        zg0 a = new zg0(), b = new zg0(), c = new zg0(), d = new zg0();
        handler.offer(a);
        handler.offer(b);
        // With a and b already buffered, the run hands them on as one batch and then suspends,
        // waiting for the channel.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new SuspendRunner(handler).run(null, completion));
        handler.offer(c);
        handler.offer(d);
        // Each offer after the suspension arrives alone, so c and d come as single batches after
        // the first pair.
        assertEquals(List.of(List.of(a, b), List.of(c), List.of(d)), batches);
        ((BatchChannel) handler.queue).close(null, false);
        // Once the channel is closed, offer returns false.
        assertFalse(handler.offer(new zg0()));
    }

    @Test
    public void flushesWhatIsLeftWhenTheCollectorFails() {
        IllegalStateException failure = new IllegalStateException("collector down");
        ShareHandler handler = start(batch -> { throw failure; });
        zg0 a = new zg0();
        new SuspendRunner(handler).run(null, completion);
        handler.offer(a);
        // The element taken when the collector threw goes to the flush target instead of being
        // lost. Offers are refused from then on, and the completion receives a Result.Failure that
        // holds the same exception object.
        assertEquals(List.of(a), flushed);
        assertFalse(handler.offer(new zg0()));
        assertSame(failure, ((kotlin.Result.Failure) completed).exception);
    }
}
