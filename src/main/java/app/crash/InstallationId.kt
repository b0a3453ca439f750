package app.crash

// Represents a unique ID assigned to an installation of a Firebase App, with its auth token.
internal data class InstallationId(
    val fid: String?,
    val authToken: String?,
) {
    /**
     * The printed label is FirebaseInstallationId, not the class name.
     */
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
