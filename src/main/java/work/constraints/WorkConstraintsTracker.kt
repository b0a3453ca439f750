/*
 * Passes this controller list, a work spec and a listener into an a60.r_2 block, run through
 * x80.d0_2 with a scope built from the dispatcher.
 */
package work.constraints

import kotlinx.coroutines.CoroutineDispatcher

private val TAG: String = wb.w_2.b("WorkConstraintsTracker")

fun ConstraintControllers.trackConstraints(
    spec: fc.p_2,
    dispatcher: CoroutineDispatcher,
    listener: DorreTroController,
): x80.r1_2 {
    return x80.d0_2.B(x80.d0_2.c(dispatcher), null, null, a60.r_2(this, spec, listener, null, 8), 3)
}
