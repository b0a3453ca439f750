/*
 * Extends the base component with accessibility data per static control image; the inherited
 * accessibility data is never passed and stays null.
 */
package com.moengage.inapp.internal.model.components

import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.inapp.internal.model.enums.InAppStaticImageType
import com.moengage.inapp.internal.model.style.InAppStyle

internal class VideoComponent(
    content: String?,
    style: InAppStyle,
    internal val staticAccessibilityData: Map<InAppStaticImageType, AccessibilityData> = emptyMap()
) : InAppComponent(content = content, style = style) {
    override fun toString(): String {
        return "VideoComponent(" +
                "staticAccessibilityData=$staticAccessibilityData), ${super.toString()}"
    }
}
