/*
 * Finds the handler by channel name and returns its filled reply.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Flutter stand-in: the messenger. */
public final class bv {
    final Map<String, uw> handlers = new HashMap<>();

    /** A Dart-side call; null when no handler is bound. */
    public rk send(String channel, String method, Map<String, Object> arguments) {
        uw handler = handlers.get(channel);
        if (handler == null) {
            return null;
        }
        rk reply = new rk();
        handler.onMethodCall(new sw(method, arguments), reply);
        return reply;
    }
}
