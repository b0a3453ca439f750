/*
 * Runs a MultiStepSuspendLambda over the items and two strings on the Default dispatcher and
 * returns its result.
 */
package app.support

import app.ui.MultiStepSuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DataLoader {

    suspend fun load(items: List<*>, first: String, second: String): Any {
        return withContext(Dispatchers.Default, MultiStepSuspendLambda(items, first, second, null, 9))
    }
}
