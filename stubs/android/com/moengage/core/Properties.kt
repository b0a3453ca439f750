// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core

// An event's attributes, kept by name.
public class Properties {
    public val attributes: MutableMap<String, Any> = LinkedHashMap()

    public fun addAttribute(attributeName: String, attributeValue: Any?): Properties {
        if (attributeValue != null) attributes[attributeName] = attributeValue
        return this
    }
}
