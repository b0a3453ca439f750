/*
 * Maps kind to a collector mode and feeds the controller's flowHolder.sharedFlow into a
 * StateCollector bound to source.
 */
package app.widgets

import app.compose4.MutableState2
import androidx.compose.foundation.pager.PagerState
import app.ui3.StateCollector

internal class SuspendActionLambda(private val kind: Int, private val controller: PagerState, private val source: MutableState2) {

	suspend fun collectState() {
		// kind 0 and kind 1 hand the collector a different mode
		val mode : Int = if (this.kind == 0) 7 else 8

		var collector : StateCollector<Event> = StateCollector(this.source, mode)

		this.controller.flowHolder.sharedFlow.collect(collector)
	}
}
