/*
 * Serves as one reusable Function1 whose work is chosen by kind. Most kinds return a text style
 * from a TypographyController, while a few set popUpTo options, pick a content transition, paint a
 * background or build a string key from a ContactItem. Each branch casts its argument without
 * checking, so callers must pass the type their kind expects or a ClassCastException follows.
 */
package app.profile2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.fennevia.common.navigation.RootRoute
import typography.TypographyController

class NavHandler(private val kind: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(glance: Any?): Any? {
        // Kinds without a branch, including any above 28 or below 0, fall to else and return
        // bodyMedium.
        return when (kind) {
            0 -> (glance as TypographyController).titleLarge
            1 -> (glance as TypographyController).headingLarge
            // Kinds 2 and 21 do the same thing: they mark the popUpTo target itself for removal.
            2 -> {
                (glance as PopUpToBuilder).inclusive = true
                Unit
            }
            3 -> (glance as TypographyController).bodyLarge
            4 -> (glance as TypographyController).headingSmall
            5 -> (glance as TypographyController).bodyLarge
            6 -> (glance as TypographyController).headingSmall
            7 -> (glance as TypographyController).titleSmall
            8 -> (glance as TypographyController).headingMedium
            9 -> {
                glance as AnimatedContentTransitionScope<*>
                // The scope is cast only as a type check. The result cross-fades: new content
                // fades in while old content fades out, each over 150 ms.
                fadeIn(animationSpec = tween(150)) togetherWith fadeOut(animationSpec = tween(150))
            }
            10 -> (glance as TypographyController).bodySmall
            11 -> (glance as TypographyController).headingSmall
            12 -> (glance as TypographyController).labelMedium
            13 -> (glance as TypographyController).titleSmall
            14 -> {
                (glance as DrawScope).drawRect(Color(0xFFFFFBF5))
                Unit
            }
            15 -> (glance as TypographyController).labelMedium
            16 -> (glance as TypographyController).titleSmall
            17 -> (glance as TypographyController).bodyLarge
            18 -> (glance as TypographyController).bodyLarge
            19 -> (glance as TypographyController).bodyLarge
            20 -> {
                (glance as NavOptionsBuilder).popUpTo<RootRoute>(NavHandler(21) as PopUpToBuilder.() -> Unit)
                Unit
            }
            21 -> {
                (glance as PopUpToBuilder).inclusive = true
                Unit
            }
            22 -> (glance as TypographyController).titleMedium
            23 -> (glance as TypographyController).headingSmall
            24 -> (glance as TypographyController).labelMedium
            25 -> (glance as TypographyController).titleSmall
            26 -> (glance as TypographyController).titleSmall
            27 -> {
                val contact = glance as ContactItem
                "${if (contact.isSmUser) "r" else "n"}_${contact.phoneNumber}"
            }
            28 -> (glance as TypographyController).titleLarge
            else -> (glance as TypographyController).bodyMedium
        }
    }
}
