/*
 * Maps false to an unset Color, and converts any other value, cast to Int, into a Color.
 */
package app.core2

import app.graphics2.Color
import app.feature.ColorConversions

object ValueMapper : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (value) {
            false -> Color(Color.Unset)
            else -> Color(ColorConversions.fromArgb(value as Int))
        }
    }
}
