package app.gesture

/**
 * Which swipe tutorial animation the mandir onboarding shows: the vertical (god change) swipe
 * first, then the horizontal (darshan) swipe.
 */
enum class RiveAnimationSource {
    VERTICAL_SWIPE,
    HORIZONTAL_SWIPE,
}
