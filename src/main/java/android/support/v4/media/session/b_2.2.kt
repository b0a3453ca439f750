package android.support.v4.media.session

import analytics4.AnalyticsTracker
import android.content.Context
import bhakti.BookCard
import books.BookListViewModel
import books.BooksListState
import books.ErrorState
import books.LoadingState
import books.SuccessState
import booksgrid.BooksGridContent
import bookseffects.BooksScreenDisposable
import bookseffects.BooksStateEffect
import bookslist.BookCardItemScope
import bookslist.BooksListScreenBack
import bookslist.RetryAction
import com.fennevia.common.navigation.DeeplinkHandler
import commonui.CommonUi
import commonui.ErrorType
import commonui.MessageError
import app.components.NoInternetError as NetworkError
import app.compose.lambdas.l_2
import app.ui6.ErrorSource
import f3.r_2
import h4.m1_2
import h4.o0_2
import h4.t1_2
import i1.x0_2
import app.coroutine.state.m_2
import app.graphics2.g0_2
import app.graphics2.w_2
import app.gesture2.r1_2
import app.compose3.t4_2
import app.compose3.y1_2
import app.ui2.PageLoader
import app.status.StringArgCall
import layout2.f2_2
import layout2.m2
import layout2.q_2
import layout2.t_2
import layout2.v_2
import layout2.z1_2
import app.compose4.i_2
import app.compose4.n_2
import androidx.compose.runtime.Composer as o_2
import app.compose4.s_2
import androidx.compose.runtime.MutableState as z0_2
import restart.BooksListScreenArgs
import screenentry.ScreenEntryReportEffect
import t3.f_2
import app.di2.ModuleFunction
import app.theme.ThemeHolder
import net.norvilor.ThemeLocals
import trackereffect.BooksTrackerEffect
import io.BooksTracker

public abstract class b_2 : x90.d_2, x90.b_2 {

