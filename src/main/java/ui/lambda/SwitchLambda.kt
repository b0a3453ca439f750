/*
 * Composable lambda that calls q_2.a with the stored modifier, or X when U returns false; its item
 * argument is never read.
 */
package ui.lambda

import androidx.compose.ui.Modifier as r_2
import kotlin.jvm.functions.Function3 as l_2
import r1.q_2
import app.compose4.s_2

class SwitchLambda(val modifier: r_2, val kind: Int) : l_2 {
    override fun invoke(item: Any, composer: Any, changed: Any): Any {
        // Both branches run the same code, so kind does not change the result.
        when (kind) {
            0 -> {
                val flags = (changed as Number).toInt()
                val composerImpl = composer as s_2
                // Example: changed=16 gives (16 and 0x11)=16, so U gets false as its second
                // argument; changed=2 gives 0, so U gets true.
                if (composerImpl.U(flags and 1, (flags and 0x11) != 16)) {
                    q_2.a(modifier, composerImpl, 0)
                } else {
                    composerImpl.X()
                }
            }
            else -> {
                val flags = (changed as Number).toInt()
                val composerImpl = composer as s_2
                if (composerImpl.U(flags and 1, (flags and 0x11) != 16)) {
                    q_2.a(modifier, composerImpl, 0)
                } else {
                    composerImpl.X()
                }
            }
        }
        return Unit
    }
}
