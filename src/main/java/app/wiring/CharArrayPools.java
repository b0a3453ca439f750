/*
 * Picks the shared char-array pool once, at class load, from a system property.
 */
package app.wiring;

import io.ktor.utils.io.pool.ObjectPool;
import pooling.DefaultCharArrayPool;

public abstract class CharArrayPools {
    public static final ObjectPool charArrayPool;

    static {
        // pooling can be switched off by this system property
        String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        Boolean bool = null;
        if (property != null) {
            bool = Boolean.valueOf(Boolean.parseBoolean(property));
        }
        // Only a value that parses as true, ignoring case, selects DirectCharArrayPool; an unset
        // property or any other text keeps the default pool.
        if (bool != null && bool.booleanValue()) {
            charArrayPool = new DirectCharArrayPool();
        } else {
            charArrayPool = new DefaultCharArrayPool(4096, 2);
        }
    }
}
