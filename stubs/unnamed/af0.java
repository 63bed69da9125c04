package unnamed;

import com.google.gson.internal.UnsafeAllocator;

/** Gson's UnsafeAllocator, handing on to it. */
public final class af0 {
    public static final af0 a = new af0();

    public <T> T a(Class<T> type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
