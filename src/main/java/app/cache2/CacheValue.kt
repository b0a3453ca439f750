/*
 * Holds a bitmap source together with an extras map and compares by value. Two instances are equal
 * when both the image and the extras are equal, and hashCode mixes those same two fields.
 */
package app.cache2

import shared.StoryDetailsBuilder
import images.BitmapSource

class CacheValue(val image: BitmapSource, extras: Map<*, *>) {
    val extras: Map<*, *> = StoryDetailsBuilder.toImmutableMap(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return (other is CacheValue
                && image == other.image
                && extras == other.extras)
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(image=$image, extras=$extras)"
    }
}
