/*
 * Holds an asset's hash, path, version and type and turns them into a JSONObject, where a null
 * field leaves its key out, since org.json's put removes a key given null.
 */
package app.state

import org.json.JSONObject

data class AssetCheck(
    val hash: String?,
    val path: String?,
    val version: String?,
    val type: Int
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("hash", hash)
            put("path", path)
            put("version", version)
            put("type", type)
        }
    }
}
