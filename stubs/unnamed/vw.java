/*
 * rk implements it.
 */
package unnamed;

/** Flutter stand-in: a result; a() not implemented, b(...) error, c(...) success. */
public interface vw {
    void a();

    void b(String code, String message, Object details);

    void c(Object value);
}
