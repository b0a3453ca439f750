/*
 * A radial gradient brush that works out its centre from the draw size each time a shader is
 * needed. The radius and colours are fixed at construction and passed to radialShader unchanged.
 */
package app.mandir2;

import android.graphics.Shader;

import java.util.List;

import graphics.Brush2;
import graphics.ColorKt;

public final class GradientBrush extends Brush2 {
    public final float startX;
    public final float startY;
    public final float radius;
    public final List colors;

    public GradientBrush(float startX, float startY, float radius, List colors) {
        this.startX = startX;
        this.startY = startY;
        this.radius = radius;
        this.colors = colors;
    }

    @Override
    public final Shader createShader(long size) {
        // The size packs the width's float bits in the high 32 bits and the height's in the low
        // 32. For example, with size 200x100, startX 40 and startY 10, half is 20, giving x = 200
        // - 20 + 10 = 190 and y = 100 - 20 + 10 = 90.
        float width = Float.intBitsToFloat((int) (size >> 32));
        float half = startX / 2.0f;
        float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        float y = height - half;
        int pointInt = Float.floatToRawIntBits(width - half + startY);         // x center
        int pointInt2 = Float.floatToRawIntBits(y + startY);                   // y center
        // The centre is packed the same way: x in the high word and y in the low word, masked so a
        // negative y bit pattern cannot fill the high word with sign bits.
        long center = ((long) pointInt << 32) | (pointInt2 & 0xFFFFFFFFL);
        return ColorKt.radialShader(center, radius, colors, null, 0);
    }
}
