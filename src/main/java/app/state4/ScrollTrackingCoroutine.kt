/*
 * Seeds the last page index from the pager's current page, then feeds an observed flow of
 * (scrolling, page) pairs into ScrollDirectionCollector. collect suspends until that flow ends or
 * the calling coroutine is cancelled.
 */
package app.state4

import app.compose4.ActionState
import app.compose4.ComposeUtils
import app.compose4.IntStateHolder
import app.scope.PageListState
import app.mandir2.LazyValueSupplier
import functions.EightArgFunction
import kotlin.jvm.internal.Ref

suspend fun scrollTrackingCoroutine(listState: PageListState, data: BannerWidget, callback: EightArgFunction?, compParams: String, position: Int, autoScroll: IntStateHolder) {
  val lastAnimatedIndex = Ref.IntRef()
  lastAnimatedIndex.element = (listState.scrollPosition.currentPage as ActionState).intValue
  val isUserScrolling = Ref.BooleanRef()
  val currentPage = ComposeUtils.observeAsFlow(LazyValueSupplier(listState, 8))
  currentPage.collect(ScrollDirectionCollector(isUserScrolling, lastAnimatedIndex, data, callback,
      compParams, position, autoScroll))
}
