/*
 * Packs eight branches of behaviour into one two-argument function object. An integer kind picks
 * the branch in invoke, and six untyped slots, a target and an int flags hold whatever that branch
 * needs. Kinds 0 and 1 take a clicked SKU id and count and report a tracker event. Kind 4 takes a
 * scope and constraints and lays out the TopBar, Snackbar, Fab, BottomBar and MainContent slots.
 * Kinds 2, 3, 5, 6 and any other value take a Composer and pass it on with the slots to a single
 * call. The typed constructors fix the kind and map their parameters to slots, and invoke casts
 * the slots back, so a slot holding the wrong type throws ClassCastException only at call time.
 */
package app.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.checkout.CheckoutViewModel
import components.TaskPillContent
import cta.SkuCartSection
import darshan.DarshanList
import app.music.model.MusicSong
import app.compose3.a5_2
import app.compose3.b5_2
import app.compose3.c5_2
import app.compose3.y4_2
import offerings.ToolsBottomSheet
import app.player.RingtoneUiState
import ringtone.RingtoneList
import app.navigation2.TextComponent
import mandir.network.response.ToolCategory
import mandir.network.response.ToolsData
import app.analytics2.CartEventTracker
import app.widgets.SkuCarouselWidget
import app.widgets.SkuCartSectionWidget

class ScreenActionLambda : Function2<Any?, Any?, Any?> {
    /**
     * Kinds 0 to 6 each have their own branch, and any other value falls to the last one. Only
     * kinds 0, 1, 2, 4 and 5 have a typed constructor. Kinds 3, 6 and all other values come only
     * through the constructor that takes kind last.
     */
    val kind: Int
    /**
     * The seven Any? slots mean different things per kind, and invoke casts them back using the
     * mapping the constructors set. flags also varies by kind. It is a tracker argument in kinds 0
     * and 1, the third ToolsBottomSheet argument in kind 2, and the FAB position and offset rule
     * in kind 4. In the remaining kinds it is the source of the changed value.
     */
    val target: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val flags: Int

    /**
     * Kind 5. The parameter order differs from the slot order: the label string is passed after
     * third and fourth but is stored in second.
     */
    constructor(
        target: Modifier,
        first: Function0<Unit>,
        third: TextComponent,
        fourth: TextComponent,
        second: String,
        fifth: m3.t_2,
        sixth: m3.w0,
        flags: Int
    ) : this(5, target, first, second, third, fourth, fifth, sixth, flags)

    /**
     * Kind 0. The nullable Triple is unpacked into three separate tracker arguments, and sixth
     * maps SKU ids to counts.
     */
    constructor(
        target: SkuCarouselWidget,
        first: CartEventTracker,
        second: String,
        flags: Int,
        third: String,
        fourth: Triple<String?, String?, String?>?,
        fifth: CheckoutViewModel,
        sixth: androidx.compose.runtime.State<Map<String, Int>>
    ) : this(0, target, first, second, third, fourth, fifth, sixth, flags)

    /**
     * Kind 1. sixth holds the selected-quantity state and fourth holds the quantity map, even
     * though the map is the last parameter.
     */
    constructor(
        target: SkuCartSectionWidget,
        first: CartEventTracker,
        second: String,
        flags: Int,
        third: String,
        fifth: CheckoutViewModel,
        sixth: androidx.compose.runtime.State<Int?>,
        fourth: androidx.compose.runtime.State<Map<String, Int>>
    ) : this(1, target, first, second, third, fourth, fifth, sixth, flags)

    /**
     * Kind 4. target holds the insets, and fifth is the a5_2 holder whose state receives the
     * computed content padding.
     */
    constructor(
        target: r1.y2_2,
        first: Function2<Any?, Any?, Any?>,
        second: Function2<Any?, Any?, Any?>,
        third: Function2<Any?, Any?, Any?>,
        flags: Int,
        fourth: Function2<Any?, Any?, Any?>,
        fifth: a5_2,
        sixth: Function2<Any?, Any?, Any?>
    ) : this(4, target, first, second, third, fourth, fifth, sixth, flags)

    /**
     * Kind 2. The trailing unused Int is accepted but never stored.
     */
    constructor(
        target: ToolsData,
        first: ToolCategory,
        flags: Int,
        second: Function1<Any?, Any?>,
        third: Function2<Any?, Any?, Any?>,
        fourth: Function0<Unit>,
        fifth: Function2<Any?, Any?, Any?>,
        sixth: Function2<Any?, Any?, Any?>,
        unused: Int
    ) : this(2, target, first, second, third, fourth, fifth, sixth, flags)

    /**
     * Takes kind last and builds any kind without checking that the slots fit it, which makes it
     * the only way to build kinds 3 and 6.
     */
    constructor(
        target: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        flags: Int,
        kind: Int
    ) : this(kind, target, first, second, third, fourth, fifth, sixth, flags)

