package app.pointer

import app.permission.PermissionType

/**
 * A web page's media permission request as MediaPermissionBridge parses it: the page's request id,
 * the permission types it asks for, whether it wants the prompt shown, and the dialog texts it
 * supplies.
 */
class PermissionRequest(
    val id: String,
    val types: Set<PermissionType>,
    val prompt: Boolean,
    val texts: Map<String, String>,
) {
    /** The URL of the page that made the request; the result is posted back only to that origin. */
    var origin: String? = null
}
