/*
 * Holds one color constant, built once from a fixed long through ColorKt.Color.
 */
package app.reel;

import androidx.compose.ui.graphics.ColorKt;

public abstract class Palette {


    public static final long primaryColor = ColorKt.Color(4280032027L);
}
