package app.status

import actions.ClickCallback
import actions.SectionRestartLambda
import actions.SheetRestartLambda
import actions.TextCallback
import click.ClickModifiers
import image.ImageHeaderKt
import status.network.StatusFilter
import modifiers.ModifierHelpers
import selection.SelectCallback
import slots.FilterListRestartLambda
import slots.SeeMoreSlot

@JvmField
val spacingSmall: Float = 6f

@JvmField
val spacingMedium: Float = 7f

@JvmField
val chipShape: z1.g = z1.h.b(4f)

@JvmField
val selectedChipColor: Long = m3.g0_2.e(4291941851L)

@JvmField
val chipColor: Long = m3.g0_2.e(4285231744L)

@JvmField
val sheetCornerRadius: Float = 16f

@JvmField
val scrimColor: Long = m3.w_2.c(m3.g0_2.e(4280032027L), 0.1f)

fun filterItem(
    filter: StatusFilter,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: f3.r_2?,
    composer: r2.o_2,
    changed: Int
) {
    val composerImpl = composer as r2.s_2
    // The fixed keys passed to the start and group calls identify these groups to the composer;
    // changing them changes group identity.
    composerImpl.f0(812275265)
    // Change flags for the parameters, the modifier always counts as default
    val dirty = changed or (if (composerImpl.g(filter)) 4 else 2) or (if (composerImpl.h(selected)) 32 else 16) or
        (if (composerImpl.i(onClick)) 256 else 128) or 0xc00
    val usedModifier: f3.r_2?
    if (composerImpl.U(dirty and 1, (dirty and 0x493) != 1170)) {
        val companion = f3.o_2.b
        val shape = chipShape
        val clipped = j3.g.c(companion, shape)
        val decorated: f3.r_2
        // Each branch opens and closes its own group with a distinct key, so switching between
        // selected and unselected swaps groups instead of mixing their remembered slots.
        if (selected) {
            composerImpl.d0(646940708)
            composerImpl.k(ya0.c_2.a) as ab0.v_2
            decorated = l1.m_2.g(companion, ab0.v_2.b.v, m3.g0_2.b)
            composerImpl.q(false)
        } else {
            composerImpl.d0(647039381)
            composerImpl.q(false)
            decorated = l1.m_2.i(companion, 1f, selectedChipColor, shape)
        }
        val tagged = h4.t1_2.k(clipped.then(decorated), "status_screen_filter_item")
        // A value of 256 in these bits means onClick itself changed, so the remembered click
        // handler is rebuilt for the new callback.
        val onClickChanged = (dirty and 0x380) == 256
        var clickHandler = composerImpl.R()
        val empty = r2.n_2.a
        // The handler is rebuilt when onClick changed or when no slot value has been stored yet.
        if (onClickChanged || clickHandler === empty) {
            clickHandler = ClickCallback(5, onClick)
            composerImpl.o0(clickHandler)
        }
        val clickable = ClickModifiers.debouncedClickable(tagged, null, false, clickHandler as () -> Unit, composerImpl, 0, 15)
        val spacing = 4f
        val padded = r1.e_2.y(clickable, 8f, spacing)
        val verticalAlignment = f3.c_2.k
        val measurePolicy = r1.f2_2.a(r1.k_2.i(spacing), verticalAlignment, composerImpl, 54)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materialized = f3.a_2.c(padded, composerImpl)
        val factory = g4.i_2.b
        composerImpl.h0()
        // While inserting, the node is created from the factory; otherwise the existing node is
        // reused.
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.r0()
        }
        r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
        r2.i_2.J(localMap, g4.i_2.e, composerImpl)
        r2.i_2.w(composerImpl, keyHash, g4.i_2.g_2)
        r2.i_2.F(composerImpl, g4.i_2.h_2)
        r2.i_2.J(materialized, g4.i_2.d, composerImpl)
        val imgUrl = filter.imgUrl
        // The image is shown only for a non-blank url, and the empty group keeps the slot layout
        // the same in both cases.
        if (!imgUrl.isNullOrBlank()) {
            composerImpl.d0(1829838296)
            ImageHeaderKt.ImageHeader(
                filter.imgUrl, null, r1.m2.p(companion, 16f), null, null, e4.l_2.b, null,
                composerImpl, 1573296, 1976
            )
            composerImpl.q(false)
        } else {
            composerImpl.d0(1830045221)
            composerImpl.q(false)
        }
        val title = filter.title
        val textColor = if (selected) m3.w_2.d else chipColor
        var textCallback = composerImpl.R()
        // The text callback captures nothing from the parameters, so it is stored once and never
        // rebuilt.
        if (textCallback === empty) {
            textCallback = TextCallback(18)
            composerImpl.o0(textCallback)
        }
        gb0.c_2.f(
            title, null, textCallback as (Any?) -> Unit, null, textColor, null, 2, false, 1, 0, null,
            composerImpl, 102236544, 0, 1706
        )
        composerImpl.q(true)
        usedModifier = companion
    } else {
        composerImpl.X()
        usedModifier = modifier
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart lambda reruns this function with the original changed flags when the scope
        // is invalidated.
        scope.d = ItemRestartLambda(filter, selected, onClick, usedModifier, changed, 0)
    }
}

