/*
 * Contract for animating a snap from an initial velocity to a final offset, suspending through the
 * given continuation.
 */
package snap;

import app.gesture2.ScopeWrapper;

import kotlin.jvm.functions.Function1;

public interface SnapAnimator {

    Object animateSnap(ScopeWrapper scopeWrapper, Float initialVelocity, Float finalOffset, Function1 block, SnapFlingContinuation continuation);
}
