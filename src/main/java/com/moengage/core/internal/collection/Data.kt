package com.moengage.core.internal.collection

import org.json.JSONObject
import z90.b0_2

/**
 * An interface for the data.
 * Contains methods for getting and setting the data.
 */
interface Data {
    /**
     * Get data corresponding to the key.
     *
     * @param key The key
     * @return The data corresponding to the key
     */
    operator fun get(key: String): Any?

    /**
     * Get all the data.
     *
     * @return The data
     */
    fun getAll(): MutableMap<String, Any>

    /**
     *
     * @param key The key for getting the corresponding value
     * @return The value corresponding to the key
     * @throws ClassCastException If the data is not a boolean
     */
    @Throws(ClassCastException::class)
    fun getBoolean(key: String): Boolean?

    /**
     * Returns the value mapped by [key] if it exists and is a Boolean.
     *
     * @param key The key
     * @param defaultValue The default value
     * @throws ClassCastException If the data is not a boolean
     */
    @Throws(ClassCastException::class)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    /**
     * Get the data as a double.
     *
     * @param key The key for getting the corresponding value
     * @return The value as a double
     * @throws ClassCastException If the data is not a double
     */
    @Throws(ClassCastException::class)
    fun getDouble(key: String): Double?

    /**
     * Returns the value mapped by [key] if it exists and is a Double.
     *
     * @param key The key
     * @param defaultValue The default value
     * @throws ClassCastException If the data is not a double
     */
    @Throws(ClassCastException::class)
    fun getDouble(key: String, defaultValue: Double): Double

    /**
     *
     * @param key The key for getting the corresponding value
     * @return The value as a Int
     * @throws ClassCastException If the data is not a int
     */
    @Throws(ClassCastException::class)
    fun getInt(key: String): Int?

    /**
     * Returns the value mapped by [key] if it exists and is a Int.
     *
     * @param key The key
     * @param defaultValue The default value
     * @throws ClassCastException If the data is not a Int
     */
    @Throws(ClassCastException::class)
    fun getInt(key: String, defaultValue: Int): Int


    /**
     *
     * @param key The key for getting the corresponding value
     * @return The value as a JSONObject
     * @throws ClassCastException If the data is not a JSONObject
     */
    @Throws(ClassCastException::class)
    fun getJSONObject(key: String): JSONObject?

    /**
     * Returns the value mapped by [key] if it exists and is a JSONObject.
     *
     * @param key The key
     * @param defaultValue The default value
     * @throws ClassCastException If the data is not a JSONObject
     */
    @Throws(ClassCastException::class)
    fun getJSONObject(
        key: String,
        defaultValue: JSONObject
    ): JSONObject

    /**
     * Unlike the other typed getters, this one declares no ClassCastException, although a value of
     * another type still fails the cast.
     */
    fun getJsonObject(key: String): b0_2?

    /**
     * Returns the value mapped by [key] if it exists and is a [b0_2].
     *
     * @param key The key
     * @param defaultValue The default value
     * @throws ClassCastException If the data is not a [b0_2]
     */
    fun getJsonObject(
        key: String,
        defaultValue: b0_2
    ): b0_2

    /**
     * The Long value is returned.
     *
     * @param key The key for getting the corresponding value
     * @return The value as a Long
     * @throws ClassCastException If the data is not a long
     */
    @Throws(ClassCastException::class)
    fun getLong(key: String): Long?

    /**
     * Returns the value mapped by [key] if it exists and is a Long.
     *
     * @param key The key
     * @param defaultValue The default value
     * @throws ClassCastException If the data is not a Long
     */
    @Throws(ClassCastException::class)
    fun getLong(key: String, defaultValue: Long): Long

    /**
     * Get the data as a generic map.
     *
     * @param key The key for getting the corresponding value
     * @return The value as a Map
     * @throws ClassCastException If the data is not a Map
     */
    fun <T, S> getMap(key: String): Map<T, S>?


    /**
     * Returns the value mapped by [key] if it exists and is a Map<T, S>.
     * The Map can be of a type Map<String, Any>, or Map<Any, Any>, etc.
     *
     * @param key The key
     * @param defaultValue The default value
     * @throws ClassCastException If the data is not a Map
     */
    fun <T, S> getMap(
        key: String,
        defaultValue: Map<T, S>
    ): Map<T, S>

    /**
     * Get the data as a string. String is returned.
     *
     * @param key The key for getting the corresponding value
     * @return The value as a String
     * @throws ClassCastException If the data is not a String
     */
    @Throws(ClassCastException::class)
    fun getString(key: String): String?

    /**
     * Returns the value mapped by [key] if it exists and is a String.
     *
     * @param key The key
     * @param defaultValue The default value
     * @throws ClassCastException If the data is not a String
     */
    @Throws(ClassCastException::class)
    fun getString(key: String, defaultValue: String): String

    /**
     *
     * @return `true` if the data is empty. otherwise `false`.
     */
    fun isEmpty(): Boolean

    /**
     * For putting the data into the map.
     *
     * @param key The key
     * @param value The data as an object
     */
    fun put(key: String, value: Any)

    /**
     * For putting all the data into the map.
     *
     * @param data The data
     */
    fun putAll(data: Map<String, Any>)

    /**
     * For removing the data corresponding to the key.
     *
     * @param key The key
     */
    fun remove(key: String)
}
