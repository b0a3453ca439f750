/*
 * Composes a sheet whose offset is held by one OffsetAnimator, created from a saved offset or
 * maxHeight and captured by every callback built after it. Each callback or helper object is
 * cached in a composer slot and rebuilt only when its listed inputs report a change or the slot
 * still holds the empty marker, so the sequence of slot reads should not be reordered. The page
 * state in stateHolder picks the content: MonthSwitchBody draws it, and a DetailHeader block or a
 * FeedState adds a MonthSwitchOverlay that receives the shared close callback.
 */
package app.calendar3

import androidx.room.k0_2
import app.compose.CloseContentLambda
import app.ui2.IntStateSetterLambda
import app.ui2.SheetTapHandler
import app.actions.DrawScopeAction
import app.ralmeto.ui.UnitAction
import app.billing.details.ScaledCallback
import app.puja.OverlayContentLambda
import j1.ParamAction
import app.widgets.StateFactory
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.lanvomex.model.DetailHeader
import app.compose4.e1_2
import app.compose4.s_2
import app.compose4.y0_2
import androidx.compose.runtime.MutableState as z0_2
import app.sharecard.DetailsShareCard
import app.sharecard.SheetContent_title
import app.sharecard.TimingsShareCard
import app.sharecard.sheetBackground
import app.audio.FeedState
import app.audio.FestivalPageState
import app.audio.FestivalPageSuccess
import app.audio.ProgramViewModel

/**
 * Holds the callbacks, share cards, layers and state holders the sheet reads; invoke receives the
 * box scope, composer and changed flags untyped and casts them.
 */
