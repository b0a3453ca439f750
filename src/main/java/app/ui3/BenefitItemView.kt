/*
 * Draws one cell of a two-label column: the item index picks one of the first two labels, and the
 * label is coloured by whether its position matches selectedState.value. The body runs only when
 * composerImpl.U allows it, and composerImpl.X is called otherwise. A callback built from the
 * label position and selectedState is kept across runs and passed to the text call.
 */
package app.ui3

/**
 * weight feeds the cell modifier, labels must hold at least two entries, and selectedState holds
 * the label position treated as selected.
 */
class BenefitItemView(
    @JvmField val weight: Float,
    @JvmField val labels: List<String>,
    @JvmField val selectedState: r2.d3_2<Int>
) : j80.m_2<t1.c_2, Int, r2.o_2, Int, Unit> {
    override fun invoke(itemScope: t1.c_2, index: Int, composer: r2.o_2, changed: Int) {
        var dirty = changed
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if ((composer as r2.s_2).e(index)) 32 else 16
        }
        val shouldRender = (dirty and 0x91) != 144
        val forceFlag = dirty and 1
        val composerImpl = composer as r2.s_2
        if (composerImpl.U(forceFlag, shouldRender)) {
            // Items alternate between the two labels, so index 4 uses labels[0] and index 7 uses
            // labels[1]; a negative index gives a negative position, and the labels lookup then
            // throws.
            val labelIndex = index % 2
            val baseModifier = f3.o_2.b
            val boxModifier = r1.m2.h(r1.m2.f(baseModifier, 1.0f), weight)
            val measurePolicy = r1.q_2.d(f3.c_2.e, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = f3.a_2.c(boxModifier, composerImpl)
            // Layout node holding the label cell
            val nodeFactory = g4.i_2.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
            r2.i_2.J(localMap, g4.i_2.e, composerImpl)
            r2.i_2.w(composerImpl, compositeKeyHash, g4.i_2.g_2)
            r2.i_2.F(composerImpl, g4.i_2.h_2)
            r2.i_2.J(materializedModifier, g4.i_2.d, composerImpl)
            val itemText = labels[labelIndex]
            val selected = selectedState
            val textColor: Long
            // Only the colour differs between the branches: with selectedState.value 1, index 3
            // gets ab0.v_2.b.t and index 2 gets ab0.v_2.b.l.
            if (labelIndex == selected.value) {
                composerImpl.d0(-1478077831)
                composerImpl.k(ya0.c_2.a)
                textColor = ab0.v_2.b.t
                composerImpl.q(false)
            } else {
                composerImpl.d0(-1478074446)
                composerImpl.k(ya0.c_2.a)
                textColor = ab0.v_2.b.l
                composerImpl.q(false)
            }
            // The tag is a fixed string, so every cell carries the same tag.
            val tagModifier = h4.t1_2.k(baseModifier, "music_am_pm_column_actual_index")
            val indexChanged = composerImpl.e(labelIndex)
            // Remembered callback, recreated when the entry index changes
            var callback = composerImpl.R()
            if (indexChanged || callback == r2.n_2.a) {
                callback = d3.s_2(labelIndex, selected, 1)
                composerImpl.o0(callback)
            }
            gb0.c_2.f(
                itemText, null, callback as Function1<Any?, Unit>, tagModifier, textColor, null,
                0, false, 0, 0, null, composerImpl, 3072, 0, 2018
            )
            composerImpl.q(true)
        } else {
            composerImpl.X()
        }
    }
}