    companion object {
        @JvmField
        var a_3: Boolean = false

        @JvmField
        var c: Boolean = false

        @JvmField
        var e: f_2? = null

        @JvmField
        var g_2: f_2? = null

        /** Book card: cover image with a dark gradient strip at the bottom holding the title. */
        @JvmStatic
        fun I(book: BookCard, onClick: Function0<*>, modifier: r_2, composer: o_2?, `$changed`: Int) {
            val `$composer` = composer as s_2
            `$composer`.f0(-1430900807)
            // Each argument contributes one of two bits depending on the composer's i check, for
            // example 4 or 2 for the book and 32 or 16 for onClick. Worked case: $changed 0 with
            // both checks false gives 2 or 16 = 18.
            val `$dirty` = `$changed` or (if (`$composer`.i(book)) 4 else 2) or (if (`$composer`.i(onClick)) 32 else 16)
            // The first argument is bit 1 of $dirty, and the second is whether the masked bits
            // differ from 146. For the value 18, 18 and 0x93 = 18, which is not 146, so true is
            // passed; the else branch calls X instead of drawing.
            if (`$composer`.U(`$dirty` and 1, `$dirty` and 0x93 != 146)) {
                val density = `$composer`.k(m1_2.h) as e5.c_2
                val cardHeight = 180f
                // The image target size is twice the 180 card height, so 360 goes through
                // density.y0 before the request is built.
                val imageSizePx = density.y0(2 * cardHeight)
                val context = `$composer`.k(o0_2.b) as Context
                // The card fills the width at a fixed 180 height, and onClick is attached through
                // CommonUi.clickable, with the $dirty bits shifted left by 12 and masked into that
                // call's flags.
                val cardModifier = CommonUi.clickable(m2.h(m2.f(modifier, 1.0f), cardHeight), null, false, onClick, `$composer`, `$dirty` shl 12 and 0x70000, 15)
                val measurePolicy = q_2.d(f3.c_2.a, false)
                val currentCompositeKeyHash = `$composer`.T.hashCode()
                val localMap = `$composer`.m()
                val materializedModifier = f3.a_2.c(cardModifier, `$composer`)
                val constructor = g4.i_2.b
                `$composer`.h0()
                // S picks between creating the node with the constructor (l) and reusing the
                // existing one (r0). The five i_2 updates that follow then set the measure policy,
                // local map, key hash and modifier in this order.
                if (`$composer`.S) {
                    `$composer`.l(constructor)
                } else {
                    `$composer`.r0()
                }
                i_2.J(measurePolicy, g4.i_2.f, `$composer`)
                i_2.J(localMap, g4.i_2.e, `$composer`)
                i_2.w(`$composer`, currentCompositeKeyHash, g4.i_2.g_2)
                i_2.F(`$composer`, g4.i_2.h_2)
                i_2.J(materializedModifier, g4.i_2.d, `$composer`)
                val requestBuilder = bd.d_2(context)
                val thumbnailUrl = book.thumbnailUrl
                // The thumbnail URL wins when present; when it is null, the full image URL is
                // requested instead.
                requestBuilder.c = thumbnailUrl ?: book.imageUrl
                ry.b_2.e(imageSizePx)
                val imageDimension = cd.a_2(imageSizePx)
                val otherDimension = cd.b_2.a
                val imageSize = cd.i_2(otherDimension, imageDimension)
                // Both image dimensions come from the same 360-based pixel value, so the request
                // size tracks the card height rather than the card width.
                requestBuilder.o = cd.e_2(imageSize)
                val request = requestBuilder.a()
                val title = book.title
                val placeholderColor = g0_2.e(4293257195L)
                val placeholder = r3.b_2(placeholderColor)
                val modifierCompanion = f3.o_2.b
                val fillModifier = m2.d(modifierCompanion, 1.0f)
                val cornerRadius = 8f
                // The image fills the box and is clipped with rounded corners of 8 on two corners
                // only, which are given as the third and fourth arguments of z1.h.d. The
                // placeholder painter is built from a fixed color value.
                kc.k_2.c(request, title, t1_2.k(j3.g.c(fillModifier, z1.h.d(0.0f, 0.0f, cornerRadius, cornerRadius, 3)), "bhakti_book_card_item_build_image"),
                    placeholder, null, null, null, null, l_2.b, 0.0f, `$composer`, 4096, 6, 31728)
                // The overlay spans the full width and 0.2 of the height, and is aligned to
                // f3.c_2.h inside the box, so it sits behind the title drawn next.
                val overlayModifier = m2.d(m2.f(modifierCompanion, 1.0f), 0.2f)
                val overlayAlignment = f3.c_2.h
                val boxScope = t_2.a
                q_2.a(m_2.g(j3.g.c(boxScope.b(overlayModifier, overlayAlignment), z1.h.d(0.0f, 0.0f, cornerRadius, cornerRadius, 3)), g0_2.e(4285006336L), g0_2.b), `$composer`, 0)
                val titleString = book.title
                val titleColor = w_2.d
                // The title takes the same alignment as the overlay and is padded by 8 on both
                // axes, so it stays inside the overlay strip.
                val titleModifier = t1_2.k(r1.e_2.y(m2.f(boxScope.b(modifierCompanion, overlayAlignment), 1.0f), cornerRadius, cornerRadius), "bhakti_book_card_item_title")
                var titleLayout = `$composer`.R()
                // The ModuleFunction(14) text layout callback is created only when the composer
                // hands back the empty sentinel, and is then written back so later passes reuse
                // the same instance.
                if (titleLayout === n_2.a) {
                    titleLayout = ModuleFunction(14)
                    `$composer`.o0(titleLayout)
                }
                PageLoader.Label(titleString, null, titleLayout as Function1<*, *>, titleModifier, titleColor, c5.k_2(3), 2, false, 1, 0, null, `$composer`, 102261120, 0, 1666)
                // Closes the node opened by h0, which must happen before the scope update below is
                // read.
                `$composer`.q(true)
            } else {
                `$composer`.X()
            }
            val scopeUpdate = `$composer`.v()
            if (scopeUpdate != null) {
                // The scope gets a BookCardItemScope built from this call's own arguments and
                // $changed, so a re-run receives the same inputs.
                scopeUpdate.d = BookCardItemScope(book, onClick, modifier, `$changed`, 0)
            }
        }

        /** Books list screen: toolbar with back button and title, then a loader, an error view or the grid of books. */
        @JvmStatic
        fun J(navController: ga.p_2, route: String?, viewModel: BookListViewModel?, deeplinkHandler: DeeplinkHandler?,
              booksTracker: BooksTracker?, analyticsTracker: AnalyticsTracker?, composer: o_2?, `$changed`: Int) {
            var viewModel = viewModel
            var deeplinkHandler = deeplinkHandler
            var booksTracker = booksTracker
            var analyticsTracker = analyticsTracker
            val `$composer` = composer as s_2
            `$composer`.f0(154934109)
            // The 0x12480 constant is always ORed in for the four injectable parameters, so those
            // bits never depend on the i or g checks of those parameters.
            val `$dirty` = `$changed` or (if (`$composer`.i(navController)) 4 else 2) or (if (`$composer`.g(route)) 32 else 16) or 0x12480
            if (`$composer`.U(`$dirty` and 1, `$dirty` and 0x12493 != 74898)) {
                `$composer`.Z()
                val empty = n_2.a
                // When bit 1 of $changed is set and D() returns false, the dependency lookups are
                // skipped and the parameters keep the values passed by the caller.
                if (`$changed` and 1 != 0 && !`$composer`.D()) {
                    `$composer`.X()
                } else {
                    // Bit 32 is set when g(route) reported a change; for example, a new route with
                    // $changed 0 gives (dirty and 0x70) == 32, which rebuilds the parameter
                    // lambda.
                    val routeChanged = `$dirty` and 0x70 == 32
                    var routeArg = `$composer`.R()
                    if (routeChanged || routeArg === empty) {
                        routeArg = StringArgCall(route, 26)
                        `$composer`.o0(routeArg)
                    }
                    val parameters = routeArg as Function0<*>
                    val viewModelStoreOwner = j7.a_2.a(`$composer`)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val creationExtras = a.a_2.a0(viewModelStoreOwner)
                    val koinScope = lc0.c_2.a(`$composer`)
                    // The view model is created or fetched through q0 using the owner's store, its
                    // creation extras, a scope from lc0.c_2 and the route-based parameter lambda.
                    // Because of that lambda, the route reaches the view model's construction.
                    viewModel = q0(BookListViewModel::class, viewModelStoreOwner.viewModelStore, null, creationExtras,
                        koinScope, parameters) as BookListViewModel
                    val koinScope2 = lc0.c_2.a(`$composer`)
                    val handlerChanged = `$composer`.g(null) or `$composer`.g(koinScope2)
                    val rememberedHandler = `$composer`.R()
                    // Each of the three injected services follows the same rule: it is fetched
                    // again with x0_2.h only when its lookup scope changed or nothing is stored
                    // yet. Otherwise the stored instance is reused.
                    deeplinkHandler = (if (handlerChanged || rememberedHandler === empty)
                        x0_2.h(DeeplinkHandler::class.java, koinScope2, null, `$composer`) else rememberedHandler) as DeeplinkHandler
                    val koinScope3 = lc0.c_2.a(`$composer`)
                    val trackerChanged = `$composer`.g(null) or `$composer`.g(koinScope3)
                    val rememberedTracker = `$composer`.R()
                    booksTracker = (if (trackerChanged || rememberedTracker === empty)
                        x0_2.h(BooksTracker::class.java, koinScope3, null, `$composer`) else rememberedTracker) as BooksTracker
                    val koinScope4 = lc0.c_2.a(`$composer`)
                    val analyticsChanged = `$composer`.g(null) or `$composer`.g(koinScope4)
                    val rememberedAnalytics = `$composer`.R()
                    analyticsTracker = (if (analyticsChanged || rememberedAnalytics === empty)
                        x0_2.h(AnalyticsTracker::class.java, koinScope4, null, `$composer`) else rememberedAnalytics) as AnalyticsTracker
                }
                // Closes the group opened by Z before the dependency section; the two calls must
                // stay paired.
                `$composer`.r()
                // The view model's state is read through i_2.n, and every later branch casts its
                // value to BooksListState.
                val state = i_2.n(viewModel!!.state, `$composer`, 0)
                var rememberedTime = `$composer`.R()
                if (rememberedTime === empty) {
                    // The start time is computed once and kept across recompositions. Both the
                    // disposable effect and the state effect receive this same value, so they
                    // share one reference point.
                    rememberedTime = k90.p_2(r20.e_2.r("instant(...)")).a()
                    `$composer`.o0(rememberedTime)
                }
                val startTime = (rememberedTime as Number).toLong()
                var loadedValue = `$composer`.R()
                if (loadedValue === empty) {
                    // The loaded flag starts false and, in this function, is handed only to
                    // BooksStateEffect.
                    loadedValue = i_2.y(false)
                    `$composer`.o0(loadedValue)
                }
                val loadedState = loadedValue as z0_2
                val analyticsTrackerChanged = `$composer`.i(analyticsTracker)
                var analyticsEffect = `$composer`.R()
                if (analyticsTrackerChanged || analyticsEffect === empty) {
                    analyticsEffect = ScreenEntryReportEffect(analyticsTracker, null, 1)
                    `$composer`.o0(analyticsEffect)
                }
                // The effect is keyed on Unit, which never changes, while the effect object itself
                // is rebuilt only when analyticsTracker changes identity.
                i_2.h(Unit, analyticsEffect as Function2<*, *, *>, `$composer`)
                val booksTrackerChanged = `$composer`.i(booksTracker)
                var trackerEffect = `$composer`.R()
                if (booksTrackerChanged || trackerEffect === empty) {
                    trackerEffect = BooksTrackerEffect(booksTracker, null, 16)
                    `$composer`.o0(trackerEffect)
                }
                i_2.h(Unit, trackerEffect as Function2<*, *, *>, `$composer`)
                var sourceValue = `$composer`.R()
                if (sourceValue === empty) {
                    // The source state starts as "background". It is shared by both back handlers,
                    // the disposable effect and the grid content, so what one of them writes can
                    // be read by the others.
                    sourceValue = i_2.y("background")
                    `$composer`.o0(sourceValue)
                }
                val sourceState = sourceValue as z0_2
                val backChanged = `$composer`.i(booksTracker) or `$composer`.i(navController)
                var onSystemBack = `$composer`.R()
                if (backChanged || onSystemBack === empty) {
                    // The same class serves the system back handler here (last argument 0) and the
                    // toolbar back icon below (last argument 1). Both receive the tracker, the nav
                    // controller and the shared source state.
                    onSystemBack = BooksListScreenBack(booksTracker, navController, sourceState, 0)
                    `$composer`.o0(onSystemBack)
                }
                wb.h0_2.i(false, onSystemBack as Function0<*>, `$composer`, 0, 1)
                var lastEventValue = `$composer`.R()
                if (lastEventValue === empty) {
                    // The last-event holder starts null and is shared between the disposable
                    // effect and the state effect.
                    lastEventValue = i_2.y(null)
                    `$composer`.o0(lastEventValue)
                }
                val lastEventState = lastEventValue as z0_2
                val disposeChanged = `$composer`.i(booksTracker)
                var disposableEffect = `$composer`.R()
                if (disposeChanged || disposableEffect === empty) {
                    // The disposable effect is keyed on Unit and receives the start time, tracker,
                    // last-event holder and source state; it is rebuilt only when booksTracker
                    // changes.
                    disposableEffect = BooksScreenDisposable(startTime, booksTracker, lastEventState, sourceState, 4)
                    `$composer`.o0(disposableEffect)
                }
                i_2.d(Unit, disposableEffect as Function1<*, *>, `$composer`)
                val value = state.value as BooksListState
                val stateChanged = `$composer`.g(state) or `$composer`.i(booksTracker)
                var stateEffect = `$composer`.R()
                if (stateChanged || stateEffect === empty) {
                    // This effect is keyed on the current state value, so each new BooksListState
                    // value is passed to it. The effect object is rebuilt when the state holder or
                    // the tracker changes.
                    stateEffect = BooksStateEffect(startTime, lastEventState, booksTracker, state, loadedState, null)
                    `$composer`.o0(stateEffect)
                }
                i_2.h(value, stateEffect as Function2<*, *, *>, `$composer`)
                val modifierCompanion = f3.o_2.b
                // The root fills the screen, gets a background from w_2.d and carries the test tag
                // "bhakti_books_list_screen".
                val screenModifier = t1_2.k(m_2.g(r1.e_2.C(m2.d(modifierCompanion, 1.0f)), w_2.d, g0_2.b), "bhakti_books_list_screen")
                val columnPolicy = v_2.a(r1.k_2.c, f3.c_2.m, `$composer`, 0)
                val currentCompositeKeyHash = `$composer`.T.hashCode()
                val localMap = `$composer`.m()
                val materializedModifier = f3.a_2.c(screenModifier, `$composer`)
                val constructor = g4.i_2.b
                // This column node stays open until the final q(true) of the composing branch. The
                // toolbar row and the body below are both emitted inside it.
                `$composer`.h0()
                if (`$composer`.S) {
                    `$composer`.l(constructor)
                } else {
                    `$composer`.r0()
                }
                val setMeasurePolicy = g4.i_2.f
                i_2.J(columnPolicy, setMeasurePolicy, `$composer`)
                val setLocalMap = g4.i_2.e
                i_2.J(localMap, setLocalMap, `$composer`)
                val setCompositeKeyHash = g4.i_2.g_2
                i_2.w(`$composer`, currentCompositeKeyHash, setCompositeKeyHash)
                val applyHashUpdate = g4.i_2.h_2
                i_2.F(`$composer`, applyHashUpdate)
                val setModifier = g4.i_2.d
                i_2.J(materializedModifier, setModifier, `$composer`)
                val toolbarHeightModifier = m2.h(m2.f(modifierCompanion, 1.0f), 48f)
                val horizontalPadding = 16f
                // The toolbar row is 48 high, padded 16 horizontally, and its children are aligned
                // vertically with f3.c_2.k.
                val toolbarModifier = r1.e_2.z(toolbarHeightModifier, horizontalPadding, 0.0f, 2)
                val verticalAlignment = f3.c_2.k
                val rowPolicy = f2_2.a(r1.k_2.a, verticalAlignment, `$composer`, 48)
                val rowCompositeKeyHash = `$composer`.T.hashCode()
                val rowLocalMap = `$composer`.m()
                val rowModifier = f3.a_2.c(toolbarModifier, `$composer`)
                `$composer`.h0()
                if (`$composer`.S) {
                    `$composer`.l(constructor)
                } else {
                    `$composer`.r0()
                }
                i_2.J(rowPolicy, setMeasurePolicy, `$composer`)
                i_2.J(rowLocalMap, setLocalMap, `$composer`)
                x0_2.v(rowCompositeKeyHash, `$composer`, setCompositeKeyHash, `$composer`, applyHashUpdate)
                i_2.J(rowModifier, setModifier, `$composer`)
                val backIcon = wj.t1_2.p()
                val backIconModifier = m2.p(modifierCompanion, 32f)
                val backClickChanged = `$composer`.i(booksTracker) or `$composer`.i(navController)
                var onBackClick = `$composer`.R()
                if (backClickChanged || onBackClick === empty) {
                    onBackClick = BooksListScreenBack(booksTracker, navController, sourceState, 1)
                    `$composer`.o0(onBackClick)
                }
                val backButtonModifier = t1_2.k(CommonUi.clickable(backIconModifier, null, false, onBackClick as Function0<*>, `$composer`, 6, 15), "bhakti_books_list_back_button")
                val themeLocal = ThemeLocals.LocalTheme
                `$composer`.k(themeLocal) as ThemeHolder
                // Colors come from ThemeHolder.colors, while the value returned by k(themeLocal)
                // is only cast and then dropped.
                val colors = ThemeHolder.colors
                y1_2.b(backIcon, "Back", backButtonModifier, colors.contentColor, `$composer`, 48, 0)
                // The gap after the back icon reuses the toolbar's 16 value.
                r1.e_2.e(m2.t(modifierCompanion, horizontalPadding), `$composer`)
                val titleState = state.value as BooksListState
                // A title appears only in the success state, and a null title shows as an empty
                // string. Every other state opens and closes an empty group under a different key,
                // so group structure stays balanced.
                if (titleState is SuccessState) {
                    `$composer`.d0(742404597)
                    val title = titleState.title ?: ""
                    `$composer`.k(themeLocal) as ThemeHolder
                    val titleColor = colors.contentColor
                    val titleModifier = t1_2.k(modifierCompanion, "bhakti_books_list_screen_title")
                    var titleLayout = `$composer`.R()
                    if (titleLayout === empty) {
                        titleLayout = ModuleFunction(15)
                        `$composer`.o0(titleLayout)
                    }
                    PageLoader.Label(title, null, titleLayout as Function1<*, *>, titleModifier, titleColor, null, 0, false, 0, 0, null, `$composer`, 3456, 0, 2018)
                    `$composer`.q(false)
                } else {
                    `$composer`.d0(1825074843)
                    `$composer`.q(false)
                }
                // Closes the toolbar row; the body that follows is emitted directly in the column.
                `$composer`.q(true)
                val content = state.value as BooksListState
                // Each of the three branches opens its own d0 group with a distinct key and closes
                // it with q(false). The loader branch also closes its centered box node with
                // q(true) before closing the group.
                if (content is LoadingState) {
                    `$composer`.d0(-1942639818)
                    val loaderBoxModifier = m2.d(modifierCompanion, 1.0f)
                    val boxPolicy = q_2.d(f3.c_2.e, false)
                    val boxCompositeKeyHash = `$composer`.T.hashCode()
                    val boxLocalMap = `$composer`.m()
                    val boxModifier = f3.a_2.c(loaderBoxModifier, `$composer`)
                    `$composer`.h0()
                    if (`$composer`.S) {
                        `$composer`.l(constructor)
                    } else {
                        `$composer`.r0()
                    }
                    i_2.J(boxPolicy, setMeasurePolicy, `$composer`)
                    i_2.J(boxLocalMap, setLocalMap, `$composer`)
                    x0_2.v(boxCompositeKeyHash, `$composer`, setCompositeKeyHash, `$composer`, applyHashUpdate)
                    i_2.J(boxModifier, setModifier, `$composer`)
                    `$composer`.k(themeLocal) as ThemeHolder
                    val loaderColor = colors.accentColor
                    // The progress indicator takes its color from the theme accent and carries the
                    // tag "bhakti_books_list_screen_loader".
                    t4_2.a(t1_2.k(modifierCompanion, "bhakti_books_list_screen_loader"), loaderColor, 0.0f, 0L, 0, 0.0f, `$composer`, 6, 60)
                    `$composer`.q(true)
                    `$composer`.q(false)
                } else if (content is ErrorState) {
                    `$composer`.d0(-1942256906)
                    // A network-sourced error maps to NetworkError. Any other source shows
                    // MessageError with the state's message.
                    val errorType: ErrorType = if (content.source == ErrorSource.NETWORK) NetworkError else MessageError(content.message)
                    val retryChanged = `$composer`.i(viewModel)
                    var onRetry = `$composer`.R()
                    if (retryChanged || onRetry === empty) {
                        // The retry action holds the view model and is rebuilt only when the view
                        // model instance changes.
                        onRetry = RetryAction(viewModel, 0)
                        `$composer`.o0(onRetry)
                    }
                    CommonUi.ErrorView(errorType, onRetry as Function0<*>, null, `$composer`, 0, 4)
                    `$composer`.q(false)
                } else {
                    if (content !is SuccessState) {
                        // A BooksListState outside the three handled types ends composition with
                        // the value built by r1_2.t.
                        throw r1_2.t(`$composer`, 630070717, false)
                    }
                    `$composer`.d0(-1941872351)
                    // The grid uses 2 columns, padding of 20 on every side and spacing of 24 on
                    // both axes.
                    val columns = u1.a_2(2)
                    val gridPadding = 20f
                    val contentPadding = z1_2(gridPadding, gridPadding, gridPadding, gridPadding)
                    val itemSpacing = 24f
                    val horizontalSpacing = r1.k_2.i(itemSpacing)
                    val verticalSpacing = r1.k_2.i(itemSpacing)
                    val gridModifier = t1_2.k(m2.d(modifierCompanion, 1.0f), "bhakti_books_list")
                    val gridChanged = `$composer`.i(content) or `$composer`.i(booksTracker) or `$composer`.i(deeplinkHandler)
                    var gridContent = `$composer`.R()
                    if (gridChanged || gridContent === empty) {
                        // The grid content is rebuilt when the success state, the tracker or the
                        // deeplink handler changes. It receives the shared source state, so it can
                        // write to the same holder as the back handlers.
                        gridContent = BooksGridContent(20, content, booksTracker, deeplinkHandler, sourceState)
                        `$composer`.o0(gridContent)
                    }
                    ri.b_2.c(columns, gridModifier, null, contentPadding, verticalSpacing, horizontalSpacing, null, false, null, gridContent as Function1<*, *>, `$composer`, 1772592, 916)
                    `$composer`.q(false)
                }
                `$composer`.q(true)
            } else {
                `$composer`.X()
            }
            val scopeUpdate = `$composer`.v()
            if (scopeUpdate != null) {
                // The scope receives the dependencies as resolved above, not the possibly null
                // arguments. A later re-run therefore reuses the same view model, handler and
                // trackers.
                scopeUpdate.d = BooksListScreenArgs(navController, route, viewModel, deeplinkHandler, booksTracker, analyticsTracker, `$changed`)
            }
        }
    }
}
