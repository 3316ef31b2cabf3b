// Stand-in for the batching job's flush target: it gets what is left when collecting fails.
package unnamed;

import java.util.List;

public interface FlushTarget {
    void flush(List<Object> remaining);
}
