/*
 * Holds argument checks that throw on bad input, plus four shared default objects created once at
 * class load. requireNonNull throws NullPointerException carrying the given message;
 * requirePositive throws IllegalArgumentException for zero and for negatives.
 */
package preconditions;

import caching.DefaultCache;

import com.google.common.util.concurrent.u0_2;

import app.heartbeat.BrushFactory;

import app.sdkconfig.ProviderMap;

import i1.HashCombiner;

public abstract class Preconditions2
{
    public static final u0_2 DEFAULT_EXECUTOR;
    public static final BrushFactory DEFAULT_TIMER;
    public static final ProviderMap DEFAULT_SCHEDULER;
    public static final DefaultCache DEFAULT_CACHE;


    public static void requireNonNull(final Object o, final String s) {
        if (o == null) {
            throw new NullPointerException(s);
        }
    }

    public static void requirePositive(final int n, final String str) {
        if (n <= 0) {
            // Zero fails too: requirePositive(0, s) throws while requirePositive(1, s) passes. The
            // message is built by HashCombiner.join from the value and the name.
            throw new IllegalArgumentException(HashCombiner.join(n, str, " > 0 required but it was "));
        }
    }

    static {
        DEFAULT_EXECUTOR = new u0_2(1);
        DEFAULT_TIMER = new BrushFactory(14);
        DEFAULT_CACHE = new DefaultCache(14);
        DEFAULT_SCHEDULER = new ProviderMap();
    }
}
