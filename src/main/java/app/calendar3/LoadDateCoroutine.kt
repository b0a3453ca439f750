/*
 * Passes the text of the component's cover to shareTimings along with source and layer, or null
 * when findCover returns no cover.
 */
package app.calendar3

import sharing.ShareLauncher
import p3.Layer
import qb.findCover
import app.components.CtaComponent
import app.sharecard.shareTimings

suspend fun loadDate(source: ShareLauncher, layer: Layer, context: CtaComponent) {
    val cover = findCover(context)
    val content = cover?.text
    shareTimings(source, layer, content)
}
