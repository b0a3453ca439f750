package app.banner

/** One tile of [LanguageTileRows]: the latin and native names of a language and its state. */
data class LanguageTileData(
    val displayName: String,
    val nativeName: String,
    val isSelected: Boolean,
    val isComingSoon: Boolean,
)
