/*
 * Computes a value between 0 and 0.8 from how far the OffsetAnimator's current value lies below
 * maxOffset, relative to the span from minOffset to maxOffset.
 */
package app.calendar3;

import kotlin.jvm.functions.Function0;

import androidx.core.math.MathUtils;

public final class ScrollAlphaProvider implements Function0 {
  public final float maxOffset;
  public final OffsetAnimator state;
  public final float minOffset;

  public ScrollAlphaProvider(float f, OffsetAnimator offsetanimator, float f2) {
    this.maxOffset = f;
    this.state = offsetanimator;
    this.minOffset = f2;
  }

  @Override
  public final Object invoke() {
    float current = this.state.animatable.getValue();
    float maxOffset = this.maxOffset;
    // For example, with max 100, min 0 and current 25, (100 - 25) / 100 = 0.75. A current value at
    // max gives 0, and one at or below min clamps to 1.
    float clampedFraction = MathUtils.clamp((maxOffset - current) / (maxOffset - this.minOffset), 0.0F, 1.0F);
    // So 0.75 returns 0.6, and the result tops out at 0.8.
    return Float.valueOf(clampedFraction * 0.8F);
  }
}