    private constructor(
        kind: Int,
        target: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        flags: Int
    ) : super() {
        this.kind = kind
        this.target = target
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.flags = flags
    }

    /**
     * Each kind reads p1 and p2 differently. Kinds 0 and 1 read an id String and a count Int, and
     * kind 4 reads a scope and constraints. Every other kind reads a Composer in p1 and ignores
     * p2. Kind 4 returns the layout result, and every other branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val widget = target as SkuCarouselWidget
                val tracker = first as CartEventTracker
                val screenName = second as String
                val source = third as String
                val context = fourth as Triple<String?, String?, String?>?
                val viewModel = fifth as CheckoutViewModel
                val quantities = sixth as androidx.compose.runtime.State<Map<String, Int>>

                val id = p1 as String
                val count = p2 as Int
                val items = widget.items
                // An id missing from the widget's items ends the call with Unit and sends no
                // event.
                val item = items.firstOrNull { it.id == id } ?: return Unit

                // indexOf returns the first element equal to the matched item, so among equal
                // duplicates the earliest position is reported.
                val index = items.indexOf(item)
                val name = item.name
                // Only positive quantities are summed. For example, {a=2, b=0, c=3} gives 5.
                val total = quantities.value.values.filter { it > 0 }.sum()

                // The index and the name are each sent twice, flags is passed as a plain argument,
                // and a blank itemInfo is sent as null.
                tracker.trackRecommendationClick(
                    screenName, name, index, total, "limit_reached",
                    toItemMap(item), flags, source,
                    context?.first, context?.second, context?.third, index,
                    name, item.price.toString(), count,
                    viewModel.itemInfo.ifBlank { null }, viewModel.resolveStoreSystem()
                )
                return Unit
            }

            1 -> {
                val widget = target as SkuCartSectionWidget
                val tracker = first as CartEventTracker
                val screenName = second as String
                val source = third as String
                val viewModel = fifth as CheckoutViewModel
                val selectedQuantity = sixth as androidx.compose.runtime.State<Int?>
                val quantities = fourth as androidx.compose.runtime.State<Map<String, Int>>

                val id = p1 as String
                val count = p2 as Int
                val items = widget.items
                // This is the same lookup as kind 0, so an unknown id returns without an event.
                val item = items.firstOrNull { it.id == id } ?: return Unit
                val price = item.price
                val quantity = selectedQuantity.value
                // A null, zero or negative selected quantity gives an empty selection string,
                // false for the selected flag and a null quantity string when null. A quantity of
                // 2 gives "selected", true and "2".
                val selection = if (quantity != null && quantity > 0) "selected" else ""

                // A null item name is sent as an empty string, and count fills three argument
                // positions.
                tracker.trackSkuCardClick(
                    screenName, id, item.name ?: "",
                    items.indexOf(item), count, count,
                    "limit_reached", flags,
                    buildMap<String, Any> {
                        // The attribute map always has sku_id and price. base_price is added only
                        // when basePrice is non-null, converted to Double.
                        put("sku_id", id);
                        put("price", price);
                        item.basePrice?.let { put("base_price", it.toDouble()) }
                    },
                    selection, count, source,
                    toItemsPayload(quantities.value),
                    quantity != null && quantity > 0, quantity?.toString(),
                    price.toString(), viewModel.itemInfo.ifBlank { null },
                    viewModel.resolveStoreSystem()
                )
                return Unit
            }

            2 -> {
                val toolsData = target as ToolsData
                val category = first as ToolCategory
                val onSelect = second as Function1<Any?, Any?>
                val onClick = third as Function2<Any?, Any?, Any?>
                val onDismiss = fourth as Function0<Unit>
                val onPrimaryAction = fifth as Function2<Any?, Any?, Any?>
                val onSecondaryAction = sixth as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer

                // flags goes to ToolsBottomSheet as its third argument rather than into the
                // changed value, which is built from a fixed constant here.
                val changed = updateChangedFlags(73)
                ToolsBottomSheet(
                    toolsData,
                    category,
                    flags,
                    onSelect as Function1<ToolCategory, Unit>,
                    onClick as Function2<ToolCategory, Int, Unit>,
                    onDismiss,
                    onPrimaryAction as Function2<ToolCategory, Int, kotlin.Unit>,
                    onSecondaryAction as Function2<ToolCategory, Int, kotlin.Unit>,
                    composer,
                    changed
                )
                return kotlin.Unit
            }

            3 -> {
                val widget = target as SkuCartSectionWidget
                val onSkuClick = first as Function2<Any?, Any?, Any?>
                val quantities = second as Map<*, *>
                val onIncrement = third as Function2<Any?, Any?, Any?>
                val onDecrement = fourth as Function2<Any?, Any?, Any?>
                val onCheckout = fifth as Function1<Any?, Any?>
                val modifier = sixth as Modifier

                val composer = p1 as Composer

                // The changed value comes from flags with the lowest bit set. The slots differ
                // from kind 1: first is the click callback, second is a plain map and sixth is the
                // modifier.
                val changed = updateChangedFlags(flags or 1)

                SkuCartSection(
                    widget,
                    onSkuClick as Function2<String, Int, Unit>,
                    quantities as Map<String, Int>,
                    onIncrement as Function2<String, Int, Unit>,
                    onDecrement as Function2<String, Int, Unit>,
                    onCheckout as Function1<Int, Unit>,
                    modifier,
                    composer,
                    changed
                )
                return kotlin.Unit
            }

            4 -> {
                val insets = target as r1.y2_2
                val topBar = first as Function2<Any?, Any?, Any?>
                val snackbar = second as Function2<Any?, Any?, Any?>
                val fab = third as Function2<Any?, Any?, Any?>
                val bottomBar = fourth as Function2<Any?, Any?, Any?>
                val contentPadding = fifth as a5_2
                val content = sixth as Function2<Any?, Any?, Any?>
                val scope = p1 as e4.d2_2
                val constraints = p2 as e5.a_2

                val fabSpacing = b5_2.a
                val layoutWidth = e5.a_2.i(constraints.a)
                val layoutHeight = e5.a_2.h(constraints.a)
                val looseConstraints = e5.a_2.b(constraints.a, 0, 0, 0, 0, 10)

                // The left and right insets depend on layout direction. The snackbar and FAB are
                // measured against constraints derived from the negated horizontal and bottom
                // insets, while the top bar, bottom bar and content use looseConstraints directly.
                val leftInset = insets.a(scope, scope.layoutDirection)
                val rightInset = insets.c(scope, scope.layoutDirection)
                val bottomInset = insets.b(scope)
                val topBarPlaceable = scope.n(c5_2.TopBar, topBar).first().F(looseConstraints)
                val snackbarMeasurable = scope.n(c5_2.Snackbar, snackbar).first()
                // For example, a left inset of 20, a right inset of 10 and a bottom inset of 30
                // give offsets of -30 and -30.
                val horizontalOffset = -leftInset - rightInset
                val verticalOffset = -bottomInset
                val snackbarPlaceable = snackbarMeasurable.F(
                    e5.b_2.i(horizontalOffset, verticalOffset, looseConstraints)
                )
                val fabPlaceable = scope.n(c5_2.Fab, fab).first().F(
                    e5.b_2.i(horizontalOffset, verticalOffset, looseConstraints)
                )
                val fabWidth = fabPlaceable.a
                // A FAB measured as 0 by 0 counts as absent, and then fabPlacement and
                // fabOffsetFromBottom are both null.
                val fabPlacement = if (fabWidth == 0 && fabPlaceable.b == 0) {
                    null
                } else {
                    // In the centred case, a width of 1000, a FAB of 100, a left inset of 20 and a
                    // right inset of 0 give (1000 - 100 + 20 - 0) / 2 = 460. The start and end
                    // cases place the FAB one spacing width from the matching edge, plus that
                    // side's inset.
                    val fabHeight = fabPlaceable.b
                    // flags picks the FAB position: 0 start, 2 and 3 end, anything else centred
                    val fabLeft = if (flags == 0) {
                        if (scope.layoutDirection == e5.m_2.Ltr) {
                            scope.y0(fabSpacing) + leftInset
                        } else {
                            layoutWidth - scope.y0(fabSpacing) - fabWidth - rightInset
                        }
                    } else if (flags != 2 && flags != 3) {
                        (layoutWidth - fabWidth + leftInset - rightInset) / 2
                    } else if (scope.layoutDirection != e5.m_2.Ltr) {
                        scope.y0(fabSpacing) + leftInset
                    } else {
                        layoutWidth - scope.y0(fabSpacing) - fabWidth - rightInset
                    }
                    b60.i_2(fabLeft, fabHeight, 7)
                }

                val bottomBarPlaceable = scope.n(c5_2.BottomBar, bottomBar).first().F(looseConstraints)
                // The bottom bar counts as empty only when its measured width and height are both
                // 0.
                val isBottomBarEmpty = bottomBarPlaceable.a == 0 && bottomBarPlaceable.b == 0
                val fabOffsetFromBottom: Int? = if (fabPlacement != null) {
                    val fabHeight = fabPlacement.c
                    // With a non-empty bottom bar and any flags value except 3, the offset stacks
                    // the bar height, the FAB height and the spacing. For example, 56 + 56 + 16 =
                    // 128. With flags 3 or no bottom bar, the bottom inset replaces the bar
                    // height.
                    if (!isBottomBarEmpty && flags != 3) {
                        bottomBarPlaceable.b + fabHeight + scope.y0(fabSpacing)
                    } else {
                        scope.y0(fabSpacing) + fabHeight + insets.b(scope)
                    }
                } else {
                    null
                }

                val snackbarHeight = snackbarPlaceable.b
                // A snackbar of height 0 gets offset 0. Otherwise its height is added to the first
                // available of the FAB offset, the non-empty bottom bar height and the bottom
                // inset. A height of 48 over a FAB offset of 128 gives 176, and with no FAB over a
                // 56 bar it gives 104.
                val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
                    snackbarHeight + (fabOffsetFromBottom
                        ?: (if (!isBottomBarEmpty) bottomBarPlaceable.b else null)
                        ?: insets.b(scope))
                } else {
                    0
                }

                val insetsPadding = r1.f1_2(insets, scope)
                // Top padding falls back to the insets value when the top bar measured 0 by 0, and
                // otherwise it is derived from the top bar height. Bottom padding follows the same
                // rule with the bottom bar.
                val topPadding = if (topBarPlaceable.a == 0 && topBarPlaceable.b == 0) insetsPadding.c() else scope.Y(
                    topBarPlaceable.b
                )
                val bottomPadding = if (isBottomBarEmpty) insetsPadding.a() else scope.Y(bottomBarPlaceable.b)
                val startPadding = r1.e_2.k(insetsPadding, scope.layoutDirection)
                val endPadding = r1.e_2.j(insetsPadding, scope.layoutDirection)

                // This state is written during this measure pass and before MainContent is
                // measured below. Moving the content measure above it would measure content before
                // this pass's padding is stored.
                contentPadding.a.value = r1.z1_2(
                    startPadding,
                    topPadding,
                    endPadding,
                    bottomPadding
                )
                val contentPlaceable = scope.n(c5_2.MainContent, content).first().F(looseConstraints)
                // The layout takes the full incoming width and height, and placement is handed to
                // y4_2 with every placeable and the computed offsets.
                return e4.z0_2.n0(
                    scope, layoutWidth, layoutHeight,
                    y4_2(
                        contentPlaceable,
                        topBarPlaceable,
                        snackbarPlaceable,
                        layoutWidth,
                        insets,
                        scope,
                        layoutHeight,
                        snackbarOffsetFromBottom,
                        bottomBarPlaceable,
                        fabPlacement,
                        fabPlaceable,
                        fabOffsetFromBottom
                    )
                )
            }

            5 -> {
                // Kind 5 reads the label from second and the title and subtitle from third and
                // fourth, matching its constructor. The modifier and the text style may be null.
                val modifier = target as Modifier?
                val onClick = first as Function0<Unit>
                val title = third as TextComponent
                val subtitle = fourth as TextComponent
                val label = second as String
                val textState = fifth as m3.t_2
                val textStyle = sixth as m3.w0?
                val composer = p1 as Any?

                val changed = updateChangedFlags((flags) or 1)
                TaskPillContent(
                    modifier,
                    onClick as () -> Unit,
                    title,
                    subtitle,
                    label,
                    textState,
                    textStyle,
                    composer as androidx.compose.runtime.Composer,
                    changed
                )
                return kotlin.Unit
            }
            6 -> {
                // Kind 6 has no typed constructor, so its slots must hold a DarshanList, a
                // RingtoneUiState, a nullable MusicSong and four callbacks in that order, or the
                // casts throw.
                val list = target as DarshanList
                val uiState = first as RingtoneUiState
                val song = second as MusicSong?
                val onPlay = third as Function2<Any?, Any?, Any?>
                val onSelect = fourth as Function1<Any?, Any?>
                val onDownload = fifth as Function1<Any?, Any?>
                val onSetRingtone = sixth as Function2<Any?, Any?, Any?>
                val composer = p1 as Any?
                val changed = updateChangedFlags((flags) or 1)
                RingtoneList(
                    list,
                    uiState,
                    song,
                    onPlay as Function2<String, String, Unit>,
                    onSelect as Function1<String, Unit>,
                    onDownload as Function1<String, Unit>,
                    onSetRingtone as Function2<String, String, Unit>,
                    composer as androidx.compose.runtime.Composer,
                    changed,
                )
                return Unit
            }

            else -> {
                // Every kind outside 0 to 6 lands here. It forwards the six slots after target,
                // the Composer and a changed value to target, where the changed value sets the
                // lowest bit on the result of updateChangedFlags(flags).
                val lambda = target as z2.d_2
                val composer = p1 as Any as androidx.compose.runtime.Composer
                val changed = updateChangedFlags(flags) or 1

                lambda.b(
                    first,
                    second,
                    third,
                    fourth,
                    fifth,
                    sixth,
                    composer,
                    changed
                )
                return kotlin.Unit
            }
        }
    }
}
