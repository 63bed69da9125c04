/*
 * The context is ignored; f only records the entrypoint.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** Flutter stand-in: the engine; c is its Dart executor. */
public final class xi {
    public final Executor c = new Executor();

    public xi(Context context) {
    }

    public static final class Executor {
        public final bv l = new bv();
        public hc entrypoint;

        public void f(hc entrypoint, List<String> arguments) {
            this.entrypoint = entrypoint;
        }
    }
}
