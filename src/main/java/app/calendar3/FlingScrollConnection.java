package app.calendar3;

import kotlinx.coroutines.ChildJob;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import nestedscroll.ScrollConnection;

import app.compose4.FloatProvider;

import unit.Velocity;

import widgets.LazyInitializer;

/**
 * Lets the sheet offset held by {@link OffsetAnimator} absorb vertical nested scrolls and
 * settles it after a fling, either by animating it or by handing over to {@code onSettle}.
 */
public final class FlingScrollConnection implements ScrollConnection {
  public final OffsetAnimator state;
  public final float maxOffset;
  public final float threshold;
  public final Function0 onSettle;

  public FlingScrollConnection(OffsetAnimator state, float maxOffset, float threshold, Function0 onSettle) {
    this.state = state;
    this.maxOffset = maxOffset;
    this.threshold = threshold;
    this.onSettle = onSettle;
  }

  /**
   * Offsets are packed into a long with x in the high and y in the low 32 bits; only the
   * positive y part left over by the child is taken, capped at {@code maxOffset}.
   */
  @Override
  public final long onPostScroll(long consumed, int source, long available) {
    // The y component lives in the low 32 bits as raw float bits.
    int availableY = (int) (available & 0xffffffffL);
    // Only downward leftovers are taken; zero or upward ones are returned as nothing consumed.
    if (Float.intBitsToFloat(availableY) <= 0.0F) {
      return 0L;
    }
    OffsetAnimator state = this.state;
    FloatProvider animatable = state.animatable;
    FloatProvider target = state.animatable;
    float current = animatable.value();
    float newVal = Float.intBitsToFloat(availableY) + current;
    float maxOffset = this.maxOffset;
    if (newVal > maxOffset) {
      newVal = maxOffset;
    }
    // The consumed amount may be less than what was available once the cap at maxOffset is hit;
    // for example, current 350, available 100 and max 400 consume only 50.
    float consumedY = newVal - target.value();
    // Stop any running animation before writing the offset directly.
    ChildJob job = state.job;
    if (job != null) {
      job.cancel(null);
    }
    // The job is cancelled first so that a running animation cannot overwrite this value.
    target.setValue(newVal);
    long zero = Float.floatToRawIntBits(0.0F);
    // Packs x as 0 and y as the consumed amount so the parent sees only vertical consumption.
    return 0xffffffffL & Float.floatToRawIntBits(consumedY) | zero << 32;
  }

  /** Takes negative y scrolls first while the offset is above zero, never going below zero. */
  @Override
  public final long onPreScroll(int source, long available) {
    int availableY = (int) (available & 0xffffffffL);
    // The negated check also lets NaN in; NaN then fails the clamp comparison.
    if (!(Float.intBitsToFloat(availableY) >= 0.0F)) {
      OffsetAnimator state = this.state;
      FloatProvider animatable = state.animatable;
      FloatProvider target = state.animatable;
      if (!(animatable.value() <= 0.0F)) {
        float current = target.value();
        float newVal = Float.intBitsToFloat(availableY) + current;
        // Clamps at zero, so only the distance down to zero is consumed; for example, offset 30
        // and available -50 consume -30.
        if (newVal < 0.0F) {
          newVal = 0.0F;
        }
        float consumedY = newVal - target.value();
        ChildJob job = state.job;
        if (job != null) {
          job.cancel(null);
        }
        target.setValue(newVal);
        return (long) Float.floatToRawIntBits(0.0F) << 32 | 0xffffffffL & Float.floatToRawIntBits(consumedY);
      }
    }
    return 0L;
  }

  @Override
  public final Object onPostFling(long consumed, long available, Continuation continuation) {
    OffsetAnimator state = this.state;
    float sheetValue = state.animatable.value();
    float gestureVelocity = Velocity.unpackY(available);
    Function0 settleAction = this.onSettle;
    float thresholdVal = this.threshold;
    // A downward fling past the threshold always hands over to onSettle, whatever the offset.
    if (gestureVelocity > 0.0F && sheetValue > thresholdVal) {
      settleAction.invoke();
    } else {
      if (sheetValue <= 0.0F) {
        // At or below zero nothing is consumed, so the whole velocity stays with the child.
        return new Velocity(0L);
      }
      // An upward fling, or an offset below half the threshold, collapses to 0.
      if (!(Velocity.unpackY(available) < 0.0F) && !(sheetValue < 0.5F * thresholdVal)) {
        if (sheetValue <= thresholdVal) {
          state.animateTo(thresholdVal, new LazyInitializer(18));
        } else if (sheetValue > com.google.android.gms.measurement.internal.a_2.a(maxOffset, thresholdVal, 0.25F, thresholdVal)) {
          settleAction.invoke();
        } else {
          state.animateTo(thresholdVal, new LazyInitializer(18));
        }
      } else {
        state.animateTo(0.0F, new LazyInitializer(18));
      }
    }
    // Reports all remaining velocity as consumed after any settle action.
    return new Velocity(available);
  }
}
