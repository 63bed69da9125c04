/*
 * The name is always main.
 */
package unnamed;

/** Flutter stand-in: a Dart entrypoint. */
public final class hc {
    public final String name = "main";

    public static hc a() {
        return new hc();
    }
}
