package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Holds packed color values as long constants, built once at class load through ColorKt.Color.
 */
public abstract class ThemeColors {
    public static final long lightLavender = ColorKt.Color(0xFFF6F5FFL);
    public static final long lightMint = ColorKt.Color(0xFFDEF4E9L);
    public static final long lightPink = ColorKt.Color(0xFFFCEBECL);
    public static final long charcoal = ColorKt.Color(0xFF1D2125L);
    public static final long darkSlate = ColorKt.Color(0xFF22272BL);
    public static final long slateGray = ColorKt.Color(0xFF374151L);
    public static final long translucentBlack = ColorKt.Color(0x4D1C1B1B);

    static {
        // These results are discarded, so the only effect is whatever ColorKt.Color does during class
        // initialization.
        ColorKt.Color(4278745429L);
        ColorKt.Color(4292425280L);
        ColorKt.Color(4279603561L);
    }
}
