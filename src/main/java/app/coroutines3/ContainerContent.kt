/*
 * Emits one layout node tagged "Container" that holds the given content, decorated by a modifier
 * built from the state, insets and an alignment taken from layoutState. The caller's changed flags
 * decide whether the body runs or the group is skipped.
 */
package app.coroutines3

import n1.r1_2
import app.compose3.d8_2
import app.compose3.k4_2
import r1.x1_2

class ContainerContent(
    @JvmField val state: r2.z0_2,
    @JvmField val layoutState: d8_2,
    @JvmField val insets: x1_2,
    @JvmField val content: z2.d_2,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val changedFlags = (changed as Number).toInt()
        // Example: changed = 2 makes shouldRun false, so unless U reports otherwise the body is
        // skipped via X().
        val shouldRun = (changedFlags and 3) != 2
        val forceFlag = changedFlags and 1
        val composerImpl = composer as r2.s_2
        if (composerImpl.U(forceFlag, shouldRun)) {
            // Layout node tagged "Container" that hosts the content
            val modifier = e4.d0_2.k(f3.o_2.b, "Container")
            val stateLambda = l90.p_2(state, 10)
            val alignment = z0_2.d(layoutState)
            val defaultSize = k4_2.a_3
            val decorated = j3.g.g(modifier, l2.z_2(stateLambda, insets, alignment, 10))
            val measurePolicy = r1.q_2.d(f3.c_2.a, true)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = f3.a_2.c(decorated, composerImpl)
            val factory = g4.i_2.b
            composerImpl.h0()
            // S selects between creating a new node through the factory and reusing the current
            // one with r0().
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.r0()
            }
            r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
            r2.i_2.J(localMap, g4.i_2.e, composerImpl)
            val setCompositeKeyHash = g4.i_2.g_2
            // The key hash is written on creation or when R() no longer matches the composer's
            // current hash.
            if (composerImpl.S || composerImpl.R() != compositeKeyHash) {
                i1.x0_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            r2.i_2.J(materialized, g4.i_2.d, composerImpl)
            // The content runs last, inside the node set up above.
            r1_2.x(0, content, composerImpl, true)
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
