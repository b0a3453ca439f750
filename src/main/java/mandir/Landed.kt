/*
 * ApiClient variant that carries a god id, an avatar id and an index.
 */
package mandir

data class Landed(override val godId: String, val avatarId: String, val index: Int): ApiClient()
