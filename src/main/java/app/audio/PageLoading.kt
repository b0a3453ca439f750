package app.audio

/**
 * The festival detail page while its fetch runs; the state FestivalViewModel starts in.
 */
data object PageLoading : FestivalDetailState() {
    override fun toString(): String = "Loading"
}
