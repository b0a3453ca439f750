/*
 * Text span that sets alpha and a shader on the paint at every draw. sizeState starts with an
 * unspecified packed size, and the shader comes from a derived state built over an AttachCallback,
 * so it is recomputed only when the state it reads changes.
 */
package ui.span;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import app.graphics2.Brush2;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.IntState;
import app.compose4.Observable;
import app.text.TextAlphaUtils;
import app.ui.AttachCallback;
import geometry.PackedSize;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final IntState sizeState;
    public final Observable shader$delegate;
    public final float alpha;
    public final Brush2 brush;

    public GradientTextSpan(Brush2 brush2, float alpha) {
        this.brush = brush2;
        this.alpha = alpha;
        // packed width and height, both unspecified (NaN)
        this.sizeState = ComposeUtils.createState(new PackedSize(9205357640488583168L));
        this.shader$delegate = ComposeUtils.createDerivedState(new AttachCallback(this, 12));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Alpha is applied first, then the shader is read from the derived state, so each draw
        // uses the latest computed shader.
        TextAlphaUtils.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader$delegate.getValue());
    }
}
