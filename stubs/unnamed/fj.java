/*
 * One process-wide map of engines.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Flutter stand-in: the engine cache. */
public final class fj {
    private static final fj cache = new fj();
    public final Map<String, xi> a = new HashMap<>();

    public static fj a() {
        return cache;
    }
}
