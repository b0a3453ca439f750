/*
 * Keys under which ActionNotifier stores event and user-attribute details in the Data map it sends
 * to observers, which read the values back by the same keys.
 */
package com.moengage.core.internal.notifier.action

const val EVENT_EXTRA_EVENT_NAME = "eventName"
const val EVENT_EXTRA_EVENT_ATTRIBUTES_TRANSFORMED = "eventAttributeTransformed"
const val EVENT_EXTRA_EVENT_FORMATTED_ATTRIBUTES_TRANSFORMED = "eventFormattedAttribute"
const val EVENT_EXTRA_EVENT_ATTRIBUTES = "eventAttributes"
const val EVENT_EXTRA_EVENT_IS_INTERACTIVE = "isInteractive"
const val EVENT_EXTRA_DATAPOINT = "datapoint"

/**
 * The user-attribute keys reuse the EVENT_EXTRA_ prefix, but only buildAttributeDataMap writes
 * them.
 */
const val EVENT_EXTRA_USER_ATTRIBUTE_NAME = "name"
const val EVENT_EXTRA_USER_ATTRIBUTE_VALUE = "value"
const val EVENT_EXTRA_USER_ATTRIBUTE_DATATYPE = "datatype"
const val EVENT_EXTRA_USER_ATTRIBUTE_LEVEL = "attribute_level"
