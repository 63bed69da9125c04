/*
 * Takes one reply object.
 */
package unnamed;

/** Flutter stand-in: a reply from the Dart side. */
public interface iz {
    void v(Object reply);
}
