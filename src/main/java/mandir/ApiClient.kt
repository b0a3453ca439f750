package mandir

/**
 * Where a deeplink's avatar stands on its god's page: still being looked for (Pending), found at
 * an index (Landed), or not found among the loaded avatars (NotFound). Each names its god.
 */
sealed class ApiClient {
    abstract val godId: String
}
