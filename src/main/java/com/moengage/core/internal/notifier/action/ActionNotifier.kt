/*
 * Turns tracked events and user attributes into a flat Data map and fans it out to every
 * registered ActionObserver. onEventTracked and onUserAttributeTracked each fill a map through
 * buildDataMap with a private builder, log it, and wrap it in ActionData marked for async
 * handling. They then pass it to notifyObservers. Observers live in one synchronized set shared by
 * add, remove and notify. notifyObservers holds that set's lock while iterating, so registration
 * from other threads waits until a notification finishes. Each public method catches Throwable and
 * logs it rather than throwing it to the caller.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.collection.buildDataMap
import com.moengage.core.internal.data.getDataType
import com.moengage.core.internal.data.events.formatEventAttributesForEvaluation
import com.moengage.core.internal.data.events.transformEventAttributesForEvaluationPackage
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.defaultJsonSerializer
import kotlinx.serialization.json.JsonObject
import java.util.Collections

internal class ActionNotifier(private val sdkInstance: SdkInstance) {

    private val tag = "Core_ActionNotifier"
    /**
     * Because this is a set, adding the same observer twice keeps one entry. The wrapper does not
     * lock iteration, so any loop over it must run inside synchronized(observers).
     */
    private val observers = Collections.synchronizedSet(mutableSetOf<ActionObserver>())

    fun addObserver(observer: ActionObserver) {
        try {
            observers.add(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag addObserver() : " }
        }
    }

    fun removeObserver(observer: ActionObserver) {
        try {
            observers.remove(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag removeObserver() : " }
        }
    }

    fun onEventTracked(event: Event) {
        try {
            // If any step of building the map throws, for example an unparseable data point, the
            // catch below logs it and no observer is notified.
            val data = buildDataMap { buildEventDataMap(event, this) }
            sdkInstance.logger.log(message = { "$tag onEventTracked() : Data: $data" })
            // The true value is passed to BaseData as shouldHandleAsync.
            notifyObservers(ActionData(Action.EVENT_TRACKED, true, data))
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag onEventTracked() : " }
        }
    }

    fun onUserAttributeTracked(attribute: Attribute) {
        try {
            val data = buildDataMap { buildAttributeDataMap(attribute, this) }
            sdkInstance.logger.log(message = { "$tag onUserAttributeTracked() : Data: $data" })
            notifyObservers(ActionData(Action.USER_ATTRIBUTE_TRACKED, true, data))
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag onUserAttributeTracked() : " }
        }
    }

    private fun buildEventDataMap(event: Event, dataMap: Data) {
        dataMap.put(EVENT_EXTRA_EVENT_NAME, event.name)
        // The raw attributes are stored next to two forms derived from them, so observers can
        // choose the representation their evaluation needs.
        dataMap.put(EVENT_EXTRA_EVENT_ATTRIBUTES, event.attributes)
        dataMap.put(
            EVENT_EXTRA_EVENT_ATTRIBUTES_TRANSFORMED,
            transformEventAttributesForEvaluationPackage(event.attributes)
        )
        dataMap.put(
            EVENT_EXTRA_EVENT_FORMATTED_ATTRIBUTES_TRANSFORMED,
            formatEventAttributesForEvaluation(event.attributes)
        )
        dataMap.put(EVENT_EXTRA_EVENT_IS_INTERACTIVE, event.isInteractiveEvent)
        // The event's data point string is parsed into a JsonObject here. A parse failure
        // propagates to onEventTracked, which logs it and skips notification.
        dataMap.put(
            EVENT_EXTRA_DATAPOINT,
            defaultJsonSerializer.decodeFromString(JsonObject.serializer(), event.dataPoint)
        )
    }

    private fun buildAttributeDataMap(attribute: Attribute, dataMap: Data) {
        dataMap.put(EVENT_EXTRA_USER_ATTRIBUTE_NAME, attribute.name)
        dataMap.put(EVENT_EXTRA_USER_ATTRIBUTE_VALUE, attribute.value)
        // The data type is computed from the value by getDataType and stored in its string form.
        dataMap.put(EVENT_EXTRA_USER_ATTRIBUTE_DATATYPE, getDataType(attribute.value).toString())
        // Stores the enum constant name of the attribute level, not the enum itself.
        dataMap.put(EVENT_EXTRA_USER_ATTRIBUTE_LEVEL, attribute.attributeLevel.name)
    }

    private fun notifyObservers(data: ActionData) {
        try {
            sdkInstance.logger.log(message = { "$tag notifyObservers() : Notifying observers - $data" })
            // Locks the same monitor the synchronized set uses, so add and remove cannot modify
            // the set during this loop.
            synchronized(observers) {
                observers.forEach {
                    // A catch per observer means one observer's failure does not stop delivery to
                    // the observers after it.
                    try {
                        it.onAction(data)
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e) { "$tag notifyObservers() : " }
                    }
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag notifyObservers() : " }
        }
    }
}
