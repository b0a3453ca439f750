/*
 * Serves as one callback for two unrelated uses, chosen by kind when it is built: it either adds
 * five action names to a JSON array or hands a state label to a semantics receiver. In both
 * branches the enabled and active flags choose the variable entries.
 */
package app.dispatch6

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.text.split.JsonFieldWriter
import kotlinx.serialization.json.JsonArrayBuilder

// kind 0 fills a JSON array of action names; any other kind sets the semantics state text
class ItemSemanticsSetter(
    val kind: Int,
    val enabled: Boolean,
    val active: Boolean,

) : Function1<Any?, Unit> {
    /**
     * The argument is cast to the type its kind expects, so a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val receiver = o as JsonArrayBuilder
                JsonFieldWriter.add(receiver, "set_alarm")
                JsonFieldWriter.add(receiver, "share")
                JsonFieldWriter.add(receiver, "set_ringtone")
                // For example, enabled false and active true add lyrics_coming_soon and then
                // unsave.
                JsonFieldWriter.add(receiver, if (enabled) "lyrics" else "lyrics_coming_soon")
                JsonFieldWriter.add(receiver, if (active) "unsave" else "save")
                Unit
            }
            else -> {
                val receiver = o as SemanticsPropertyReceiver
                // The label follows from both flags: enabled alone gives Selected, and active
                // alone gives Not checked.
                o4.b0_2.c(
                    receiver,
                    if (enabled && active) "Checked" else if (enabled) "Selected" else if (active) "Not checked" else "Not selected"
                )
                Unit
            }
        }
    }
}
