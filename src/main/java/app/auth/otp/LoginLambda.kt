/*
 * Packs many small one-argument callbacks into one Function1<Any, Any> class whose behaviour is
 * fixed by caseIndex at construction. Each case first casts value to the type it expects, so a
 * wrong argument throws ClassCastException. Several cases read a style from Typography, and case 6
 * returns a section's blocks. Cases 3 and 4 work together for navigation: case 3 pops the back
 * stack to Screen.Login and passes a fresh LoginLambda(4) as the popUpTo block. The remaining
 * cases only check the type and return Unit.
 */
package app.auth.otp

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.components2.CtaComponent
import app.lanvomex.model.Section
import com.fennevia.common.navigation.Screen
import ui.typography.Typography

// Small single-argument callbacks of the login flow, picked by caseIndex.
class LoginLambda(
    private val caseIndex: Int,
) : Function1<Any, Any> {
    /**
     * Needed for the cast of LoginLambda(4) to a receiver lambda. At runtime PopUpToBuilder.() ->
     * Unit is a Function1, so the cast holds and invoke receives the builder as value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any {
        // Every branch returns from inside the when. Any caseIndex not listed, such as 29 or -1,
        // falls to else and expects an Int.
        when (caseIndex) {
            0 -> {
                val typography = value as Typography
                return typography.titleStyle
            }
            1 -> {
                val typography = value as Typography
                return typography.bodyStyle
            }
            2 -> {
                val typography = value as Typography
                return typography.bodyStyle
            }
            3 -> {
                val navOptions = value as NavOptionsBuilder
                navOptions.popUpTo(Screen.Login, LoginLambda(4) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            4 -> {
                val popUpToBuilder = value as PopUpToBuilder
                // Makes the pop inclusive, so Screen.Login itself is removed too, not only the
                // screens above it.
                popUpToBuilder.inclusive = true
                return Unit
            }
            5 -> {
                val typography = value as Typography
                return typography.headingStyle
            }
            6 -> {
                val section = value as Section
                return section.blocks
            }
            7 -> {
                // The cast only checks that value is some Map; its keys and values are not
                // checked.
                value as Map<*, *>
                return Unit
            }
            8 -> {
                val typography = value as Typography
                return typography.labelStyle
            }
            9 -> {
                value as Map<*, *>
                return Unit
            }
            10 -> {
                val typography = value as Typography
                return typography.captionStyle
            }
            11 -> {
                value as CtaComponent
                return Unit
            }
            12 -> {
                value as String
                return Unit
            }
            13 -> {
                value as String
                return Unit
            }
            14 -> {
                value as String
                return Unit
            }
            15 -> {
                value as CtaComponent
                return Unit
            }
            16 -> {
                value as CtaComponent
                return Unit
            }
            17 -> {
                value as String
                return Unit
            }
            18 -> {
                value as Boolean
                return Unit
            }
            19 -> {
                value as Int
                return Unit
            }
            20 -> {
                value as Map<*, *>
                return Unit
            }
            21 -> {
                value as Boolean
                return Unit
            }
            22 -> {
                value as Map<*, *>
                return Unit
            }
            23 -> {
                value as String
                return Unit
            }
            24 -> {
                value as Int
                return Unit
            }
            25 -> {
                value as String
                return Unit
            }
            26 -> {
                value as String
                return Unit
            }
            27 -> {
                value as String
                return Unit
            }
            28 -> {
                value as String
                return Unit
            }
            else -> {
                value as Int
                return Unit
            }
        }
    }
}
