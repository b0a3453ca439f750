package com.fennevia.v2.monetisation.offerings.model.productList

import org.json.JSONObject
import java.io.Serializable

/**
 * Subclassing JSONObject with Serializable adds the marker interface only; JSONObject's own map is
 * not a Serializable field.
 */
class SerializableJson : JSONObject(), Serializable
