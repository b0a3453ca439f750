/*
 * Maps each f0_2 constant's ordinal to a fixed number from 1 to 7, so code can switch on the
 * protocol by index. Each entry is set in its own try, so a constant missing at run time leaves
 * its slot 0 instead of failing class setup.
 */
package app.http.client;

import ca0.f0_2;

// Switch indices for the protocol constants.
public abstract class ProtocolVersionMap {
    public static final int[] $SwitchMap$ca0$f0_2;

    static {
        // The table is sized to the current number of constants, so any ordinal is in range.
        // Constants not listed below read as 0.
        int[] is = new int[f0_2.values().length];
        try {
            is[f0_2.HTTP_1_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[f0_2.HTTP_1_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[f0_2.SPDY_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[f0_2.HTTP_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[f0_2.H2_PRIOR_KNOWLEDGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[f0_2.QUIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[f0_2.HTTP_3.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ca0$f0_2 = is;
    }
}
