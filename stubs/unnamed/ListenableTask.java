// Stand-in for Play services' task implementation, over a Guava future.
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ListenableTask extends Task {
    private final ListenableFuture<Object> future;

    private ListenableTask(ListenableFuture<Object> future) {
        this.future = future;
    }

    public static ListenableTask call(Executor executor, Callable<Object> work) {
        return new ListenableTask(Futures.submit(work, executor));
    }

    @Override
    public Exception getException() {
        try {
            if (future.isDone()) {
                Futures.getDone(future);
            }
            return null;
        } catch (ExecutionException e) {
            return (Exception) e.getCause();
        }
    }

    // On success, the task that next makes of the result
    public ListenableTask onSuccessTask(Executor executor, TokenStep next) {
        return new ListenableTask(Futures.transformAsync(future, result -> next.then(result).future, executor));
    }

    // Once done, successful or not, the result that next makes of this task
    public ListenableTask continueWith(Executor executor, ig0 next) {
        return new ListenableTask(Futures.whenAllComplete(future).call(() -> next.then(this), executor));
    }

    public Object await() throws Exception {
        try {
            return future.get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }
}
