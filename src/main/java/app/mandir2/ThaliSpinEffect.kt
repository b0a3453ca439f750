/*
 * Runs the bell-and-ring sequence only when animation is allowed and the thali is not orbiting;
 * otherwise it returns at once.
 */
package app.mandir2

suspend fun ThaliSpinEffect(
    allowAnimation: Boolean,
    orbiting: Boolean,
    audio: v3.a_2,
    video: wa0.f_2,
    animatable: j1.d_2,
    onStart: Function0<Unit>,
    onUpdate: Function1<Float, Unit>,
    threshold: Float,
) {
    if (allowAnimation && !orbiting) {
        playBellAndRing(audio, video, animatable, onStart, onUpdate, threshold)
    }
}
