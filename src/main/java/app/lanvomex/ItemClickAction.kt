/*
 * Dispatches a click by kind, casting item and callback to the pair that kind expects. Kinds 0 and
 * 1 run their own logic over a library item or a favourite song. Kinds 2 to 8 pass an extracted
 * value to a stored function. Any other kind returns the wrapped result of a provider. If the kind
 * and arguments don't match, the first cast throws ClassCastException. Only the final branch
 * returns something other than Unit.
 */
package app.lanvomex

import alarm.ui.FavouritesViewModel
import app.actions.ItemActions
import app.entries.EntryItem
import app.filters.FilterOption
import lanvomex.network.LibraryItem
import mandir.network.response.God
import app.music.model.MusicSong
import app.options.OptionItem
import app.schedule.CalendarEntry
import app.widgets.ActionItem
import app.widgets.MantraBanner
import com.fennevia.common.navigation.DeeplinkHandler

class ItemClickAction(
    val kind: Int,
    val item: Any?,
    val callback: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val listener = this.callback as DeeplinkHandler
                val libraryItem = this.item as LibraryItem
                val pdf = libraryItem.pdf
                val deeplink = libraryItem.deeplink
                val pdfUrl = pdf?.url
                // A non-blank PDF URL wins over the deeplink. With neither set, the click does
                // nothing.
                if (!pdfUrl.isNullOrBlank()) {
                    // Open the attached PDF in the in-app reader
                    val url = "exampleapp://open/books/chapter/pdf?pdf_url=" + pdfUrl.replace("&", "%26") +
                        "&title=" + libraryItem.title.replace("&", "%26") + "&type=calendar"
                    // Only ampersands are escaped, as %26. A PDF URL such as a?x=1&y=2 therefore
                    // stays one pdf_url value instead of splitting off a y parameter.
                    listener.handleChain(url, false)
                } else if (deeplink.isNotBlank()) {
                    listener.handleChain(deeplink, false)
                }
            }
            1 -> {
                val favouritesViewModel = this.item as FavouritesViewModel
                val song = this.callback as MusicSong
                // A favourite is removed by its id alone, while adding takes the whole song.
                if (favouritesViewModel.isFavourite(song.id)) {
                    favouritesViewModel.removeFavourite(song.id)
                } else {
                    favouritesViewModel.addFavourite(song)
                }
            }
            2 -> (this.item as (God) -> Unit).invoke(this.callback as God)
            3 -> (this.item as (Any?) -> Unit).invoke((this.callback as ActionItem).value)
            4 -> (this.item as (Any?, Any?) -> Unit).invoke((this.callback as MantraBanner).action, "mantra_banner")
            5 -> {
                val entry = this.item as CalendarEntry
                val date = entry.date
                // An entry without a date, or a null callback, produces no call.
                if (date != null) {
                    val function = this.callback as ((Any?, Any?) -> Unit)?
                    function?.invoke(date, entry)
                }
            }
            6 -> {
                val selectedKey = this.callback as r2.z0_2<Any?>
                // Writes the option key into the shared state. The filter list compares each
                // option against that state to mark the selected one.
                selectedKey.value = (this.item as FilterOption).key
            }
            7 -> {
                val actions = this.item as ItemActions
                val entry = this.callback as EntryItem
                actions.onItemClick.invoke(entry)
            }
            8 -> (this.item as (Any?) -> Unit).invoke((this.callback as OptionItem).value)
            else -> {
                val provider = (this.item as y90.q_2).b as (Any?) -> Any?
                return y90.k_2(provider.invoke(this.callback as o80.c_2) as u90.b_2)
            }
        }
        return Unit
    }

}
