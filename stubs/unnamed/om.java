/*
 * C is a plain map lookup.
 */
package unnamed;

import java.util.HashMap;

/** Flutter stand-in: the fragment host; u.C(tag) finds a fragment. */
public final class om {
    public final Fragments u = new Fragments();

    public static final class Fragments extends HashMap<String, mj> {
        public mj C(String tag) {
            return get(tag);
        }
    }
}
