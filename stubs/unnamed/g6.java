package unnamed;

import com.google.gson.internal.ObjectConstructor;

/** Gson's object constructor: b() is its construct(). */
public interface g6<T> extends ObjectConstructor<T> {
    T b();

    @Override
    default T construct() {
        return b();
    }
}
