/*
 * ApiClient variant that carries only a god id and an avatar id.
 */
package mandir

data class Pending(override val godId: String, val avatarId: String): ApiClient()
