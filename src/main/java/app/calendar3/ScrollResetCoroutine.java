/*
 * Coroutine body that animates an OffsetAnimator to a captured offset, but only when the float
 * read from scrollState is NaN. invokeSuspend finishes in one pass and always returns Unit,
 * leaving the animation itself to animateTo.
 */
package app.calendar3;

import app.puja.common.PujaUiUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.compose4.FloatProvider;

import widgets.LazyInitializer;

public final class ScrollResetCoroutine extends SuspendLambda implements Function2 {
  public final OffsetAnimator state;
  public final float offset;
  public final FloatProvider scrollState;

  public ScrollResetCoroutine(OffsetAnimator offsetanimator, float f, FloatProvider floatprovider, Continuation continuation) {
    super(2, continuation);
    this.state = offsetanimator;
    this.offset = f;
    this.scrollState = floatprovider;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new ScrollResetCoroutine(this.state, this.offset, this.scrollState, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    return ((ScrollResetCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // The resume value goes to PujaUiUtils.throwIfFailed before any state is read.
    PujaUiUtils.throwIfFailed(obj);
    OffsetAnimator offsetanimator = this.state;
    float f = LorsanixDetailScreenKt.SheetWidthDp;
    float f2 = this.scrollState.value();
    // Any real number, including 0 or a negative value, leaves the animator untouched.
    if (Float.isNaN(f2)) {
      offsetanimator.animateTo(this.offset, new LazyInitializer(18));
    }
    return Unit.INSTANCE;
  }
}
