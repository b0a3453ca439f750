/*
 * Builds the JSON status reply for a permission request and holds the helpers that validate the
 * request's id and texts.
 */
package app.permission

import app.pointer.PermissionRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Only these keys are read from the request's texts object; any other key is ignored.
 */
val elementNames = setOf("title", "rationale", "blocked", "continue", "openSettings", "notNow")

// ---- JSON build --------------------------------------------------------------
// canAskAgain is false if any requested type that is not granted is blocked or unavailable.
fun buildStatusJson(req: PermissionRequest, status: Map<PermissionType, String>): String {
    val missing = req.types.filter { status[it] != "granted" }
    val obj = JSONObject()
    obj.put("requestId", req.id)
    // Every known type gets a key, even one that was not requested; a null status makes
    // JSONObject.put leave that key out.
    PermissionType.entries.forEach { obj.put(it.key, status[it]) }
    obj.put("available", JSONArray(PermissionType.entries.filter { status[it] == "granted" }.map { it.key }))
    obj.put("missing", JSONArray(missing.map { it.key }))
    val canAskAgain = missing.isEmpty() || missing.none { status[it] == "blocked" || status[it] == "unavailable" }
    obj.put("canAskAgain", canAskAgain)
    return obj.toString()
}

// ---- request parsing ----------------------------------------------------------
val requestIdPattern = Regex("^[A-Za-z0-9_.:-]{1,64}\$")

/**
 * A missing texts object gives an empty map. A value that is blank after trimming adds no entry,
 * and any other value keeps at most 200 characters.
 */
fun parseTexts(obj: JSONObject?): Map<String, String> =
    elementNames.mapNotNull { name ->
        val v = obj?.optString(name, "")
            ?.trim()
            ?.take(200)
            ?.takeIf { it.isNotEmpty() }
        if (v != null) name to v else null
    }.toMap()
