/*
 * Holds two suspending helpers. The first calls f() on an animatable and then runs
 * playBellAndRing. The second moves a transition state toward target and, when state.m.e() is
 * true, launches a coroutine in the receiver scope.
 */
package app.mandir2

import kotlinx.coroutines.CoroutineScope

suspend fun ValueAnimationEffect(
    animatable: j1.d_2,
    audio: v3.a_2,
    video: wa0.f_2,
    onStart: Function0<Unit>,
    onUpdate: Function1<Float, Unit>,
    threshold: Float,
) {
    // f() finishes before the bell sequence starts, so the two never overlap.
    animatable.f()
    playBellAndRing(audio, video, animatable, onStart, onUpdate, threshold)
}

suspend fun CoroutineScope.ValueAnimationEffect(
    target: Any?,
    current: Any?,
    state: j1.b1_2,
    transition: j1.u1_2,
    threshold: Float,
) {
    if (current != target) {
        j1.b1_2.L1(state)
    } else {
        state.r = null
        // When current equals target and the state's value already equals target, only r is
        // cleared and the function returns.
        if (state.c.value == target) return
    }

    if (current != target) {
        transition.p(target)
        transition.n(0L)
        state.b.value = target
        transition.j(threshold)
    }

    // U1 is called even when current equals target, as long as the value still differed from
    // target at 352.
    state.U1(threshold)
    if (state.m.e()) {
        x80.d0_2.B(this, null, null, a2.n2_2(state, null, 27), 3)
    } else {
        // With no launch, l is reset to Long.MIN_VALUE.
        state.l = Long.MIN_VALUE
    }

    j1.b1_2.O1(state)
    state.T1()
}
