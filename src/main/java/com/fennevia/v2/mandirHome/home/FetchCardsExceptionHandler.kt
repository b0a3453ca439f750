/*
 * Logs a failure from the card-fetch coroutine, then finishes the strip setup on the fragment's
 * lifecycle scope using whatever strip cards the fragment already holds. A non-empty list wires
 * the strip tabs to the view pager. An empty one hides the strip and reports no strip to the UI
 * callback. A null binding or null card list leaves the UI untouched.
 */
package com.fennevia.v2.mandirHome.home

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.AppLogger

@Suppress("UNUSED_PARAMETER")
class FetchCardsExceptionHandler(key: CoroutineExceptionHandler.Key,
    private val fragment: MainMandirFragment
) : AbstractCoroutineContextElement(key),CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.log("ExceptionInFetchCards: $exception")
        // The handler may run on any thread, and lifecycleScope dispatches to the main thread,
        // where the views can be touched.
        fragment.lifecycleScope.launch {
            fragment.binding?.let { binding ->
                fragment.stripCardsList?.let { stripCardsList ->
                    if (stripCardsList.isNotEmpty()) {
                        binding.stripTabLayout.setupWithViewPager(binding.vpMandirStrip)
                        fragment.setupStripVP()
                    } else {
                        fragment.sharedViewModel.stripHeight = 0
                        fragment.showMandirStrip(false)
                        fragment.sharedViewModel.stripShown.postValue(false)
                        fragment.sharedViewModel.updateUI?.invoke(fragment.currentAvatarData, false, false, true)
                    }
                }
            }
        }
    }
}
