package lorvirel

/**
 * The form screen's state while the form schema loads (LorviRelViewModel's start state).
 */
object FormLoading : ProductMarker
