package app.gesture

/**
 * Swipe tutorial animation state.
 *
 * @param type Which swipe animation to show.
 */
data class SwipeTutorial(
    val type: RiveAnimationSource,
) : GestureBase()