fun filterList(
    list: List<StatusFilter>,
    selected: String?,
    onSelect: (StatusFilter, Int) -> Unit,
    composer: r2.o_2,
    changed: Int
) {
    val composerImpl = composer as r2.s_2
    composerImpl.f0(861841480)
    val dirty = (if (composerImpl.g(list)) 4 else 2) or changed or (if (composerImpl.g(selected)) 32 else 16) or
        (if (composerImpl.i(onSelect)) 256 else 128)
    if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
        list.forEachIndexed { index, filter ->
            val isSelected = filter.filterId == selected
            // The per-item callback is rebuilt when onSelect, the filter or the index changed, so
            // that it always captures the current position.
            val invalid = ((dirty and 0x380) == 256) or composerImpl.g(filter) or composerImpl.e(index)
            var callback = composerImpl.R()
            if (invalid || callback === r2.n_2.a) {
                callback = SelectCallback(onSelect, filter, index, 1)
                composerImpl.o0(callback)
            }
            // A changed value of 0 leaves the item to compare its own parameters.
            filterItem(filter, isSelected, callback as () -> Unit, null, composerImpl, 0)
        }
    } else {
        composerImpl.X()
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = FilterListRestartLambda(changed, 2, list, selected, onSelect)
    }
}

fun filterSection(
    filters: List<StatusFilter>,
    title: String?,
    seeMoreText: String,
    onSelect: (StatusFilter, Int) -> Unit,
    onSeeMore: () -> Unit,
    modifier: f3.r_2?,
    composer: r2.o_2,
    changed: Int
) {
    val composerImpl = composer as r2.s_2
    composerImpl.f0(252849977)
    val dirty = changed or (if (composerImpl.g(filters)) 4 else 2) or (if (composerImpl.g(title)) 32 else 16) or
        (if (composerImpl.g(seeMoreText)) 256 else 128) or (if (composerImpl.i(onSelect)) 2048 else 1024)
    // Only the first four parameters are compared, so onSeeMore and modifier take no part in
    // deciding whether to skip.
    if (composerImpl.U(dirty and 1, (0x12493 and dirty) != 74898)) {
        val start = r1.k_2.a
        val horizontalSpacing = r1.k_2.i(spacingSmall)
        val verticalSpacing = r1.k_2.i(spacingMedium)
        val overflowCompanion = r1.u0_2.d
        val seeMore = z2.e_2.d(211432257, SeeMoreSlot(3, seeMoreText, onSeeMore), composerImpl)
        val indicator = o50.l_2(seeMore, 10)
        r1.n0_2.a(
            modifier, horizontalSpacing, verticalSpacing, null, 0, 2,
            r1.u0_2(r1.o0_2.ExpandIndicator, indicator, 22),
            z2.e_2.d(565171709, FilterContentLambda(filters, title, onSelect, 1), composerImpl),
            composerImpl, 12779958, 24
        )
    } else {
        composerImpl.X()
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = SectionRestartLambda(filters, title, seeMoreText, onSelect, onSeeMore, modifier, changed, 1)
    }
}

