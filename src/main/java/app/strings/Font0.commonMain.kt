/*
 * Declares the four font weights as Compose FontResources, reached through Res.font getters. Each
 * is built once, on first read, inside a private holder object. The opt-in lets the file call
 * constructors that the resources library marks internal.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.strings

import kotlin.OptIn
import org.jetbrains.compose.resources.FontResource

/**
 * The holder is private, so the Res.font getters below are the only way to reach it. Each lazy
 * runs its init function on the first read and returns the same instance afterwards.
 */
private object CommonMainFont0 {
  val bold: FontResource by 
      lazy { init_bold() }

  val medium: FontResource by 
      lazy { init_medium() }

  val regular: FontResource by 
      lazy { init_regular() }

  val semiBold: FontResource by 
      lazy { init_semiBold() }

}

public val Res.font.bold: FontResource
  get() = CommonMainFont0.bold

/**
 * The set holds one item with no qualifiers, so it is the only candidate. An offset and size of -1
 * make the reader load the whole bold.ttf file rather than a slice of it.
 */
private fun init_bold(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:bold",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/font/bold.ttf", -1, -1),
    )
)

public val Res.font.medium: FontResource
  get() = CommonMainFont0.medium

private fun init_medium(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:medium",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/font/medium.ttf", -1, -1),
    )
)

public val Res.font.regular: FontResource
  get() = CommonMainFont0.regular

private fun init_regular(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:regular",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/font/regular.ttf", -1, -1),
    )
)

public val Res.font.semiBold: FontResource
  get() = CommonMainFont0.semiBold

private fun init_semiBold(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:semiBold",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/font/semiBold.ttf", -1, -1),
    )
)
