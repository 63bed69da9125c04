/*
 * Registration failures are only logged, never thrown.
 */
package unnamed;

import android.util.Log;

/** Flutter stand-in: registers the generated plugins. */
public final class ce0 {
    public static void x(xi engine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", xi.class).invoke(null, engine);
        } catch (Exception e) {
            Log.w("GeneratedPlugins", "none registered: " + e);
        }
    }
}
