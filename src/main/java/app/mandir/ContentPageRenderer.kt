/*
 * Renders one page of a paged or list layout each time it is invoked, choosing among seven layouts
 * by mode: ranked catalog cards, selectable catalog cards, quick-action icons with titles,
 * upcoming event rows, banner thumbnails, media thumbnails with a video overlay, and listing item
 * cards. The untyped fields items, state and extra are cast differently in each mode, so a caller
 * must pair each mode with matching types. In every mode, items is indexed by pageIndex, while
 * state and extra carry selection data, click handlers, pager state or a coroutine scope. Every
 * branch first folds scope and pageIndex checks into a dirty mask and calls X() when U returns
 * false. Otherwise it caches handlers and animation blocks through R() and o0, so they are rebuilt
 * only when their inputs are reported as changed.
 */
package app.mandir

import callbacks.ItemCallback
import catalog.CatalogItem
import components.CircularActionIcon
import components.ComponentDefaults
import components.Media
import components.clickableItem
import app.theme.LocalAppTheme
import gallery.ScrollToPageAction
import icons.playCircleIcon
import images.NetworkImage
import kotlinx.coroutines.CoroutineScope
import listing.ListingDetails
import listing.ListingItem
import listingactions.ListingItemAction
import listingui.ListingItemCard
import monthview.EventRow
import monthview.NoOpLinkHandler
import monthview.QuickActionClick
import app.lanvomex.model.QuickActionItem
import app.lanvomex.model.UpcomingEventGroup
import app.lanvomex.model.UpcomingEventItem
import selection.SelectableCard
import text.StyledText
import app.theme.AppTheme
import theme.Palette

/**
 * Renders the content page for a given mode.
 */
