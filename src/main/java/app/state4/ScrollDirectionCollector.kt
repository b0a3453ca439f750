/*
 * Turns a stream of (scrolling flag, page index) pairs into swipe reports. A true flag only marks
 * that the user is scrolling. A later pair with a new index reports the move through the callback,
 * but only if that mark was set. Every index change resets both caller-owned refs, so the next
 * move is measured from the new page.
 */
package app.state4

import app.compose4.ActionState
import app.compose4.IntStateHolder
import app.state.IntStateUpdater
import functions.EightArgFunction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ScrollDirectionCollector(isUserScrolling: Ref.BooleanRef, lastAnimatedIndex: Ref.IntRef, data: BannerWidget, callback: EightArgFunction?, compParams: String, position: Int, autoScroll: IntStateHolder) : FlowCollector<Pair<kotlin.Boolean, kotlin.Int>> {
  private val `$isUserScrolling`: Ref.BooleanRef

  private val `$lastAnimatedIndex`: Ref.IntRef

  private val `$data`: BannerWidget

  private val `$callback`: EightArgFunction?

  private val `$compParams`: String

  private val `$position`: Int

  private val `$autoScroll`: IntStateHolder

  init {
    `$isUserScrolling` = isUserScrolling
    `$lastAnimatedIndex` = lastAnimatedIndex
    `$data` = data
    `$callback` = callback
    `$compParams` = compParams
    `$position` = position
    `$autoScroll` = autoScroll
  }

  public override suspend fun emit(value: Pair<kotlin.Boolean, kotlin.Int>) {
    val isScrolledBool = value.component1()
    val currentIndex = value.component2()
    if (isScrolledBool) {
      `$isUserScrolling`.element = true
    } else if (currentIndex != `$lastAnimatedIndex`.element) {
      if (`$isUserScrolling`.element) {
        val autoScrollState = `$autoScroll` as ActionState
        // The autoscroll state is updated before intValue is read, so the callback receives the
        // value after that update.
        IntStateUpdater.update(autoScrollState, 1)
        // Moving to a higher index is reported as left: for example, page 2 to page 3 gives "left"
        // and page 3 to page 2 gives "right".
        val method = if (currentIndex > `$lastAnimatedIndex`.element) "left" else "right"
        val cta = `$data`.media.getOrNull(currentIndex)?.cta
        // An index past the end of media, or a banner with no cta or deeplink, sends an empty
        // deeplink.
        val deeplink = cta?.deeplink ?: ""
        val rxMap = autoScrollState.intValue
        `$callback`?.invoke(`$compParams`,
            `$lastAnimatedIndex`.element, currentIndex, method, rxMap, `$position`, deeplink,
            emptyMap())
      }
      `$isUserScrolling`.element = false
      `$lastAnimatedIndex`.element = currentIndex
    }
  }
}
