/*
 * Wraps a Compose drawable resource and gives it a readable toString.
 */
package app.stories

import org.jetbrains.compose.resources.DrawableResource as IconSet

data class DrawableResource(
    val resId: IconSet
) {
    override fun toString(): String = "Drawable(resId=$resId)"
}