class ContentPageRenderer(
    val items: List<*>,
    val state: Any?,
    val extra: Any?,
    val mode: Int,
) : Function4<t1.c_2, Int, r2.o_2, Int, Unit> {

    /**
     * Each mode repeats the same outer frame: compute dirty, gate on U, then call d0 with a branch
     * key, render, and close with q calls in reverse order of opening.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: t1.c_2, pageIndex: Int, composer: r2.o_2, changed: Int) {
        // These three static values are read once per call. Every R() result is compared with
        // empty by identity, and a match makes the branch build a fresh value and pass it to o0.
        val shape = m3.g0_2.b
        val modifier = f3.o_2.b
        val empty = r2.n_2.a
        // The composer must be an r2.s_2. Any other implementation throws ClassCastException
        // before any mode runs.
        val composerImpl = composer as r2.s_2
        when (mode) {
            0 -> {
                var dirty: Int
                // Builds the dirty mask. When changed leaves bits 6 unset, g(scope) chooses
                // between 4 and 2. When bits 0x30 are unset, e(pageIndex) chooses between 32 and
                // 16. Caller-supplied bits are kept as they are.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composerImpl.g(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.e(pageIndex)) 32 else 16)
                }
                // Example: changed = 0 with both checks false gives dirty = 2 or 16 = 18, and 18
                // and 0x93 = 18, which is not 146, so the second argument is true. Changed = 128
                // with both checks false gives 146, and the second argument becomes false.
                if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[pageIndex] as CatalogItem
                    composerImpl.d0(-1256505084)
                    // Selection compares pageIndex with h() of state, so state must be an r2.f1_2
                    // in this mode. Page 2 is selected when h() returns 2.
                    val isSelected = pageIndex == (state as r2.f1_2).h()
                    // Elevation targets 8f on the selected page and 0f elsewhere. The spec uses
                    // 0.0f and 400.0f, the same values later used for the fade specs on unselected
                    // pages.
                    val elevation = j1.f_2.a(
                        if (isSelected) 8f else 0f,
                        j1.e_2.k(0.0f, 400.0f, null, 5),
                        null,
                        composerImpl,
                        48,
                        12,
                    )
                    // Scale targets 1.04f on the selected card and 1.0f otherwise, using
                    // rankedCardScaleSpec.
                    val scale = j1.f_2.b(
                        if (isSelected) 1.04f else 1.0f,
                        rankedCardScaleSpec,
                        null,
                        null,
                        composerImpl,
                        48,
                        28,
                    )
                    // Ranks are one-based: page 0 shows rank 1 and page 9 shows rank 10.
                    val rank = pageIndex + 1
                    // f3.a_2.d receives 1.0f only for the selected page and 0.0f for all others.
                    val layerModifier = f3.a_2.d(modifier, if (isSelected) 1.0f else 0.0f)
                    val animationModifier: f3.r_2
                    if (isSelected) {
                        composerImpl.d0(-1255788272)
                        val invalid = composerImpl.g(scale) or composerImpl.g(elevation)
                        var block = composerImpl.R()
                        // extra is cast to r2.e1_2 only on the selected page, so unselected pages
                        // never read it. The block is rebuilt when g reports that scale or
                        // elevation changed, or when the slot still holds the empty marker.
                        if (invalid || block === empty) {
                            block = androidx.lifecycle.r1_2(extra as r2.e1_2, scale, elevation, 1)
                            composerImpl.o0(block)
                        }
                        animationModifier = m3.g0_2.u(modifier, block as Function1<Any?, Unit>)
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-1255241525)
                        val fadeInSpec = j1.e_2.k(0.0f, 400.0f, null, 5)
                        val fadeOutSpec = j1.e_2.k(0.0f, 400.0f, null, 5)
                        val placementSpec = j1.e_2.k(1.0f, 400.0f, null, 4)
                        // Arguments go to v1.k_2 in the order fade-in, placement, fade-out, which
                        // differs from the order the specs are declared in. Placement starts from
                        // 1.0f, and both fades start from 0.0f.
                        val itemModifier = v1.k_2(fadeInSpec, placementSpec, fadeOutSpec)
                        val invalid = composerImpl.g(scale)
                        var block = composerImpl.R()
                        // Here the block depends only on scale, so a change in elevation alone
                        // does not rebuild it on unselected pages.
                        if (invalid || block === empty) {
                            block = a2.p2_2(scale, 3)
                            composerImpl.o0(block)
                        }
                        animationModifier = m3.g0_2.u(itemModifier, block as Function1<Any?, Unit>)
                        composerImpl.q(false)
                    }
                    // then puts the layer modifier ahead of the animation modifier, so the chain
                    // order is fixed here.
                    RankedCard(item, rank, layerModifier.then(animationModifier), composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    // When U returns false, only X() runs and no child content is emitted. Every
                    // mode ends this way.
                    composerImpl.X()
                }
            }
            1 -> {
                // In this mode extra must be a Function1. It is stored inside ItemCallback
                // together with code 2 and the item.
                val onItemClick = extra as Function1<Any?, Unit>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composerImpl.g(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.e(pageIndex)) 32 else 16)
                }
                if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[pageIndex] as CatalogItem
                    composerImpl.d0(1405063888)
                    // state is compared as a nullable String with item.id. If state is null,
                    // isSelected is true only for an item whose id is also null.
                    val isSelected = item.id == state as String?
                    val invalid = composerImpl.g(onItemClick) or composerImpl.g(item)
                    // The callback is rebuilt when g reports that the handler or the item changed.
                    // A different item at the same index therefore gets a fresh callback.
                    var onClick = composerImpl.R()
                    if (invalid || onClick === empty) {
                        onClick = ItemCallback(2, onItemClick, item)
                        composerImpl.o0(onClick)
                    }
                    SelectableCard(item, isSelected, onClick as Function0<Unit>, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
            }
            2 -> {
                // Mode 2 expects extra to be a j80.l_2 handler, state to be a Set of keys, and
                // each item to be a Pair.
                val onQuickAction = extra as j80.l_2
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composerImpl.g(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.e(pageIndex)) 32 else 16)
                }
                if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each entry must be a Pair of a nullable String key and a QuickActionItem.
                    // Other element types fail these casts.
                    val pair = items[pageIndex] as Pair<*, *>
                    composerImpl.d0(-1294269285)
                    val key = pair.first as String?
                    val quickAction = pair.second as QuickActionItem
                    // The container passes 72f through r1.m2.t and adds a string label through
                    // h4.t1_2.k. Its children are laid out by the policy built next, with 4f
                    // spacing input.
                    val containerModifier = h4.t1_2.k(
                        r1.m2.t(modifier, 72f),
                        "lanvomex_month_components_quick_action",
                    )
                    val horizontalAlignment = f3.c_2.r
                    val measurePolicy = r1.v_2.a(r1.k_2.i(4f), horizontalAlignment, composerImpl, 54)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = f3.a_2.c(containerModifier, composerImpl)
                    val constructor = g4.i_2.b
                    // Node setup sequence: h0, then l(constructor) when S is true or r0 otherwise,
                    // then five setter calls in the order measure policy, local map, key hash, F,
                    // modifier. Modes 3, 4 and 5 repeat it, and each one is later closed by
                    // q(true).
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
                    r2.i_2.J(localMap, g4.i_2.e, composerImpl)
                    r2.i_2.w(composerImpl, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composerImpl, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composerImpl)
                    val image = quickAction.image
                    val iconUrl = image?.url
                    // isChecked is true when the state set holds this key. A null key matches only
                    // if the set contains null.
                    val isChecked = (state as Set<*>).contains(key)
                    val invalid = composerImpl.g(onQuickAction) or composerImpl.g(key) or
                        composerImpl.i(quickAction)
                    // pageIndex is built into QuickActionClick, so index changes must rebuild it.
                    // Example: index bits 32 give (dirty and 0x30) == 32, so it rebuilds. Bits 16
                    // give 16 xor 48 = 32, which is not above 32 and not equal to 32, so only the
                    // invalid checks decide.
                    val changedFlag = ((((dirty and 0x70) xor 0x30) > 32 && composerImpl.e(pageIndex)) ||
                        (dirty and 0x30) == 32) or invalid
                    var onClick = composerImpl.R()
                    if (changedFlag || onClick === empty) {
                        onClick = QuickActionClick(onQuickAction, key, quickAction, pageIndex)
                        composerImpl.o0(onClick)
                    }
                    CircularActionIcon(
                        iconUrl,
                        isChecked,
                        onClick as Function0<Unit>,
                        r1.m2.p(modifier, 68f),
                        composerImpl,
                        3072,
                    )
                    val title = quickAction.title
                    composerImpl.k(LocalAppTheme) as AppTheme
                    val titleColor = AppTheme.colors.titleText
                    val titleModifier = h4.t1_2.k(modifier, "lanvomex_month_quick_actions_title")
                    // The link handler is stored once and never rebuilt, because no invalid check
                    // guards it. Every recomposition passes the same NoOpLinkHandler.INSTANCE to
                    // StyledText.
                    var onLinkClick = composerImpl.R()
                    if (onLinkClick === empty) {
                        onLinkClick = NoOpLinkHandler.INSTANCE
                        composerImpl.o0(onLinkClick)
                    }
                    StyledText(
                        title,
                        onLinkClick as Function1<Any?, Unit>,
                        titleColor,
                        titleModifier,
                        c5.k_2(3),
                        composerImpl,
                        3120,
                        0,
                    )
                    // q(true) follows the h0 node setup and q(false) follows d0. Both calls must
                    // stay in this order.
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
            }
            3 -> {
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composerImpl.g(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.e(pageIndex)) 32 else 16)
                }
                if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                    // Mode 3 reads each item as an UpcomingEventItem, state as the row click
                    // handler, and extra as an UpcomingEventGroup that is used only to decide on
                    // the divider.
                    val event = items[pageIndex] as UpcomingEventItem
                    composerImpl.d0(-96760684)
                    val measurePolicy = r1.v_2.a(r1.k_2.c, f3.c_2.m, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = f3.a_2.c(modifier, composerImpl)
                    val constructor = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
                    r2.i_2.J(localMap, g4.i_2.e, composerImpl)
                    r2.i_2.w(composerImpl, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composerImpl, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composerImpl)
                    // The handler goes to EventRow unchanged, so the caller must supply a
                    // Function1 in state for this mode.
                    val onEventClick = state as Function1<Any?, Unit>
                    ComponentDefaults.Companion
                    EventRow(event, onEventClick, composerImpl, 8)
                    // Divider between events, not after the last one
                    if (pageIndex < (extra as UpcomingEventGroup).events.lastIndex) {
                        // Example: with three events, lastIndex is 2, so pages 0 and 1 draw a
                        // divider in the theme divider color and page 2 does not. An empty events
                        // list gives lastIndex -1, so no page draws one.
                        composerImpl.d0(-617740420)
                        composerImpl.k(LocalAppTheme) as AppTheme
                        o2.t_2.d(0.0f, 0, 3, AppTheme.colors.divider, null, composerImpl)
                    } else {
                        // The branch without a divider still calls d0 with its own key, so the
                        // single q(false) below always has a matching opening call.
                        composerImpl.d0(-1970012720)
                    }
                    composerImpl.q(false)
                    // Closes the column node opened by h0, then the branch opened by d0 at the top
                    // of mode 3.
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
            }
            4 -> {
                // Both the scope and the pager state end up inside the click handler, which is why
                // both feed its rebuild check.
                val coroutineScope = extra as CoroutineScope
                val pagerState = state as w1.b_2
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composerImpl.g(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.e(pageIndex)) 32 else 16)
                }
                if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                    // Items are nullable String URLs passed straight to NetworkImage.
                    val imageUrl = items[pageIndex] as String?
                    composerImpl.d0(990298946)
                    // The selected page is found through pagerState.d.c cast to r2.f1_2, so the
                    // thumbnail highlight follows that value rather than any tap directly.
                    val isSelected = pageIndex == (pagerState.d.c as r2.f1_2).h()
                    val sizeModifier = r1.m2.p(modifier, 36f)
                    // The selected thumbnail gets a 2f border and all others get 1f. Each theme
                    // color read sits in its own d0/q(false) pair with distinct keys.
                    val borderWidth = if (isSelected) 2f else 1f
                    val borderColor: Long
                    if (isSelected) {
                        composerImpl.d0(1971617057)
                        composerImpl.k(LocalAppTheme) as AppTheme
                        borderColor = AppTheme.colors.selectedBorder
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(1971619240)
                        composerImpl.k(LocalAppTheme) as AppTheme
                        borderColor = AppTheme.colors.unselectedBorder
                        composerImpl.q(false)
                    }
                    val borderModifier = l1.m_2.i(sizeModifier, borderWidth, borderColor, shape)
                    // The interaction source is the R() value unless that is the empty marker, in
                    // which case i1.x0_2.r supplies one.
                    val remembered = composerImpl.R()
                    val interactionSource =
                        (if (remembered === empty) i1.x0_2.r(composerImpl) else remembered) as p1.k_2
                    // The handler is rebuilt when i or g report that the scope or pager state
                    // changed, or when the index bits signal a change. It is ScrollToPageAction
                    // with this page's index and 0 as the last argument; mode 5 passes 1.
                    val invalid = composerImpl.i(coroutineScope) or composerImpl.g(pagerState)
                    val changedFlag = ((((dirty and 0x70) xor 0x30) > 32 && composerImpl.e(pageIndex)) ||
                        (dirty and 0x30) == 32) or invalid
                    var onClick = composerImpl.R()
                    if (changedFlag || onClick === empty) {
                        onClick = ScrollToPageAction(coroutineScope, pagerState, pageIndex, 0)
                        composerImpl.o0(onClick)
                    }
                    // Modifier chain: 36f size, then the border, then clickableItem with the
                    // interaction source and the cached handler, then a string label.
                    val thumbnailModifier = h4.t1_2.k(
                        clickableItem(
                            borderModifier,
                            interactionSource,
                            false,
                            onClick as Function0<Unit>,
                            composerImpl,
                            432,
                            12,
                        ),
                        "common_banner_viewer_thumbnail",
                    )
                    // The box uses alignment f3.c_2.a and false. It hosts only the image in this
                    // mode.
                    val boxPolicy = r1.q_2.d(f3.c_2.a, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = f3.a_2.c(thumbnailModifier, composerImpl)
                    val constructor = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(boxPolicy, g4.i_2.f, composerImpl)
                    r2.i_2.J(localMap, g4.i_2.e, composerImpl)
                    r2.i_2.w(composerImpl, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composerImpl, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composerImpl)
                    // The image gets r1.m2.d(modifier, 1.0f) and scale option e4.l_2.a. The flags
                    // 1573296 and 1976 are forwarded unchanged.
                    NetworkImage(
                        imageUrl,
                        null,
                        h4.t1_2.k(r1.m2.d(modifier, 1.0f), "common_full_screen_banner_viewer_image"),
                        null,
                        null,
                        e4.l_2.a,
                        null,
                        composerImpl,
                        1573296,
                        1976,
                    )
                    // Closes the thumbnail box node, then the mode 4 branch.
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
            }
            5 -> {
                val coroutineScope = extra as CoroutineScope
                val pagerState = state as w1.b_2
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composerImpl.g(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.e(pageIndex)) 32 else 16)
                }
                if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                    // items must be an ArrayList here. Any other List implementation fails this
                    // cast even though the other modes accept it.
                    val media = (items as ArrayList<*>)[pageIndex] as Media
                    composerImpl.d0(1022031164)
                    val url = media.url
                    val isSelected = pageIndex == (pagerState.d.c as r2.f1_2).h()
                    val type = media.type
                    // A null type is treated as "image", so only the exact string "video" gets the
                    // overlay; "Video" or "mp4" do not.
                    val isVideo = (type ?: "image") == "video"
                    val sizeModifier = r1.m2.p(modifier, 36f)
                    val borderWidth = if (isSelected) 2f else 1f
                    val borderColor: Long
                    if (isSelected) {
                        composerImpl.d0(-105566763)
                        composerImpl.k(LocalAppTheme) as AppTheme
                        borderColor = AppTheme.colors.selectedBorder
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-105564580)
                        composerImpl.k(LocalAppTheme) as AppTheme
                        borderColor = AppTheme.colors.unselectedBorder
                        composerImpl.q(false)
                    }
                    val borderModifier = l1.m_2.i(sizeModifier, borderWidth, borderColor, shape)
                    val remembered = composerImpl.R()
                    val interactionSource =
                        (if (remembered === empty) i1.x0_2.r(composerImpl) else remembered) as p1.k_2
                    // Same rebuild rule as mode 4, combined into one expression. The page index
                    // again lives inside the handler.
                    val invalid = composerImpl.i(coroutineScope) or composerImpl.g(pagerState) or
                        ((((dirty and 0x70) xor 0x30) > 32 && composerImpl.e(pageIndex)) ||
                            (dirty and 0x30) == 32)
                    var onClick = composerImpl.R()
                    if (invalid || onClick === empty) {
                        onClick = ScrollToPageAction(coroutineScope, pagerState, pageIndex, 1)
                        composerImpl.o0(onClick)
                    }
                    val thumbnailModifier = h4.t1_2.k(
                        clickableItem(
                            borderModifier,
                            interactionSource,
                            false,
                            onClick as Function0<Unit>,
                            composerImpl,
                            432,
                            12,
                        ),
                        "common_image_viewer_thumbnail",
                    )
                    val boxPolicy = r1.q_2.d(f3.c_2.a, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = f3.a_2.c(thumbnailModifier, composerImpl)
                    val constructor = g4.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.r0()
                    }
                    // The setters and the constructor are kept in locals because the video overlay
                    // box below reuses them.
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(boxPolicy, setMeasurePolicy, composerImpl)
                    val setLocalMap = g4.i_2.e
                    r2.i_2.J(localMap, setLocalMap, composerImpl)
                    val setCompositeKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, compositeKeyHash, setCompositeKeyHash)
                    val applyNode = g4.i_2.h_2
                    r2.i_2.F(composerImpl, applyNode)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(materialized, setModifier, composerImpl)
                    NetworkImage(
                        url,
                        null,
                        h4.t1_2.k(r1.m2.d(modifier, 1.0f), "common_image_viewer_screen_image_2"),
                        null,
                        null,
                        e4.l_2.a,
                        null,
                        composerImpl,
                        1573296,
                        1976,
                    )
                    // Only videos get the overlay. The other branch still opens and closes its own
                    // d0 group, so both paths make balanced calls.
                    if (isVideo) {
                        composerImpl.d0(1007803595)
                        // The overlay modifier passes through r1.t_2.a.a, then gets
                        // Palette.overlay combined with 0.45f, clipped to the same shape as the
                        // border.
                        val overlayModifier = l1.m_2.g(
                            r1.t_2.a.a(modifier),
                            m3.w_2.c(Palette.overlay, 0.45f),
                            shape,
                        )
                        val centerPolicy = r1.q_2.d(f3.c_2.e, false)
                        val overlayKeyHash = composerImpl.T.hashCode()
                        val overlayLocalMap = composerImpl.m()
                        val overlayMaterialized = f3.a_2.c(overlayModifier, composerImpl)
                        composerImpl.h0()
                        if (composerImpl.S) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.r0()
                        }
                        r2.i_2.J(centerPolicy, setMeasurePolicy, composerImpl)
                        r2.i_2.J(overlayLocalMap, setLocalMap, composerImpl)
                        // This single call takes the key hash, its setter and applyNode, where the
                        // outer box used separate w and F calls.
                        i1.x0_2.v(overlayKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyNode)
                        r2.i_2.J(overlayMaterialized, setModifier, composerImpl)
                        // An 18f play icon tinted with Palette.onOverlay sits in the box centered
                        // by f3.c_2.e.
                        val playIcon = playCircleIcon.value as t3.f_2
                        val iconTint = Palette.onOverlay
                        o2.y1_2.b(
                            playIcon,
                            null,
                            h4.t1_2.k(r1.m2.p(modifier, 18f), "common_image_viewer_screen_ic_play_circle_2"),
                            iconTint,
                            composerImpl,
                            432,
                            0,
                        )
                        // Closes the overlay node, then the video group.
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(1008484944)
                        composerImpl.q(false)
                    }
                    // Closes the outer thumbnail box, then the mode 5 branch.
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
            }
            else -> {
                // Any mode other than 0 to 5, including negative values, lands here. Items must be
                // ListingItem values, extra a j80.l_2 handler, and state a nullable
                // ListingDetails.
                val onItemAction = extra as j80.l_2
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composerImpl.g(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.e(pageIndex)) 32 else 16)
                }
                if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val listingItem = items[pageIndex] as ListingItem
                    composerImpl.d0(-2059408404)
                    // details may be null, and section is then null as well. Both are passed to
                    // the card as they are.
                    val details = state as ListingDetails?
                    val section = details?.section
                    val invalid = composerImpl.g(onItemAction) or composerImpl.g(listingItem)
                    // Computed once and reused by both handler checks. Example: dirty index bits
                    // 48 give 48 xor 48 = 0, so neither index test fires.
                    val indexBits = (dirty and 0x70) xor 0x30
                    val changedFlag = invalid or
                        ((indexBits > 32 && composerImpl.e(pageIndex)) || (dirty and 0x30) == 32)
                    var onClick = composerImpl.R()
                    if (changedFlag || onClick === empty) {
                        // The primary action is ListingItemAction with code 0.
                        onClick = ListingItemAction(onItemAction, listingItem, pageIndex, 0)
                        composerImpl.o0(onClick)
                    }
                    val primaryAction = onClick as Function0<Unit>
                    // The secondary handler repeats the same checks independently and keeps its
                    // own slot, using code 1.
                    val invalidSecond = composerImpl.g(onItemAction) or composerImpl.g(listingItem)
                    val changedSecond =
                        ((indexBits > 32 && composerImpl.e(pageIndex)) || (dirty and 0x30) == 32) or invalidSecond
                    var onSecondaryClick = composerImpl.R()
                    if (changedSecond || onSecondaryClick === empty) {
                        onSecondaryClick = ListingItemAction(onItemAction, listingItem, pageIndex, 1)
                        composerImpl.o0(onSecondaryClick)
                    }
                    // The card receives the item, details, section, two nulls, the primary
                    // handler, the secondary handler, and the flags 0 and 24.
                    ListingItemCard(
                        listingItem,
                        details,
                        section,
                        null,
                        null,
                        primaryAction,
                        onSecondaryClick as Function0<Unit>,
                        composerImpl,
                        0,
                        24,
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
            }
        }
    }
}
