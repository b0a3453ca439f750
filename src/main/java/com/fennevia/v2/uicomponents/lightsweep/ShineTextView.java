package com.fennevia.v2.uicomponents.lightsweep;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.fennevia.v2.uicomponents.lightsweep.callback.ShineCallback;

/**
 * A text view that a ShineAnimator sweeps a band of light across: the text is drawn through a
 * gradient whose bright centre moves from left to right with the animation. Written from its
 * callers (TempleToolsListFragment's tools description), with only what they use.
 */
public class ShineTextView extends AppCompatTextView implements ShineView, ShineCallback {
    private static final int SHINE_COLOR = Color.WHITE;

    public ShineTextView(Context context) {
        super(context);
    }

    public ShineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setShineView(ShineView shineView) {
    }

    @Override
    public void initSweepLight() {
        getPaint().setShader(null);
    }

    @Override
    public void onAnimationUpdate(float fraction) {
        float width = getWidth();
        float band = width / 3f;
        float x = -band + (width + 2 * band) * fraction;
        int base = getCurrentTextColor();
        getPaint().setShader(new LinearGradient(x - band, 0f, x + band, 0f,
                new int[]{base, SHINE_COLOR, base}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override
    public void onAnimationEnd() {
        getPaint().setShader(null);
        invalidate();
    }
}
