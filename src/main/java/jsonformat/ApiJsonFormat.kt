package jsonformat

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Builds the Json instances the app decodes its API and route payloads with. */
object ApiJsonFormat {
    fun createJson(configure: JsonBuilder.() -> Unit): Json = Json(builderAction = configure)
}
