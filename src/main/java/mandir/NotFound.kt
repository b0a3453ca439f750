package mandir

/**
 * LoadedCount records how many items had loaded when the avatar was not found.
 */
data class NotFound(
    override val godId: String,
    val avatarId: String,          // which avatar we were looking for
    val loadedCount: Int,
): ApiClient()
