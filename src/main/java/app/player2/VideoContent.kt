package app.player2

/**
 * What the video player's analytics report about the video on screen (videoPlayerScreen's
 * mediaSource): its [url], the [deeplink] that opens it, the [pageName] it is reported under
 * ("Video_page", or "Teltaza_intro_video" from the teltaza L2 page) and the [sourceScreen] it was
 * opened from ("NA" when unknown).
 */
data class VideoContent(
    val url: String,
    val deeplink: String,
    val pageName: String,
    val sourceScreen: String,
)
