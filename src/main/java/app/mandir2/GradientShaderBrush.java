/*
 * A brush whose shader is a gradient over the given colors, sized to the draw area with offset
 * subtracted from both dimensions.
 */
package app.mandir2;

import android.graphics.Shader;

import java.util.List;

import graphics.Brush2;
import graphics.ColorKt;

public final class GradientShaderBrush extends Brush2 {
    public final float offset;
    public final List colors;

    public GradientShaderBrush(float f, List list) {
        super();
        this.offset = f;
        this.colors = list;
    }

    @Override // graphics.Brush2
    public final Shader createShader(long j) {
        // The packed size holds the width float in its high 32 bits and the height float in its
        // low 32 bits. Both are reduced by offset and repacked the same way, so a 100x50 size with
        // offset 10 becomes 90x40.
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float f = this.offset;
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) - f;
        return ColorKt.gradientShader(((long) Float.floatToRawIntBits(fIntBitsToFloat - f) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L), this.offset, this.colors, null, 0);
    }
}
