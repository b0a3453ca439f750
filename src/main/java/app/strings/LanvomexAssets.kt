@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.strings

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Drawables of the Lanvomex cards (LanvomexComponents names them LazyAssets): the default deity
 * and the sun and moon rise/set icons. (LazyAssets.kt beside it holds the other screens' assets.)
 */
object LazyAssets {
    private val sunriseIcon: DrawableResource by lazy { drawable("ic_sunrise") }
    private val sunsetIcon: DrawableResource by lazy { drawable("ic_sunset") }
    private val moonriseIcon: DrawableResource by lazy { drawable("ic_moonrise") }
    private val moonsetIcon: DrawableResource by lazy { drawable("ic_moonset") }

    fun defaultDeity(): DrawableResource = Res.drawable.defaultDeityIcon
    fun sunrise(): DrawableResource = sunriseIcon
    fun sunset(): DrawableResource = sunsetIcon
    fun moonrise(): DrawableResource = moonriseIcon
    fun moonset(): DrawableResource = moonsetIcon

    private fun drawable(name: String) = DrawableResource(
        "drawable:$name",
        setOf(ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/drawable/$name.xml", -1, -1)),
    )
}
