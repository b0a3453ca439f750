package ex

/**
 * Snapshot of the profile edit screen; canProceed is recomputed by updateProfile after each
 * change.
 */
data class ProfileUiState(
    val name: String,
    val about: String,
    val pictureUrl: String?,
    val fallbackPictureUrl: String?,
    val isLoaded: Boolean,
    val canProceed: Boolean,
) {
    override fun toString(): String =
        "UiState(name=$name, about=$about, pictureUrl=$pictureUrl, " +
            "fallbackPictureUrl=$fallbackPictureUrl, isLoaded=$isLoaded, canProceed=$canProceed)"
}
