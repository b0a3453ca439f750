/*
 * Watches a flow built from the list state and calls the listener with a direction and the old and
 * new values on each change.
 */
package app.di2

import app.dispatch2.t_2
import app.lanvomex.ItemListPayload
import kotlin.jvm.functions.Function3 as l_2
import kotlin.jvm.internal.Ref
import app.compose4.i_2
import androidx.compose.foundation.lazy.LazyListState as w_2

suspend fun WatchCoroutine(source: w_2, listener: l_2) {
    val last = Ref.IntRef()
    // Starting at 0 means a first emitted 0 reports nothing.
    last.element = 0

   t_2
       .n(i_2.K(ItemListPayload(source,25)))
       .collect(IntChangeCollector(last,listener))
}
