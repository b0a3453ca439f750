package com.a4b.cam

/**
 * Common event metadata fields of an analytics event
 */
interface EventIdentifiers {
    /** Name of the specific event */
    val eventName: String
    
    /** The product flow this event belongs to */
    val productFlow: ProductFlow
    
    /**
     * Marks the event as a debug event.
     */
    val isDebug: Boolean
    
    /**
     * Whether the event is enabled.
     */
    val isEnabled: Boolean
}
