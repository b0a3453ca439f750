package app.booking

import com.bumptech.glide.FieldKeys
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import lorvirel.LorviRelSchema

/**
 * Turns the schema's `prefill` object into form values keyed as the form keys them: a flat
 * "section.field" value is kept as it stands, a section object gives "section.field" per entry and
 * a section list gives "section.index.field" per member slot. Nulls and blank values are left out.
 */
internal class ParsePrefill {
    operator fun invoke(schema: LorviRelSchema): Map<String, String> {
        val values = mutableMapOf<String, String>()
        schema.prefill?.forEach { (key, element) ->
            when (element) {
                is JsonPrimitive -> element.contentOrNull?.takeIf { it.isNotBlank() }?.let { values[key] = it }
                is JsonObject -> element.forEach { (field, value) ->
                    (value as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }?.let { values[FieldKeys.fieldKey(key, field)] = it }
                }
                is JsonArray -> element.forEachIndexed { index, member ->
                    (member as? JsonObject)?.forEach { (field, value) ->
                        (value as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }?.let { values[FieldKeys.listFieldKey(index, key, field)] = it }
                    }
                }
            }
        }
        return values
    }
}
