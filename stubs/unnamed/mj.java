/*
 * d0.g starts as false.
 */
package unnamed;

/** Flutter stand-in: the fragment; d0.g, its engine came from the host. */
public final class mj {
    public final Delegate d0 = new Delegate();

    public static final class Delegate {
        public boolean g;
    }
}
