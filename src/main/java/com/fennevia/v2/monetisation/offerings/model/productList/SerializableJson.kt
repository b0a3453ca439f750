package com.fennevia.v2.monetisation.offerings.model.productList

import org.json.JSONObject
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * JSONObject's own map is not a Serializable field, so writeObject writes the content as its JSON
 * text and readObject puts it back into the map JSONObject's constructor left empty.
 */
class SerializableJson : JSONObject(), Serializable {
    private fun writeObject(out: ObjectOutputStream) {
        out.writeObject(toString())
    }

    private fun readObject(input: ObjectInputStream) {
        val json = JSONObject(input.readObject() as String)
        json.keys().forEach { put(it, json.get(it)) }
    }
}
