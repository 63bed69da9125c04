/*
 * bv calls it once per message.
 */
package unnamed;

/** Flutter stand-in: the method-call handler. */
public interface uw {
    void onMethodCall(sw call, vw result);
}
