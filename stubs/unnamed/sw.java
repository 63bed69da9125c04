/*
 * a(key) reads the argument map directly.
 */
package unnamed;

import java.util.Map;

/** Flutter stand-in: a method call. */
public final class sw {
    public final String a;
    private final Map<String, Object> arguments;

    public sw(String a, Map<String, Object> arguments) {
        this.a = a;
        this.arguments = arguments;
    }

    public Object a(String key) {
        return arguments.get(key);
    }
}
