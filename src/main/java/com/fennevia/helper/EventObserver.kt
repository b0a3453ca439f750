package com.fennevia.helper

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s that only passes on content which has not been handled yet.
 *
 * @param onEventUnhandledContent Called when the data is not handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        // A null event and an event whose content was already taken are both dropped, so the
        // callback fires at most once per event.
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
