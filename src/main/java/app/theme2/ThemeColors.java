package app.theme2;

import m3.g0_2;

/**
 * Holds packed color values as long constants, built once at class load through g0_2.
 */
public abstract class ThemeColors {
    public static final long lightLavender = g0_2.e(0xFFF6F5FFL);
    public static final long lightMint = g0_2.e(0xFFDEF4E9L);
    public static final long lightPink = g0_2.e(0xFFFCEBECL);
    public static final long charcoal = g0_2.e(0xFF1D2125L);
    public static final long darkSlate = g0_2.e(0xFF22272BL);
    public static final long slateGray = g0_2.e(0xFF374151L);
    public static final long translucentBlack = g0_2.c(0x4D1C1B1B);

    static {
        // These results are discarded, so the only effect is whatever g0_2.e does during class
        // initialization.
        g0_2.e(4278745429L);
        g0_2.e(4292425280L);
        g0_2.e(4279603561L);
    }
}
