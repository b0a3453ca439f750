/*
 * Puts two unrelated callbacks behind one two-argument function selected by kind: kind 0 composes
 * a dialog back-stack entry, and any other kind reports a cart add-on item to analytics. The five
 * captured values are cast per branch, so their meaning depends on kind; fourth is read as a
 * SnapshotList of entries in kind 0 and as a JsonObject2 otherwise.
 */
package app.callbacks

import analytics.events.AddonEventTracker
import dralarix.model.CartAddOnItem
import app.composable.ContentLambdas
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.json.JsonObject2
import app.json.JsonObjectBuilder2
import app.text.split.JsonFieldWriter
import androidx.navigation.NavBackStackEntry
import app.saveable.StateHolder
import app.snapshot.SnapshotList
import app.ui.EntryDisposableEffect
import com.bumptech.glide.e_2
import kotlin.jvm.internal.markers.KMappedMarker

/** Two-argument callback whose body is selected by [kind]. */
class ComposeItemLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: KMappedMarker?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val navigator = second as DialogNavigator
                val entry = first as NavBackStackEntry
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // The non-short-circuit or makes both changedInstance calls run on every pass;
                    // each call reads the composer's slots, and skipping the second would shift
                    // the remembered value read next.
                    val invalid = impl.changedInstance(entry) or impl.changedInstance(navigator)
                    val entries = fourth as SnapshotList
                    var effect = impl.rememberedValue()
                    // A new EntryDisposableEffect is built when the entry or navigator instance
                    // changed or nothing is remembered yet, and the effect is then registered
                    // keyed on the entry.
                    if (invalid || effect === Composer.Empty) {
                        effect = EntryDisposableEffect(entries, entry, navigator, 21)
                        impl.updateRememberedValue(effect)
                    }
                    ComposeUtils.disposableEffect(entry, effect as Function1<Any?, Any?>, impl)
                    // The dialog's content is a remembered ComposeContentLambda of kind 0 holding
                    // the captured destination and this entry, passed with the entry and
                    // StateHolder to e_2.f.
                    e_2.f(
                        entry,
                        third as StateHolder,
                        ContentLambdas.remember(-497631156, ComposeContentLambda(0, fifth as DialogDestination, entry), impl),
                        impl,
                        384
                    )
                }
                return Unit
            }
            else -> {
                // Here p1 is the add-on item and p2 its index, which reaches trackAddOn unchanged.
                val item = p1 as CartAddOnItem
                val index = (p2 as Number).toInt()
                // The item JSON holds exactly id, title and price and is built fresh on each call.
                val builder = JsonObjectBuilder2()
                JsonFieldWriter.putString(builder, "id", item.id)
                JsonFieldWriter.putString(builder, "title", item.title)
                JsonFieldWriter.putNumber(builder, "price", item.price)
                val itemJson = builder.build()
                (first as AddonEventTracker).trackAddOn(
                    second as String,
                    item.title,
                    index,
                    itemJson,
                    third as JsonObject2,
                    fourth as JsonObject2,
                    fifth as String
                )
                return Unit
            }
        }
    }
}
