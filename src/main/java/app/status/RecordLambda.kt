/*
 * Callback that ignores its argument and calls recorder.a() exactly once, whatever kind holds.
 */
package app.status

class RecordLambda(val recorder: g4.p0_2, val kind: Int) : (o3.d_2) -> Unit {

    override fun invoke(scope: o3.d_2) {
        val drawer = recorder
        when (kind) {
            0 -> drawer.a()
            1 -> drawer.a()
            2 -> drawer.a()
            else -> drawer.a()
        }
    }
}
