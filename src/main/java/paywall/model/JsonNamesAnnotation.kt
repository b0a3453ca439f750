/*
 * Implements JsonNames as an ordinary class. equals accepts any JsonNames whose names() match
 * element by element, and hashCode xors 127 times a fixed string hash with the names' content
 * hash, leaving variant out of both.
 */
package paywall.model

import kotlinx.serialization.json.JsonNames

/**
 * Runtime instance of the JsonNames annotation.
 */
class JsonNamesAnnotation(
    val variant : Int,
    val names:Array<String>,
): JsonNames {

    override fun annotationType(): Class<out Annotation?> {
        return JsonNames::class.java
    }

    override fun equals(other: Any?): Boolean {
        if (other !is JsonNames)
            return false
        return names.contentEquals(other.names())
    }

    override fun hashCode() = 127 * "names".hashCode() xor names.contentHashCode()

    override fun names(): Array<String> = names

    override fun toString() = "@kotlinx.serialization.json.JsonNames(names=${names.contentToString()})"
}
