/*
 * Places a thali-sized element inside a box scope and passes its position to
 * OrbitOverlays.ThaliOrbitOverlay. A rest position is built from the parent size, the thali width
 * and padding. An animatable progress value starts at 0 and scales a shift toward a target point,
 * while a repeating angle animation adds a circular orbit scaled by the same progress. Derived
 * values are cached in composer slots and are recomputed only when the inputs they read change.
 * Effects keyed on orbiting and on the hidden state start NavigationEffects and HiddenStateEffect;
 * when hidden, nothing else is emitted.
 */
package app.mandir2

import app.orbit.OrbitOverlays
import com.fennevia.common.navigation.NavigationEffects

class ThaliOrbitContent(
    val orbiting: Boolean,
    val allowAnimation: Boolean,
    val padding: Float,
    val content: r2.z0_2,
    val onDismiss: Function0<Unit>,
    val titleState: r2.z0_2,
    val subtitleState: r2.z0_2,
    val label: String,
    val onTap: Function0<Unit>,
    val showLabel: Boolean,
    val onComplete: Function0<Unit>,
    overlayState: r2.z0_2,
) : j80.l_2<Any?, Any?, Any?, Any?> {

    /**
     * Received as r2.z0_2 but held as r2.d3_2, and forwarded unchanged to ThaliOrbitBody.
     */
    val overlayState: r2.d3_2 = overlayState

    override fun invoke(
        boxWithConstraintsScope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val scope = boxWithConstraintsScope as r1.u_2
        val composerImpl = composer as r2.s_2
        var flags = changed as Int
        // When bits 1 and 2 of flags are clear, the scope's state is added: 4 if g(scope) reports
        // a change, otherwise 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composerImpl.g(scope)) 4 else 2
        }
        // The body runs unless U decides otherwise; U's second argument is false only when flags
        // and 0x13 equals 18.
        if (composerImpl.U(flags and 1, (flags and 0x13) != 18)) {
            val density = composerImpl.k(h4.m1_2.h) as e5.c_2
            val thaliSize = density.j0(DorreTroController.thaliWidth)
            val parentWidth = density.j0(scope.c())
            val parentHeight = density.j0(scope.b())
            val startPadding = density.j0(padding)
            val sizesChanged = composerImpl.d(parentWidth) or composerImpl.d(parentHeight) or
                composerImpl.d(thaliSize) or composerImpl.d(startPadding)
            var basePositionValue = composerImpl.R()
            val emptyValue = r2.n_2.a
            // Example with parentWidth 400, parentHeight 800, thaliSize 100 and startPadding 20:
            // availableHeight is 680, so top is 680 and left is 150. A negative availableHeight is
            // clamped to 0.
            if (sizesChanged || basePositionValue === emptyValue) {
                val availableHeight = parentHeight - thaliSize - startPadding
                val top = if (availableHeight < 0.0f) 0.0f else availableHeight
                val left = parentWidth / 2f - thaliSize / 2f
                // Offsets are packed as two floats in one Long: x in the high bits, y in the low bits.
                val packed = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                val position = l3.b_2(packed)
                composerImpl.o0(position)
                basePositionValue = position
            }
            val basePosition = (basePositionValue as l3.b_2).a
            // With width 400 and height 800, orbitMax is 72, orbitH is 64 and orbitV is 144, so
            // targetY is 336 + 64 = 400.
            val orbitMax = 0.18f * parentWidth
            val orbitH = 0.16f * parentWidth
            val orbitV = 0.36f * parentWidth
            val targetY = 0.42f * parentHeight + orbitH
            val centerX = parentWidth / 2.0f - thaliSize / 2.0f
            val bottomY = parentHeight - thaliSize
            val dxChanged = composerImpl.d(orbitV) or composerImpl.d(centerX)
            var dxValue = composerImpl.R()
            if (dxChanged || dxValue === emptyValue) {
                // Continuing the example, centerX is 150, so dx is 144 - 150 = -6; at 230, bottomY
                // is 700, so dy is 400 - 700 = -300.
                dxValue = orbitV - centerX
                composerImpl.o0(dxValue)
            }
            val offsetX = (dxValue as Number).toFloat()
            val dyChanged = composerImpl.d(targetY) or composerImpl.d(bottomY)
            var dyValue = composerImpl.R()
            if (dyChanged || dyValue === emptyValue) {
                dyValue = targetY - bottomY
                composerImpl.o0(dyValue)
            }
            val offsetY = (dyValue as Number).toFloat()
            var animatableValue = composerImpl.R()
            if (animatableValue === emptyValue) {
                // The progress animatable is created once with value 0 and never rebuilt, since
                // its slot is checked only for the sentinel.
                animatableValue = j1.e_2.a(0.0f)
                composerImpl.o0(animatableValue)
            }
            val orbitAngle = animatableValue as j1.d_2
            val isOrbiting = orbiting
            val effectChanged = composerImpl.h(isOrbiting) or composerImpl.i(orbitAngle)
            var orbitEffect = composerImpl.R()
            // A new NavigationEffects is stored when orbiting or the animatable changes; r2.i_2.h
            // keys the effect on isOrbiting.
            if (effectChanged || orbitEffect === emptyValue) {
                orbitEffect = NavigationEffects(isOrbiting, orbitAngle, null, 4)
                composerImpl.o0(orbitEffect)
            }
            r2.i_2.h(isOrbiting, orbitEffect as Function2<*, *, *>, composerImpl)
            val orbitProgress = (orbitAngle.d() as Number).toFloat()
            val orbitOffset: Long
            // When not orbiting and progress is 0 or less, the angle animation is not composed and
            // the orbit offset is 0. The two branches use different d0 keys so their groups stay
            // distinct.
            if (!isOrbiting && !(orbitProgress > 0.0f)) {
                composerImpl.d0(1787924790)
                composerImpl.q(false)
                orbitOffset = 0L
            } else {
                composerImpl.d0(1787406749)
                // The angle runs from 0 to 2π over 2500 and restarts each cycle.
                val angle = j1.e_2.c(
                    j1.e_2.i("thali_orbit", composerImpl, 0),
                    0.0f,
                    6.2831855f,
                    j1.e_2.g(j1.e_2.l(2500, 2, j1.z_2.d), j1.t0_2.Restart, 0L, 4),
                    "thali_angle",
                    composerImpl,
                    28728,
                    0,
                )
                // The orbit is an ellipse: horizontal radius orbitMax and vertical radius orbitH,
                // both scaled by progress. At progress 1 and angle 0 this gives (72, 0).
                val orbitDx = orbitMax * orbitProgress * Math.cos((angle.c.value as Number).toFloat().toDouble()).toFloat()
                val orbitDy = orbitH * orbitProgress * Math.sin((angle.c.value as Number).toFloat().toDouble()).toFloat()
                orbitOffset = (orbitDx.toRawBits().toLong() shl 32) or (orbitDy.toRawBits().toLong() and 0xffffffffL)
                composerImpl.q(false)
            }
            // The final offset is the orbit plus (offsetX, offsetY) times progress. At progress 1
            // and angle 0 this gives x = 72 - 6 = 66 and y = 0 - 300 = -300.
            val shiftX = offsetX * orbitProgress
            val thaliX = Float.fromBits((orbitOffset shr 32).toInt()) + shiftX
            val thaliY = Float.fromBits((orbitOffset and 0xffffffffL).toInt()) + offsetY * orbitProgress
            val thaliOffset = (thaliX.toRawBits().toLong() shl 32) or (thaliY.toRawBits().toLong() and 0xffffffffL)
            val idle = !isOrbiting && orbitProgress == 0.0f
            // Hidden only while animation is allowed and the thali is idle, meaning not orbiting
            // and with progress exactly 0.
            val hidden = allowAnimation && idle
            val hiddenChanged = composerImpl.h(hidden)
            var hiddenEffect = composerImpl.R()
            if (hiddenChanged || hiddenEffect === emptyValue) {
                hiddenEffect = HiddenStateEffect(hidden, content, null, 0)
                composerImpl.o0(hiddenEffect)
            }
            r2.i_2.h(hidden, hiddenEffect as Function2<*, *, *>, composerImpl)
            // The hidden effect is registered before this return, so it still runs while nothing
            // is drawn.
            if (hidden) {
                return Unit
            }
            // The second argument is true whenever the thali is not orbiting, including while
            // progress is still above 0 and winding down.
            OrbitOverlays.ThaliOrbitOverlay(
                basePosition,
                !isOrbiting,
                z2.e_2.d(
                    -249912067,
                    ThaliOrbitBody(
                        thaliOffset, isOrbiting, onDismiss, titleState, subtitleState, label, onTap,
                        showLabel, onComplete, content, overlayState,
                    ),
                    composerImpl,
                ),
                composerImpl,
                384,
            )
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
