/*
 * While the field has focus, sends the on-screen rectangle of the selection's far end to the
 * platform text input service. The cursor rectangle is taken in layout coordinates, converted to
 * root coordinates and packed into a rect before the notify.
 */
package app.ui

import app.bounds.Brush
import app.geometry.FloatRect
import app.input.AnnotatedText
import app.ui.CachingTextMeasurePolicy
import androidx.compose.ui.unit.Density
import app.layout.ContentAnnotations
import app.text.TextLayoutFactory
import app.text.TextRanges

object SelectionUpdater {
    @JvmStatic
    fun updateSelectionDrag(value: AnnotatedText, payload: ActionPayload, layout: TextLayoutFactory, coordinates: ContentAnnotations, session: CachingTextMeasurePolicy, hasFocus: Boolean, mapping: Density) {
        if (!hasFocus) return
        // Uses the larger end of the selection, mapped through mapOffset. For example, with text
        // "abc" and the caret at 3, the index equals the length, so the rect of offset 2 is used.
        var sideRel = mapping.mapOffset(TextRanges.max(value.selection))
        TextUtils2.placeholder
        val fr: FloatRect
        if (sideRel < layout.input.text.text.length) {
            fr = layout.cursorRect(sideRel)
        } else if (sideRel != 0) {
            // At the end of the text the cursor sits after the last character.
            sideRel--
            fr = layout.cursorRect(sideRel)
        } else {
            // Empty text has no character rect, so a rect one unit wide is built, with its height
            // taken from the low 32 bits of the default text size.
            val btu0 = TextUtils2.defaultSize(payload.style, payload.density, payload.fontResolver)
            fr = FloatRect(0.0F, 0.0F, 1.0F, (btu0 and 0xFFFFFFFFL).toInt().toFloat())
        }
        val top = fr.top
        val left = fr.left
        // Offsets and sizes are each packed as two floats in one Long: x or width in the high 32
        // bits, y or height in the low 32.
        val fr0ts = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
        val at = coordinates.localToRoot(fr0ts)
        val rootX = Float.fromBits((at shr 32).toInt())
        val rootY = Float.fromBits((at and 0xFFFFFFFFL).toInt())
        val rootOffset = (rootY.toRawBits().toLong() and 0xFFFFFFFFL) or (rootX.toRawBits().toLong() shl 32)
        val width = fr.right - left
        val height = fr.bottom - top
        val frelem = Brush.rect(rootOffset, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL))
        // Only the session that is still active may report its focused area.
        if (session.service.current.get() == session) {
            session.platformService.notifyFocusedRect(frelem)
        }
    }
}
