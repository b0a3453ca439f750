/*
 * Packs several click and selection handlers into one callable object. caseId picks the branch
 * that invoke runs, and that branch decides how the three untyped slots first, second and third
 * are cast. index is passed into the callbacks or compared against a limit. The typed constructors
 * fix the slot order for their case, while the general constructors store what they are given. A
 * caller must therefore put values of the matching types in the matching slots, or the casts in
 * invoke throw ClassCastException.
 */
package app.ralmeto.ui

import androidx.compose.runtime.MutableState
import app.ralmeto.model.LanvomexKeyValueItem
import app.components2.MediaComponent
import app.analytics8.VideoPlayer
import app.ralmeto.model.RalmetoPromoItem
import app.state4.BannerWidget
import app.state4.ImageCarouselWidget
import app.widgets.WidgetItem
import app.navigation2.CtaComponent
import app.widgets.model.WidgetData
import com.moengage.richnotification.internal.MoERichPushIntentService
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class PromoLambda : Function0<Any?> {
    /**
     * caseId values 0 through 6 each have their own branch in invoke. Every other value falls to
     * the last branch, including the 7 set by the push-service constructor.
     */
    @JvmField
    val caseId: Int

    /**
     * What this slot holds depends on caseId. It is a callback in cases 0 and 2 to 5, the promo
     * item in case 1, the url in case 6, and the push service otherwise.
     */
    @JvmField
    val first: Any?

    @JvmField
    val index: Int

    /**
     * Holds the item in case 0, the next-step callback in case 1, a string in cases 2 and 3, the
     * widget in cases 4 and 5, and the video player in case 6.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(index: Int, caseId: Int, first: Any?, second: Any?, third: Any?) {
        // Slots are stored exactly as passed, so the caller must match them to the casts of the
        // branch chosen by caseId.
        this.caseId = caseId
        this.first = first
        this.index = index
        this.second = second
        this.third = third
    }

    /**
     * caseId is fixed to 1. The promo item, the next-step callback and the limit flag go into
     * first, second and third.
     */
    constructor(index: Int, promoItem: RalmetoPromoItem, onNext: () -> Unit, limitReached: MutableState<Boolean>) {
        this.caseId = 1
        this.index = index
        this.first = promoItem
        this.second = onNext
        this.third = limitReached
    }

    /**
     * caseId is fixed to 7, which reaches the else branch of invoke. That branch forwards the
     * service, string, counter and index to MoERichPushIntentService.c.
     */
    constructor(service: MoERichPushIntentService, value: String, counter: Ref.IntRef, index: Int) {
        this.caseId = 7
        this.first = service
        this.second = value
        this.third = counter
        this.index = index
    }

    /**
     * The widget goes into second and the callback into first, the order in which cases 4 and 5
     * cast them.
     */
    constructor(widget: WidgetData, index: Int, onEvent: Function2<*, *, *>, target: Any?, caseId: Int) {
        this.caseId = caseId
        this.second = widget
        this.index = index
        this.first = onEvent
        this.third = target
    }

    constructor(function: Function<*>, second: Any?, index: Int, third: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = function
        this.second = second
        this.index = index
        this.third = third
    }

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val onItemShown = first as Function2<Any?, Int, Any?>
                val item = second as LanvomexKeyValueItem
                val onCtaClick = third as Function1<Any?, Any?>
                // The position is reported one-based, so index 0 is passed as 1. The item's cta is
                // handed on afterwards.
                onItemShown(item, index + 1)
                onCtaClick(item.cta)
                return Unit
            }
            1 -> {
                val promoItem = first as RalmetoPromoItem
                val onNext = second as Function0<Any?>
                val limitReached = third as MutableState<Boolean>
                // With visibleCount 3, index 3 sets limitReached and does not call onNext, while
                // index 2 still calls onNext.
                if (index >= promoItem.visibleCount) {
                    limitReached.value = true
                } else {
                    onNext()
                }
                return Unit
            }
            2 -> {
                val onTrack = first as Function3<Any?, Any?, Any?, Any?>
                val str = second as String?
                val onOpen = third as Function1<String, Any?>
                // Tracking runs every time, with an empty string standing in for a null link.
                // Opening is skipped when the link is null or blank.
                onTrack("Banner", index, str ?: "")
                if (str != null && !str.isBlank()) {
                    onOpen(str)
                }
                return Unit
            }
            3 -> {
                val onTrack = first as Function3<Any?, Any?, Any?, Any?>
                val str = second as String?
                val mediaComponent = third as MediaComponent
                // A null deeplink is tracked as an empty string.
                onTrack(str, index, mediaComponent.deeplink ?: "")
                return Unit
            }
            4 -> {
                val banner = second as BannerWidget
                val onEvent = first as Function2<Any?, Any?, Any?>
                val widgetItem = third as WidgetItem
                // The slide index is added as a string under _banner_slide_index. Map plus
                // replaces an existing entry, so any earlier value for that key is overwritten in
                // the map sent to onEvent.
                val eventParams = banner.eventParams ?: emptyMap()
                val slideIndex = index.toString()
                val updated = banner.copy(eventParams = eventParams + ("_banner_slide_index" to slideIndex))
                onEvent(widgetItem.eventKey, updated)
                return Unit
            }
            5 -> {
                val carousel = second as ImageCarouselWidget
                val onEvent = first as Function2<Any?, Any?, Any?>
                val ctaComponent = third as CtaComponent
                val eventParams = carousel.eventParams ?: emptyMap()
                val slideIndex = index.toString()
                // Same slide-index tagging as case 4, but the CtaComponent itself is passed as the
                // first argument in place of an event key.
                onEvent(ctaComponent, carousel.copy(eventParams = eventParams + ("_banner_slide_index" to slideIndex)))
                return Unit
            }
            6 -> {
                val url = first as String?
                val videoPlayer = second as VideoPlayer
                val playingIndex = third as MutableState<Int>
                // A null or blank url changes nothing. Otherwise this index is marked as playing
                // before the player is given the url and started.
                if (url != null && !url.isBlank()) {
                    playingIndex.value = index
                    videoPlayer.setUrl(url)
                    videoPlayer.play()
                }
                return Unit
            }
            else -> return MoERichPushIntentService.c(
                first as MoERichPushIntentService,
                second as String,
                third as Ref.IntRef,
                index
            )
        }
    }
}
