package unnamed;

/** Stands for Gson's record helper, only read as p30.a. */
public final class fq {
}