class MonthSwitchContent(
    val onBackClick: () -> Unit,
    val onDismiss: () -> Unit,
    val monthSource: TimingsShareCard,
    val daySource: DetailsShareCard,
    val cardLayer: p3.Layer,
    val listLayer: p3.Layer,
    val stateHolder: z0_2,
    val titleSource: z0_2,
    val actions: ProgramViewModel,
    val onSelect: (Any?) -> Unit,
) : j80.l_2 {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = receiver as r1.u_2
        val composer = composerArg as s_2
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.g(boxScope)) 4 else 2
        }
        if (composer.U(changed and 1, (changed and 0x13) != 18)) {
            val density = composer.k(h4.m1_2.h) as e5.c_2
            // maxHeight feeds the threshold, the animator's fallback start, close, the connection
            // and the drag callback; for example, a maxHeight of 1000 gives a collapseThreshold of
            // about 170.
            val maxHeight = density.j0(boxScope.b())
            // The sheet collapses once dragged past this part of the available height.
            val collapseThreshold = 0.17000002f * maxHeight
            val topOffset = density.j0(SheetTopInset)
            val dragLimit = density.j0(DragThreshold)
            val empty = r2.n_2.a

            // The coroutine scope is built only while the slot holds the empty marker, and it is
            // the scope OffsetAnimator launches animations in.
            var scopeSlot = composer.R()
            if (scopeSlot === empty) {
                scopeSlot = r2.i_2.p(EmptyCoroutineContext, composer)
                composer.o0(scopeSlot)
            }
            val scope = scopeSlot as CoroutineScope

            var factorySlot = composer.R()
            if (factorySlot === empty) {
                factorySlot = StateFactory(17)
                composer.o0(factorySlot)
            }
            val savedOffset = c3.k_2.e(arrayOf<Any?>(), factorySlot as Function0<*>, composer, 48) as e1_2

            // The animator is built only while its slot is empty, so later changes to maxHeight or
            // savedOffset do not replace it; a NaN from savedOffset.h() falls back to maxHeight,
            // so NaN with a maxHeight of 1000 starts the offset at 1000.
            var animatorSlot = composer.R()
            if (animatorSlot === empty) {
                val saved = savedOffset.h()
                animatorSlot = OffsetAnimator(if (saved.isNaN()) maxHeight else saved, scope)
                composer.o0(animatorSlot)
            }
            val animator = animatorSlot as OffsetAnimator

            // This callback is keyed on savedOffset, the animator and collapseThreshold and is
            // handed to r2.i_2.h with the fixed key Unit; the save callback below uses the
            // animator as its key.
            val syncChanged = composer.g(savedOffset) or composer.i(animator) or composer.d(collapseThreshold)
            var syncSlot = composer.R()
            if (syncChanged || syncSlot === empty) {
                syncSlot = AddressViewModel(animator, collapseThreshold, savedOffset, null)
                composer.o0(syncSlot)
            }
            r2.i_2.h(Unit, syncSlot as Function2<*, *, *>, composer)

            val saveChanged = composer.i(animator) or composer.g(savedOffset)
            var saveSlot = composer.R()
            if (saveChanged || saveSlot === empty) {
                saveSlot = io.ktor.client.engine.cio.q_2(18, animator, savedOffset, null)
                composer.o0(saveSlot)
            }
            r2.i_2.h(animator, saveSlot as Function2<*, *, *>, composer)

            // This single snapToTop instance is shared by the tap handler, the size callback and
            // both overlays.
            val snapChanged = composer.i(animator) or composer.d(topOffset)
            var snapSlot = composer.R()
            if (snapChanged || snapSlot === empty) {
                snapSlot = ScaledCallback(animator, topOffset, 1)
                composer.o0(snapSlot)
            }
            val snapToTop = snapSlot as Function0<*>

            // close combines onBackClick, onDismiss, the animator and maxHeight; a new close
            // rebuilds the back action and the connection, and SheetOffsetEffect and the header
            // overlay content receive the current close.
            val closeChanged = composer.g(onBackClick) or composer.i(animator) or composer.d(maxHeight) or
                composer.g(onDismiss)
            var closeSlot = composer.R()
            if (closeChanged || closeSlot === empty) {
                closeSlot = AlarmStore(onBackClick, animator, maxHeight, onDismiss)
                composer.o0(closeSlot)
            }
            val close = closeSlot as Function0<*>

            val backChanged = composer.g(close)
            var backSlot = composer.R()
            if (backChanged || backSlot === empty) {
                backSlot = UnitAction(26, close)
                composer.o0(backSlot)
            }
            wb.h0_2.i(true, backSlot as Function0<*>, composer, 6, 0)

            // The nested-scroll connection is rebuilt when threshold, height or close change;
            // animator comes from the first build.
            val connectionChanged = composer.d(collapseThreshold) or composer.d(maxHeight) or composer.g(close)
            var connectionSlot = composer.R()
            if (connectionChanged || connectionSlot === empty) {
                connectionSlot = ClickCallback(animator, maxHeight, collapseThreshold, close)
                composer.o0(connectionSlot)
            }
            val connection = connectionSlot as z3.a_2

            // Takes the first DetailHeader in success.page.blocks; header stays null when the
            // state is not FestivalPageSuccess, blocks is null, or no block matches.
            val success = stateHolder.value as? FestivalPageSuccess
            var header: DetailHeader? = null
            if (success != null) {
                val blocks = success.page.blocks
                if (blocks != null) {
                    for (block in blocks) {
                        if (block is DetailHeader) {
                            header = block
                            break
                        }
                    }
                }
            }

            val indexSlot = composer.R()
            val sheetIndex = (if (indexSlot === empty) a30.c_2.w(0, composer) else indexSlot) as y0_2
            // showOverlay matches the branch choice at the end and keys the tap handler, so
            // switching between overlay and plain states rebuilds the handler.
            val showOverlay = header != null || stateHolder.value is FeedState
            // titleSource.value must be a String, or the cast throws.
            val title = SheetContent_title(titleSource.value as String, composer, 0)
            MonthSwitchSheet(monthSource, daySource, cardLayer, listLayer, title, composer, 4608)

            // The drag callback is keyed on maxHeight, the animator and collapseThreshold, and
            // SheetOffsetEffect receives it together with close.
            val dragChanged = composer.d(maxHeight) or composer.i(animator) or composer.d(collapseThreshold)
            var dragSlot = composer.R()
            if (dragChanged || dragSlot === empty) {
                dragSlot = CardModel(maxHeight, animator, collapseThreshold)
                composer.o0(dragSlot)
            }
            SheetOffsetEffect(dragSlot as Function0<*>, close, composer, 0)

            val fill = r1.m2.f(f3.o_2.b, 1.0f)
            val tapChanged = composer.i(animator) or composer.h(showOverlay) or composer.g(snapToTop)
            var tapSlot = composer.R()
            if (tapChanged || tapSlot === empty) {
                tapSlot = SheetTapHandler(animator, showOverlay, snapToTop, sheetIndex)
                composer.o0(tapSlot)
            }
            val onTap = tapSlot as Function0<*>
            val tapModifier = e4.d0_2.j(fill, DrawScopeAction(3, onTap))

            // The size callback pairs dragLimit with snapToTop and is applied on top of the tap
            // modifier.
            val sizeChanged = composer.d(dragLimit) or composer.g(snapToTop)
            var sizeSlot = composer.R()
            if (sizeChanged || sizeSlot === empty) {
                sizeSlot = ParamAction(dragLimit, snapToTop, 1)
                composer.o0(sizeSlot)
            }
            val sizedModifier = m3.g0_2.u(tapModifier, sizeSlot as Function1<*, *>)

            // The gradient reaches sheetBackground only for a FestivalPageSuccess state; any other
            // state passes null.
            val gradient = (stateHolder.value as? FestivalPageSuccess)?.page?.gradient
            composer.k(ya0.c_2.a) as ab0.v_2
            val sheetModifier = z3.e_2.a(
                l1.m_2.g(sizedModifier, sheetBackground(ab0.v_2.b.b0, gradient), m3.g0_2.b),
                connection,
                null,
            )

            val measurePolicy = r1.v_2.a(r1.k_2.c, f3.c_2.m, composer, 0)
            val compositeKey = composer.T.hashCode()
            val locals = composer.m()
            val materialized = f3.a_2.c(sheetModifier, composer)
            val nodeFactory = g4.i_2.b
            // MonthSwitchBody is called between this setup, which takes measurePolicy, locals and
            // the materialized sheetModifier, and q(true).
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            r2.i_2.J(measurePolicy, g4.i_2.f, composer)
            r2.i_2.J(locals, g4.i_2.e, composer)
            r2.i_2.w(composer, compositeKey, g4.i_2.g_2)
            r2.i_2.F(composer, g4.i_2.h_2)
            r2.i_2.J(materialized, g4.i_2.d, composer)

            // stateHolder.value must be a FestivalPageState here; unlike the safe casts above,
            // this cast throws for any other type.
            val pageState = stateHolder.value as FestivalPageState
            val actionsChanged = composer.i(actions)
            var retrySlot = composer.R()
            if (actionsChanged || retrySlot === empty) {
                retrySlot = k0_2(actions, 17)
                composer.o0(retrySlot)
            }
            MonthSwitchBody(pageState, retrySlot as Function0<*>, onSelect, composer, 0)
            composer.q(true)

            // A header takes precedence over a FeedState, and each branch caches its own index
            // setter bound to sheetIndex; the last branch emits an empty group so that every path
            // passes through d0 and q(false).
            if (header != null) {
                composer.d0(-1455146415)
                var indexSetter = composer.R()
                if (indexSetter === empty) {
                    indexSetter = IntStateSetterLambda(sheetIndex, 4)
                    composer.o0(indexSetter)
                }
                MonthSwitchOverlay(
                    snapToTop,
                    indexSetter as Function1<*, *>,
                    z2.e_2.d(-1725401360, OverlayContentLambda(header, close, onSelect, 4), composer),
                    composer,
                    432,
                )
                composer.q(false)
            } else if (stateHolder.value is FeedState) {
                composer.d0(-1455139058)
                var indexSetter = composer.R()
                if (indexSetter === empty) {
                    indexSetter = IntStateSetterLambda(sheetIndex, 5)
                    composer.o0(indexSetter)
                }
                MonthSwitchOverlay(
                    snapToTop,
                    indexSetter as Function1<*, *>,
                    z2.e_2.d(-2048143719, CloseContentLambda(10, close), composer),
                    composer,
                    432,
                )
                composer.q(false)
            } else {
                composer.d0(2135475842)
                composer.q(false)
            }
        } else {
            composer.X()
        }
        return Unit
    }
}
