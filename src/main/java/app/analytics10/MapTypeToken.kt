/*
 * Gson type token for reading JSON into Map<String, Any>.
 */
package app.analytics10

import com.google.gson.reflect.TypeToken

internal class MapTypeToken : TypeToken<Map<String, Any>>()
