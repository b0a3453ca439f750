package app.mandir2

/** Which way the onboarding tooltip's side arrow points (TooltipUi.TooltipArrowHorizontal). */
enum class ArrowDirection { Left, Right }
