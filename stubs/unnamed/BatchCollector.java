// Stand-in for the batching job's collector: it takes the elements it handles out of the batch.
package unnamed;

import java.util.List;

public interface BatchCollector {
    void collect(List<Object> batch);
}
