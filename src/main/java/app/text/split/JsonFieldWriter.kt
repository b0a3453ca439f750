/*
 * Extension helpers that fill JSON builders. Each put or add turns a value into an element through
 * JsonElements and stores it, and the array and object variants run a nested builder's action and
 * store the built result.
 */
package app.text.split

import app.json.JsonElements
import app.json.JsonObjectBuilder2
import app.json.ListBuilder
import java.io.Serializable

fun ListBuilder.addString(value: String?) {
    elements.add(JsonElements.fromString(value))
}

fun ListBuilder.addJsonObject(builderAction: JsonObjectBuilder2.() -> Unit) {
    elements.add(JsonObjectBuilder2().apply(builderAction).build())
}

/**
 * Returns either wrapper type unchanged, wraps any other Serializable in
 * SerializableElementWrapper, and wraps everything else in GenericMediaWidgetV0. The wrapper
 * checks come first so an existing wrapper is not wrapped again.
 */
fun DeeplinkSource.toSerializable(): DeeplinkSource =
    when (this) {
        is GenericMediaWidgetV0 -> this
        is SerializableElementWrapper -> this
        is Serializable -> SerializableElementWrapper(this)
        else -> GenericMediaWidgetV0(this)
    }

fun JsonObjectBuilder2.putBoolean(key: String, value: Boolean?) {
    put(key, JsonElements.fromBoolean(value))
}

fun JsonObjectBuilder2.putNumber(key: String, value: Number?) {
    put(key, JsonElements.fromNumber(value))
}

fun JsonObjectBuilder2.putString(key: String, value: String?) {
    put(key, JsonElements.fromString(value))
}

fun JsonObjectBuilder2.putJsonArray(key: String, builderAction: ListBuilder.() -> Unit) {
    put(key, ListBuilder().apply(builderAction).build())
}

fun JsonObjectBuilder2.putJsonObject(key: String, builderAction: JsonObjectBuilder2.() -> Unit) {
    put(key, JsonObjectBuilder2().apply(builderAction).build())
}
