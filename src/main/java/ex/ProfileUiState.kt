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
    /** The picture shown when the user has picked none. */
    val avatarUrl: String? get() = fallbackPictureUrl

    val isProceedEnabled: Boolean get() = canProceed

    /** Until the config has loaded, the screen shows the config's loading or error state. */
    val awaitsConfig: Boolean get() = !isLoaded

    override fun toString(): String =
        "UiState(name=$name, about=$about, pictureUrl=$pictureUrl, " +
            "fallbackPictureUrl=$fallbackPictureUrl, isLoaded=$isLoaded, canProceed=$canProceed)"
}
