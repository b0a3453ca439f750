/*
 * One function class stands in for many small lambdas, with the constructor id choosing which body
 * invoke runs. The bodies cover Typography style selectors, short string formatters for map
 * entries and God values, DrawScope painters and one navigation option. Each branch casts its
 * argument to the type it expects, so a caller must pair each id with the matching argument type,
 * or the cast throws. Any id without its own branch falls through to the size14Weight2 style.
 */
package app.actions5

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavOptionsBuilder
import com.fennevia.common.navigation.SerializerProvider
import mandir.network.response.God
import ui.typography.Typography

/**
 * The id is fixed at construction, so an instance always takes the same branch on every call.
 */
class SelectorLambda(val _id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (_id) {
            0 -> (p1 as Typography).size14Weight1
            1 -> (p1 as Typography).size12Weight4
            2 -> (p1 as Typography).size12Weight3
            3 -> (p1 as Typography).size12Weight4
            // Only the first six characters of the key are kept: an entry "abcdefgh" to 3 yields
            // "abcdef=3", while shorter keys stay whole; branches 6 to 8 are identical to this
            // one.
            4 -> (p1 as Map.Entry<String, Any>).let { "${it.key.take(6)}=${it.value}" }
            // Gives the first six characters of the id followed by the name in parentheses: an id
            // "1234567" and name "X" yield "123456(X)".
            5 -> (p1 as God).let { "${it.id.take(6)}(${it.name})" }
            6 -> (p1 as Map.Entry<String, Any>).let { "${it.key.take(6)}=${it.value}" }
            7 -> (p1 as Map.Entry<String, Any>).let { "${it.key.take(6)}=${it.value}" }
            8 -> (p1 as Map.Entry<String, Any>).let { "${it.key.take(6)}=${it.value}" }
            9 -> (p1 as Typography).size14Weight2
            10 -> (p1 as Typography).size12Weight3
            11 -> (p1 as Typography).size12Weight3
            12 -> (p1 as Typography).size12Weight3
            // The value is cast and then ignored, so the call returns Unit; the cast still throws
            // if the argument is not a Boolean.
            13 -> (p1 as Boolean).let { }
            14 -> (p1 as Typography).size14Weight3
            // Fills the entire draw area with one solid color and returns Unit.
            15 -> (p1 as DrawScope).run { drawRect(Color(0xFFFFFFFF)) }
            16 -> (p1 as Typography).size18Weight2
            17 -> (p1 as DrawScope).run {
                // The gradient stays transparent for the first 74.8% of its length and shifts to
                // the end color only over the last 25.2%; on a 100 by 100 area it runs from (0,
                // 100) to (100, 0), so only the corner near the top end is tinted.
                val colorStops = arrayOf(0.748f to Color.Transparent, 1f to Color(0xFFFCCCDF))
                // Diagonal gradient from the bottom start corner to the top end corner
                drawRect(
                    Brush.linearGradient(
                        *colorStops,
                        start = Offset(0f, size.height),
                        end = Offset(size.width, 0f)
                    )
                )
            }
            18 -> (p1 as Typography).size12Weight2
            19 -> (p1 as Typography).size16Weight1
            20 -> (p1 as Typography).size14Weight2
            21 -> (p1 as Typography).size14Weight2
            22 -> (p1 as Typography).size14Weight2
            23 -> (p1 as Typography).size14Weight2
            24 -> (p1 as Typography).size16Weight1
            25 -> (p1 as Typography).size14Weight2
            26 -> (p1 as Typography).size16Weight1
            27 -> (p1 as Typography).size12Weight3
            // Pops the back stack up to the destination typed SerializerProvider, and inclusive =
            // true also removes that destination itself.
            28 -> (p1 as NavOptionsBuilder).popUpTo<SerializerProvider> { inclusive = true }
            else -> (p1 as Typography).size14Weight2
        }
}
