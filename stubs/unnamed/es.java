/*
 * Receives one handled flag.
 */
package unnamed;

/** Flutter stand-in: the key-event response handler. */
public interface es {
    void a(boolean handled);
}
