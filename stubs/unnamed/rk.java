/*
 * Each result call overwrites answer; details are dropped.
 */
package unnamed;

/** Flutter stand-in: the reply to a method call, kept as text. */
public final class rk implements vw {
    public String answer;

    @Override
    public void a() {
        answer = "not implemented";
    }

    @Override
    public void b(String code, String message, Object details) {
        answer = "error " + code + ": " + message;
    }

    @Override
    public void c(Object value) {
        answer = "success " + value;
    }
}
