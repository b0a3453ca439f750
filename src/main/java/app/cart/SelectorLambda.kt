/*
 * Supplies many small one-argument lambdas from one class, with kind picking the behaviour in
 * invoke. Most kinds return a text style from a Typography. Others format a Pair, name a
 * ScreenElement's class, create a ResettableDisposable or draw a triangle in a DrawScope.
 */
package app.cart

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui2.ResettableDisposable
import app.navigation2.ScreenElement
import ui.typography.Typography

class SelectorLambda(val kind: Int) : Function1<Any?, Any?> {

    public override fun invoke(input: Any?): Any? {
        // Kinds not listed, such as 29 or -1, return size14Weight2 from the else branch.
        when (kind) {
            0 -> {
                // Kinds 0 and 1 only check that the input is a Boolean and ignore it; a
                // non-Boolean or null input throws.
                input as Boolean
                return Unit
            }

            1 -> {
                input as Boolean
                return Unit
            }

            2 -> return (input as Typography).size12Weight3
            3 -> return (input as Typography).size16Weight1
            4 -> return (input as Typography).size14Weight2
            // Returns null for an anonymous class, which has no simple name.
            5 -> return (input as ScreenElement)::class.simpleName
            // Ignores the input and builds a new instance on each call.
            6 -> return ResettableDisposable(2)
            7 -> return (input as Typography).size12Weight3
            8 -> return (input as Typography).size14Weight2
            9 -> return (input as Typography).size12Weight3
            10 -> {
                input as DrawScope
                // Triangle pointing up, spanning the whole canvas
                val path = Path()
                // The apex is at the top centre and the base runs along the bottom edge: a 100 by
                // 40 canvas gives points (50,0), (100,40) and (0,40).
                val px = input.size.width / 2.0f
                path.moveTo(px, 0.0f)
                path.lineTo(input.size.width, input.size.height)
                path.lineTo(0.0f, input.size.height)
                path.close()
                input.drawPath(path, Color.d)
                return Unit
            }

            11 -> return (input as Typography).size14Weight1
            // Truncates the pair's first number, so Pair(3.7, x) gives 3.
            12 -> return ((input as Pair<*, *>).first as Number).toInt().toString()
            // Wraps the second value in double quotes; a null second value gives the text null in
            // quotes.
            13 -> return "\"" + (input as Pair<*, *>).second + "\""
            14 -> return (input as Typography).size12Weight3
            15 -> return (input as Typography).size16Weight1
            16 -> return (input as Typography).size14Weight1
            17 -> return (input as Typography).size18Weight3
            18 -> return (input as Typography).size14Weight2
            19 -> return (input as Typography).size12Weight3
            20 -> return (input as Typography).size12Weight3
            21 -> return (input as Typography).size14Weight4
            22 -> return (input as Typography).size12Weight2
            23 -> return (input as Typography).size14Weight2
            24 -> return (input as Typography).size12Weight3
            25 -> return (input as Typography).size10Weight4
            26 -> return (input as Typography).size16Weight1
            27 -> return (input as Typography).size12Weight3
            28 -> return (input as Typography).size12Weight4
            else -> return ((input as Typography).size14Weight2)
        }
    }
}
