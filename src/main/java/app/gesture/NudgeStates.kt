package app.gesture

/** The onboarding steps are being fetched from the backend. */
object Loading : GestureBase()

/** Notifications are off and the system permission dialog can still be shown. */
object NotificationPermission : GestureBase()

/** The onboarding chain is finished; no nudge step shows. */
object OnboardingComplete : GestureBase()

/** Onboarding is pending until no promotional nudge is showing. */
object WaitingForNonPromo : GestureBase()
