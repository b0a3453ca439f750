/*
 * Checks that a rotation angle lies in [0, 90) and turns a color into its fully transparent twin.
 */
package com.fennevia.v2.uicomponents.lightsweep.utils;

import android.graphics.Color;

public class ShineViewUtils {
    public static void checkReflectRorate(float reflectRotate) {
        if (reflectRotate >= 90 || reflectRotate < 0) {
            throw new IllegalArgumentException("reflectDegree must be [0,90)!");
        }
    }

    public static int getEdgeColor(int centerColor) {
        // Drops the alpha byte and prepends 00: 0xFFFF0000 gives "ffff0000", then "ff0000", then
        // "#00ff0000".
        return Color.parseColor("#00" + Integer.toHexString(centerColor).substring(2));
    }
}
