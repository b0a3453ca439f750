package paywall3

/**
 * The outcome of a membership cancel request: [Cancelled] with the membership before and after, or
 * [CancelFailed] with the reason.
 */
internal sealed interface ApiClient
