// Stand-in for CameraX's state lookup: the state kept for each key.
package unnamed;

import java.util.Map;

public final class of {
    private final Map<String, Boolean> states;

    public of(Map<String, Boolean> states) {
        this.states = states;
    }

    public Boolean d(String key) {
        return states.get(key);
    }
}
