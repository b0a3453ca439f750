package app.lanvomex

class BounceAnimationLambda(
    val scale: r2.e1_2,
    val alpha: r2.e1_2,
    val offset: r2.e1_2,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // Tap toggles between the enlarged and the resting state
                if (scale.h() > 1.0f) {
                    scale.i(1.0f)
                    alpha.i(0.0f)
                    offset.i(0.0f)
                } else {
                    scale.i(2.5f)
                }
            }
            else -> {
                val graphicsLayerScope = p1 as m3.t0_2
                // The same scale feeds both axes, so the content scales evenly.
                graphicsLayerScope.o(scale.h())
                graphicsLayerScope.q(scale.h())
                graphicsLayerScope.A(alpha.h())
                graphicsLayerScope.C(offset.h())
                graphicsLayerScope.i(true)
            }
        }
    }

}