fun seeMoreButton(
    changed: Int,
    modifier: f3.r_2?,
    text: String,
    onClick: () -> Unit,
    composer: r2.o_2
) {
    val composerImpl = composer as r2.s_2
    composerImpl.f0(876399790)
    // 0x180 marks the modifier as static, in the same way as in filterItem.
    val dirty = changed or (if (composerImpl.g(text)) 4 else 2) or (if (composerImpl.i(onClick)) 32 else 16) or 0x180
    val usedModifier: f3.r_2?
    if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
        val companion = f3.o_2.b
        val shape = chipShape
        val tagged = h4.t1_2.k(
            l1.m_2.i(j3.g.c(companion, shape), 1f, selectedChipColor, shape),
            "status_screen_filter_see_more"
        )
        // A value of 32 in these bits means onClick changed, so the stored handler is replaced.
        val onClickChanged = (dirty and 0x70) == 32
        var clickHandler = composerImpl.R()
        val empty = r2.n_2.a
        if (onClickChanged || clickHandler === empty) {
            clickHandler = ClickCallback(6, onClick)
            composerImpl.o0(clickHandler)
        }
        val clickable = ClickModifiers.debouncedClickable(tagged, null, false, clickHandler as () -> Unit, composerImpl, 0, 15)
        val spacing = 4f
        val padded = r1.e_2.y(clickable, 8f, spacing)
        val verticalAlignment = f3.c_2.k
        val measurePolicy = r1.f2_2.a(r1.k_2.i(spacing), verticalAlignment, composerImpl, 54)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materialized = f3.a_2.c(padded, composerImpl)
        val factory = g4.i_2.b
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.r0()
        }
        r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
        r2.i_2.J(localMap, g4.i_2.e, composerImpl)
        r2.i_2.w(composerImpl, keyHash, g4.i_2.g_2)
        r2.i_2.F(composerImpl, g4.i_2.h_2)
        r2.i_2.J(materialized, g4.i_2.d, composerImpl)
        var textCallback = composerImpl.R()
        if (textCallback === empty) {
            textCallback = TextCallback(19)
            composerImpl.o0(textCallback)
        }
        val callback = textCallback as (Any?) -> Unit
        val color = chipColor
        gb0.c_2.f(
            text, null, callback, null, color, null, 0, false, 1, 0, null,
            composerImpl, (dirty and 0xe) or 0x6006180, 0, 1770
        )
        // An icon of size 18 follows the label and is drawn in the same color as the text.
        o2.y1_2.b(androidx.room.p0_2.z(), null, r1.m2.p(companion, 18f), color, composerImpl, 3504, 0)
        composerImpl.q(true)
        usedModifier = companion
    } else {
        composerImpl.X()
        usedModifier = modifier
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = SeeMoreRestartLambda(text, onClick, usedModifier, changed, 0)
    }
}

fun filterSheet(
    filters: List<StatusFilter>,
    selected: String?,
    onSelect: (StatusFilter, Int) -> Unit,
    onDismiss: () -> Unit,
    composer: r2.o_2,
    changed: Int
) {
    val composerImpl = composer as r2.s_2
    composerImpl.f0(1891391422)
    val dirty = changed or (if (composerImpl.g(filters)) 4 else 2) or (if (composerImpl.g(selected)) 32 else 16) or
        (if (composerImpl.i(onSelect)) 256 else 128)
    if (composerImpl.U(dirty and 1, (dirty and 0x493) != 1170)) {
        // This sheet state is created with true for its first argument and is remembered by the
        // composer across recompositions.
        val sheetState = o2.g3_2.f(true, null, composerImpl, 6, 2)
        val containerColor = m3.w_2.d
        val corner = sheetCornerRadius
        // Only the top corners are rounded
        val shape = z1.h.d(corner, corner, 0f, 0f, 12)
        o2.g3_2.a(
            onDismiss,
            h4.t1_2.k(ModifierHelpers.sheetBase(f3.o_2.b), "status_screen_filter_sheet"),
            sheetState, 0f, false, shape, containerColor, 0L, 0f, 0L,
            FilterLambdas.sheetHandle, null, null,
            z2.e_2.d(1062895904, FilterContentLambda(filters, selected, onSelect, 2), composerImpl),
            composerImpl, 1572870, 3078, 7064
        )
    } else {
        composerImpl.X()
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = SheetRestartLambda(filters, selected, onSelect, onDismiss, changed)
    }
}
