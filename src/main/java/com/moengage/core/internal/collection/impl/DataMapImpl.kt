/*
 * Keeps key-value data in a private mutable map and reads it back through typed getters. Each
 * typed getter fetches map[key] and picks a branch: a missing key gives null or the caller's
 * default, a value of the asked type is returned, and any other value throws ClassCastException
 * naming the key. Writes go straight into the same map, and getAll hands out that map itself.
 */
package com.moengage.core.internal.collection.impl

import com.moengage.core.internal.collection.Data
import org.json.JSONObject
import z90.b0_2

/**
 * An implementation of the [Data] interface.
 * It put, the data into the map, and remove the data from the map corresponding to the key.
 * Gets the value of corresponding to the key.
 */
class DataMapImpl(
    initialData: Map<String, Any> = emptyMap<String, Any>()
) : Data {
    private val map: MutableMap<String, Any> = mutableMapOf()

    /**
     * Copies the entries, so later changes to the caller's initialData map do not reach this
     * object.
     */
    init {
        map.putAll(initialData)
    }

    override fun get(key: String): Any? = map[key]

    /**
     * Returns the backing map, not a copy, so edits made through it change this object and show up
     * in later gets.
     */
    override fun getAll(): MutableMap<String, Any> = map

    override fun getBoolean(key: String): Boolean? {
        // Example: with "age" mapped to 5L, getInt("age") throws because a Long is not an Int,
        // while getLong("age") returns 5; an absent key returns null.
        return when (val data = map[key]) {
            null -> null
            is Boolean -> data
            else -> throw ClassCastException("$key is not of type Boolean")
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return when (map[key]) {
            null -> defaultValue
            is Boolean -> map[key] as Boolean
            else -> throw ClassCastException("$key is not of type Boolean")
        }
    }

    @Throws(ClassCastException::class)
    override fun getDouble(key: String): Double? {
        // There is no numeric widening: a stored Int 3 is not a Double, so getDouble throws rather
        // than returning 3.0.
        return when (val data = map[key]) {
            null -> null
            is Double -> data
            else -> throw ClassCastException("$key is not of type Double")
        }
    }

    @Throws(ClassCastException::class)
    override fun getDouble(key: String, defaultValue: Double): Double =
        when (val data = map[key]) {
            null -> defaultValue
            is Double -> data
            else -> throw ClassCastException("$key is not of type Double")
        }

    @Throws(ClassCastException::class)
    override fun getInt(key: String): Int? {
        return when (val data = map[key]) {
            null -> null
            is Int -> data
            else -> throw ClassCastException("$key is not of type Int")
        }
    }

    @Throws(ClassCastException::class)
    override fun getInt(key: String, defaultValue: Int): Int =
        when (val data = map[key]) {
            null -> defaultValue
            is Int -> data
            else -> throw ClassCastException("$key is not of type Int")
        }

    override fun getJSONObject(key: String): JSONObject? {
        return when (val data = map[key]) {
            null -> null
            is JSONObject -> data
            else -> throw ClassCastException("$key is not of type JSONObject")
        }
    }

    override fun getJSONObject(key: String, defaultValue: JSONObject): JSONObject {
        return when (val data = map[key]) {
            null -> defaultValue
            is JSONObject -> data
            else -> throw ClassCastException("$key is not of type JSONObject")
        }
    }

    /**
     * Unlike the other getters, this one relies on a plain cast. A missing key gives null, and a
     * value of another type throws the runtime's ClassCastException without the keyed message. The
     * overload with a default falls back to defaultValue only when the key is missing.
     */
    override fun getJsonObject(key: String): b0_2? = map[key] as b0_2?

    override fun getJsonObject(key: String, defaultValue: b0_2): b0_2 =
        map[key] as b0_2? ?: defaultValue

    @Throws(ClassCastException::class)
    override fun getLong(key: String): Long? {
        return when (val data = map[key]) {
            null -> null
            is Long -> data
            else -> throw ClassCastException("$key is not of type Long")
        }
    }

    @Throws(ClassCastException::class)
    override fun getLong(key: String, defaultValue: Long): Long =
        when (val data = map[key]) {
            null -> defaultValue
            is Long -> data
            else -> throw ClassCastException("$key is not of type Long")
        }

    override fun <T, S> getMap(key: String): Map<T, S>? {
        // Only checks that the value is some Map; its key and value types are not verified, so a
        // mismatch surfaces later, when an entry is used as T or S.
        return when (map[key]) {
            null -> null
            is Map<*, *> -> map[key] as Map<T, S>
            else -> throw ClassCastException("$key is not of type Map<String, Any>")
        }
    }

    override fun <T, S> getMap(key: String, defaultValue: Map<T, S>): Map<T, S> {
        return when (map[key]) {
            null -> defaultValue
            is Map<*, *> -> map[key] as Map<T, S>
            else -> throw ClassCastException("$key is not of type Map<>")
        }
    }

    override fun getString(key: String): String? {
        return when (val data = map[key]) {
            null -> null
            is String -> data
            else -> throw ClassCastException("$key is not of type String")
        }
    }

    @Throws(ClassCastException::class)
    override fun getString(key: String, defaultValue: String): String =
        when (val data = map[key]) {
            null -> defaultValue
            is String -> data
            else -> throw ClassCastException("$key is not of type String")
        }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun put(key: String, value: Any) {
        // Replaces any earlier value for the key; value is non-null, so a stored key never reads
        // back as missing.
        map[key] = value
    }

    override fun putAll(data: Map<String, Any>) {
        map.putAll(data)
    }

    override fun remove(key: String) {
        // Removing an absent key does nothing; afterwards the getters return null or the default
        // for it.
        map.remove(key)
    }

    override fun toString(): String {
        return map.toString()
    }

    /**
     * Equality compares entries with any Data implementation through getAll, and hashCode is
     * taken from the same entries.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Data) {
            false
        } else {
            // Holds when the other object's getAll has the same keys with equal values; insertion
            // order does not matter.
            map == other.getAll()
        }
    }

    override fun hashCode(): Int = map.hashCode()
}
