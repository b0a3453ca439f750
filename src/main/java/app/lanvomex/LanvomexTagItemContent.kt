/*
 * Supplies per-index row content for three lazy lists, chosen by kind. Kind 0 shows library items
 * that open through a DeeplinkHandler. Kind 1 shows calendar entries that call a date callback.
 * Any other kind shows filter options that write their key into a shared selection state. Every
 * branch reads the scope, index, composer and change mask from its four arguments and folds the
 * scope and index checks into a dirty mask. It then either emits the row or takes the else path.
 * Each row's click is an ItemClickAction, rebuilt only when a check on its inputs reports true or
 * R() returns this value.
 */
package app.lanvomex

import app.filters.FilterOption
import app.filterui.FilterComposables
import lanvomex.network.LibraryItem
import app.schedule.CalendarEntry
import app.schedule.CalendarEntryComposables
import com.fennevia.common.navigation.DeeplinkHandler

class LanvomexTagItemContent(
    val kind: Int,
    val items: List<Any?>,
    val payload: Any?,
) : j80.m_2<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Compared by identity with the value R() returns in each branch. A match leads to a new
        // ItemClickAction being created and passed to o0.
        val empty = r2.n_2.a
        when (this.kind) {
            0 -> {
                val itemScope = p1 as t1.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as r2.o_2
                val changed = (p4 as Number).toInt()
                val navigator = this.payload as DeeplinkHandler
                // Compose change flags for the item scope and index
                var dirty = if ((changed and 6) == 0) {
                    // The scope occupies the bits under mask 6. If the caller left them clear,
                    // they become 4 when g reports true for the scope and 2 otherwise. Otherwise
                    // the caller's bits are kept.
                    changed or (if ((composer as r2.s_2).g(itemScope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    // The index occupies the bits under 0x30: 32 when e reports true for the
                    // index, 16 otherwise, and only if changed had neither set.
                    dirty = dirty or (if ((composer as r2.s_2).e(index)) 32 else 16)
                }
                // 0x93 keeps bits 0, 1, 4 and 7, and only 146 (bits 1, 4 and 7) gives false.
                // Example: changed 128 with both checks false gives 128 or 2 or 16 = 146, so the
                // row is not emitted. Changed 0 gives 18, so it is.
                val shouldCompose = (dirty and 0x93) != 146
                // Bit 0 of the mask goes to U together with shouldCompose, and U's result picks
                // the branch.
                val skipFlag = dirty and 1
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(skipFlag, shouldCompose)) {
                    // The index must lie within items; an out-of-range index throws.
                    val libraryItem = this.items[index] as LibraryItem
                    composerImpl.d0(-1198949295)
                    val modifier = h4.t1_2.k(f3.o_2.b, "lanvomex_tag_library_item")
                    // The non-short-circuit or means both checks run on every pass.
                    val changedAny = composerImpl.g(libraryItem) or composerImpl.i(navigator)
                    var onClick = composerImpl.R()
                    if (changedAny || onClick === empty) {
                        onClick = ItemClickAction(0, libraryItem, navigator)
                        composerImpl.o0(onClick)
                    }
                    TagLibraryComposables.TagLibraryItem(libraryItem, onClick as () -> Unit, modifier, composerImpl, 384)
                    // Each d0 in this class is followed by exactly one q(false) on the same path.
                    composerImpl.q(false)
                } else {
                    // Reached when U returns false; no row is emitted for this index on this pass.
                    composerImpl.X()
                }
                return Unit
            }
            1 -> {
                val itemScope = p1 as t1.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as r2.o_2
                val changed = (p4 as Number).toInt()
                // May be null. The click lambda is still built, and ItemClickAction kind 5 then
                // invokes nothing.
                val function = this.payload as ((Any?, Any?) -> Unit)?
                var dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as r2.s_2).g(itemScope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r2.s_2).e(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(skipFlag, shouldCompose)) {
                    val entry = this.items[index] as CalendarEntry
                    composerImpl.d0(-1333088834)
                    val changedAny = composerImpl.i(entry) or composerImpl.g(function)
                    var onClick = composerImpl.R()
                    if (changedAny || onClick === empty) {
                        onClick = ItemClickAction(5, entry, function)
                        composerImpl.o0(onClick)
                    }
                    val onEntryClick = onClick as () -> Unit
                    CalendarEntryComposables.CalendarEntryItem(entry, null, onEntryClick, composerImpl, 8)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            else -> {
                val itemScope = p1 as t1.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as r2.o_2
                val changed = (p4 as Number).toInt()
                val selectedKey = this.payload as r2.z0_2<Any?>
                var dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as r2.s_2).g(itemScope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r2.s_2).e(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(skipFlag, shouldCompose)) {
                    val option = this.items[index] as FilterOption
                    composerImpl.d0(-704199911)
                    // Selection is key equality with the state's value, so an option with a null
                    // key counts as selected while the state holds null.
                    val isSelected = option.key == (selectedKey.value as String?)
                    val changedAny = composerImpl.g(selectedKey) or composerImpl.g(option)
                    var onClick = composerImpl.R()
                    if (changedAny || onClick === empty) {
                        // A click writes option.key into selectedKey, which can change isSelected
                        // for every option on the next pass.
                        onClick = ItemClickAction(6, option, selectedKey)
                        composerImpl.o0(onClick)
                    }
                    FilterComposables.FilterOptionItem(option, isSelected, onClick as () -> Unit, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
        }
    }

}
