/*
 * Lays out the cart review screen body in one of two modes chosen at construction: a cart list
 * with an optional header and offer banner, or a puja form list. Each public constructor stores
 * its arguments in shared untyped slots and fixes kind. invoke reads kind to pick a branch and
 * casts those slots back to the types that constructor stored. Both branches hand the list body to
 * a DralaRixListItems overload inside remember, so the content lambda is recreated only when its
 * keys change. Both use the caller's LazyListState, so the scroll position is held outside this
 * class.
 */
package app.cart.addon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import analytics.events.AddonEventTracker
import banner.CartBanner
import cartitems.CartItemsData
import dralarix.model.LocalityRequest
import header.CartHeader
import kotlinx.serialization.json.JsonObject
import lorvirel.LorviRelOptions
import lorvirel.LorviRelScreenState
import selection.SelectionState

/**
 * Body of the cart review screen. [kind] 0 shows the cart list, any other value the puja form list;
 * the untyped properties hold the values of whichever screen is shown.
 */
class DralaRixContent private constructor(
    val kind: Int,
    val listState: LazyListState,
    val screenState: Any?,
    val secondaryState: Any?,
    val itemsSource: Any?,
    val onClick: () -> Unit,
    val itemsConfig: Any?,
    val selectionSource: Any?,
    val title: String,
    val onSubmit: (Any?, Any?) -> Unit,
    val extras: Any?,
    val onChange: (Any?) -> Unit,
    val storeId: String,
    val tracker: Any?,
    val cartDetails: Any?,
    val storeDetails: Any?,
    val label: Any?,
    val onSelect: (Any?) -> Unit,
    val auxState: Any?,
    val formState: Any?,
    val lorviRel: r2.z0_2,
) {
    /**
     * Form mode sets kind to 1 and places each argument into a slot by position. headerContent
     * goes into tracker, footerContent into cartDetails, and the two actions into storeDetails and
     * label. The else branch of invoke reads the same slots, so the pairing here and there must
     * change together.
     */
    constructor(
        listState: LazyListState,
        formUiState: LorviRelScreenState,
        itemsData: CartItemsData,
        items: ArrayList<*>,
        onClick: () -> Unit,
        options: LorviRelOptions,
        selection: SelectionState,
        title: String,
        onSubmit: (Any?, Any?) -> Unit,
        rowContent: Function4<*, *, *, *, *>,
        onChange: (Any?) -> Unit,
        storeId: String,
        headerContent: Function3<*, *, *, *>,
        footerContent: Function3<*, *, *, *>,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onSelect: (Any?) -> Unit,
        formSelection: SelectionState,
        onFormAction: () -> Unit,
        lorviRel: r2.z0_2,
    ) : this(
        kind = 1,
        listState = listState,
        screenState = formUiState,
        secondaryState = itemsData,
        itemsSource = items,
        onClick = onClick,
        itemsConfig = options,
        selectionSource = selection,
        title = title,
        onSubmit = onSubmit,
        extras = rowContent,
        onChange = onChange,
        storeId = storeId,
        tracker = headerContent,
        cartDetails = footerContent,
        storeDetails = onPrimaryAction,
        label = onSecondaryAction,
        onSelect = onSelect,
        auxState = formSelection,
        formState = onFormAction,
        lorviRel = lorviRel,
    )

    /**
     * Cart mode sets kind to 0 and stores callbacks and JSON in slots whose names differ from
     * their use, such as onItemsChange in itemsSource and onSelectionChange in selectionSource;
     * the 0 branch of invoke undoes this mapping.
     */
    constructor(
        cartState: LocalityRequest,
        listState: LazyListState,
        contentState: r2.z0_2,
        onSubmit: (Any?, Any?) -> Unit,
        onChange: (Any?) -> Unit,
        onSelect: (Any?) -> Unit,
        onItemsChange: (Any?) -> Unit,
        onItemsUpdate: (Any?) -> Unit,
        onClick: () -> Unit,
        eventExtras: Map<*, *>,
        eventTracker: AddonEventTracker,
        cartDetailsJson: JsonObject?,
        storeDetailsJson: JsonObject?,
        title: String,
        storeId: String,
        labelText: String,
        onSelectionChange: (Any?) -> Unit,
        extraState: r2.g1_2,
        lorviRel: r2.z0_2,
        sheetState: r2.z0_2,
    ) : this(
        kind = 0,
        listState = listState,
        screenState = cartState,
        secondaryState = contentState,
        itemsSource = onItemsChange,
        onClick = onClick,
        itemsConfig = onItemsUpdate,
        selectionSource = onSelectionChange,
        title = title,
        onSubmit = onSubmit,
        extras = eventExtras,
        onChange = onChange,
        storeId = storeId,
        tracker = eventTracker,
        cartDetails = cartDetailsJson,
        storeDetails = storeDetailsJson,
        label = labelText,
        onSelect = onSelect,
        auxState = extraState,
        formState = sheetState,
        lorviRel = lorviRel,
    )

    /**
     * A cast to a function type such as (Any?) -> Unit checks only the arity at run time, which is
     * why the unchecked warning is suppressed; a lambda with other parameter types passes the cast
     * and fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Because the primary constructor is private, kind is set only to 0 or 1 by the two
        // constructors above, so any value other than 0 takes the form branch.
        when (kind) {
            0 -> {
                // Each as cast throws ClassCastException if the slot holds another type, so these
                // lines rely on the cart-mode constructor's slot pairing.
                val cartState = screenState as LocalityRequest
                val contentState = secondaryState as r2.d3_2
                val onItemsChange = itemsSource as (Any?) -> Unit
                val onItemsUpdate = itemsConfig as (Any?) -> Unit
                val eventExtras = extras as Map<*, *>
                val eventTracker = tracker as AddonEventTracker
                // The nullable casts let a missing cart or store JSON through as null, matching
                // the nullable constructor parameters.
                val cartDetailsJson = cartDetails as JsonObject?
                val storeDetailsJson = storeDetails as JsonObject?
                val labelText = label as String
                val onSelectionChange = selectionSource as (Any?) -> Unit
                val extraState = auxState as r2.g1_2
                val sheetState = formState as r2.z0_2
                // The padding is applied once on the Box, so the list and the banner both sit
                // inside the given insets.
                Box(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The header sits above the list only when the cart state has one; with no
                        // header the list starts at the top.
                        cartState.header?.let { CartHeader(it, null) }
                        // weight(1f) gives the list the height left under the header inside the
                        // Column.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth().weight(1f).testTag("dralarix_content_list"),
                            state = listState,
                            content = remember(
                                cartState, contentState, onSubmit, onChange, onSelect, onItemsChange,
                                onItemsUpdate, onClick, eventExtras, eventTracker, cartDetailsJson,
                                storeDetailsJson, title, storeId, labelText, onSelectionChange,
                            ) {
                                // The list content is rebuilt only when one of the remembered keys
                                // changes. contentState, extraState, lorviRel and sheetState are
                                // passed in but are not keys, so a change to those alone keeps the
                                // old content.
                                DralaRixListItems(
                                    cartState, onSubmit, onChange, onSelect, onItemsChange, onItemsUpdate,
                                    onClick, eventExtras, eventTracker, cartDetailsJson, storeDetailsJson,
                                    title, storeId, labelText, onSelectionChange, contentState, extraState,
                                    lorviRel, sheetState,
                                )
                            },
                        )
                    }
                    // Drawn after the Column inside the Box, so a present banner overlays the top
                    // of the content, inset 16 dp on each side and 12 dp from the top.
                    val banner = cartState.offer?.banner
                    if (banner != null) {
                        CartBanner(
                            banner,
                            Modifier.align(Alignment.TopCenter).padding(start = 16.dp, top = 12.dp, end = 16.dp),
                        )
                    }
                }
            }
            else -> {
                // Form mode casts the same slots back to the form types; it uses no Box, header or
                // banner, and the padding goes straight onto the list.
                val formUiState = screenState as LorviRelScreenState
                val itemsData = secondaryState as CartItemsData
                val items = itemsSource as ArrayList<*>
                val options = itemsConfig as LorviRelOptions
                val selection = selectionSource as SelectionState
                val rowContent = extras as Function4<*, *, *, *, *>
                val headerContent = tracker as Function3<*, *, *, *>
                val footerContent = cartDetails as Function3<*, *, *, *>
                val onPrimaryAction = storeDetails as () -> Unit
                val onSecondaryAction = label as () -> Unit
                val formSelection = auxState as SelectionState
                val onFormAction = formState as () -> Unit
                // A test tag separate from the cart list's lets tests tell which mode is shown.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues).testTag("dralarix_lorvirel_content_list"),
                    state = listState,
                    content = remember(
                        formUiState, itemsData, items, onClick, options, selection, title, onSubmit,
                        rowContent, onChange, storeId, headerContent, footerContent, onPrimaryAction,
                        onSecondaryAction, onSelect, formSelection, onFormAction,
                    ) {
                        // lorviRel is passed to the list items but is not a remember key, so a
                        // change to it alone keeps the old content; the argument order here
                        // differs from the constructor's.
                        DralaRixListItems(
                            formUiState, items, formSelection, selection, itemsData, onClick, options, title,
                            onSubmit, rowContent, onChange, storeId, headerContent, footerContent,
                            onPrimaryAction, onSecondaryAction, onSelect, onFormAction, lorviRel,
                        )
                    },
                )
            }
        }
    }
}
