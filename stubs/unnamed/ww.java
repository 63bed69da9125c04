/*
 * b replaces any handler already bound to the name.
 */
package unnamed;

/** Flutter stand-in: a method channel. */
public final class ww {
    private final bv messenger;
    private final String name;

    public ww(bv messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(uw handler) {
        messenger.handlers.put(name, handler);
    }
}
