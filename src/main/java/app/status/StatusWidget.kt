package app.status

import app.layout.WidgetContext
import app.strings.LocalizedStrings
import app.statusdata.DownloadState
import app.ui6.DownloadStateHolder
import ex.StatusViewModel
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("status")
data class StatusWidget(
    val bgImage: BannerItem,
    val quote: String? = null,
    val viewCount: String? = null,
    val shareCount: String? = null,
    val shareText: String? = null,
    override val widthPercent: Int = 100,
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val topMargin: Int = 0,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = false
) : BaseWidget() {

    // Only rendered when visible and the background image has a URL
    override fun copyElement(): BaseWidget? {
        // A blank image URL counts the same as a missing one, so the widget is dropped entirely.
        if (visible && !bgImage.url.isBlank()) {
            return this
        }
        return null
    }

    override fun render(
        modifier: f3.r_2,
        context: WidgetContext,
        cardContext: WidgetContext,
        content: Function2<Any?, Any?, Any?>,
        composer: r2.o_2,
        changed: Int
    ) {
        val composerImpl = composer as r2.s_2
        composerImpl.d0(759009097)
        val scope = lc0.c_2.a(composerImpl)
        // The view model is looked up again when the scope changes. Otherwise the value kept from
        // the last composition is reused.
        val scopeChanged = composerImpl.g(null) or composerImpl.g(scope)
        val remembered = composerImpl.R()
        val empty = r2.n_2.a
        val viewModel = (if (scopeChanged || remembered === empty) {
            i1.x0_2.h(StatusViewModel::class.java, scope, null, composerImpl)
        } else {
            remembered
        }) as StatusViewModel
        // The app id is the format argument of the share text
        val shareMessage = xb.p_2.M(LocalizedStrings.getShareStatusText(), arrayOf<Any?>("com.example.app"), composerImpl)
        val downloadState = r2.i_2.n(DownloadStateHolder.state, composerImpl, 0)
        val initializer = LazyInitializer(cardContext)
        val value = downloadState.value as DownloadState
        val contentFlags = changed and 0x1c00
        // Bits 0x1c00 describe content. Content is compared explicitly only when the caller has
        // not already decided its state; 2048 means it is known to have changed.
        val contentChanged =
            if ((contentFlags xor 0xc00) > 2048 && composerImpl.g(content) || (changed and 0xc00) == 2048) 1 else 0
        // Bits 0xe000 describe this widget in the same way, where 16384 means it has changed.
        val selfFlags = (0xe000 and changed) xor 0x6000
        val callbackChanged =
            (if (selfFlags > 16384 && composerImpl.i(this) || (changed and 0x6000) == 16384) 1 else 0) or contentChanged
        // Callbacks are remembered and re-created only when their inputs change
        var callback = composerImpl.R()
        // The empty sentinel marks the first composition. On that pass the callback is created
        // even though nothing changed.
        if (callbackChanged != 0 || callback === empty) {
            callback = a2.s_2(10, content, this)
            composerImpl.o0(callback)
        }
        val contentCallback = callback as Function1<Any?, Any?>
        val actionChanged = composerImpl.i(viewModel) or
            (selfFlags > 16384 && composerImpl.i(this) || (changed and 0x6000) == 16384) or
            composerImpl.g(shareMessage)
        var action = composerImpl.R()
        // The share action also depends on the view model and the formatted message, so a change
        // in the language or the view model rebuilds it.
        if (actionChanged || action === empty) {
            action = m2(viewModel, this, shareMessage, null)
            composerImpl.o0(action)
        }
        val shareAction = action as j80.l_2<Any?, Any?, Any?, Any?>
        var secondAction = composerImpl.R()
        // This action has no inputs, so it is created once and kept for the widget's lifetime.
        if (secondAction === empty) {
            secondAction = x1_2(2, 1, null)
            composerImpl.o0(secondAction)
        }
        val cardAction = secondAction as Function2<Any?, Any?, Any?>
        // The flags pass on the bits for this widget shifted down, along with the content bits and
        // a fixed 0x48.
        StatusCardKt.statusCard(
            this, initializer, value, content, contentCallback, shareAction, cardAction, null, null, null, null, false,
            composerImpl, ((changed shr 12) and 0xe) or 0x48 or contentFlags, 0, 3968
        )
        composerImpl.q(false)
    }
}
