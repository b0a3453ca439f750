package sdk.init.result

/**
 * Outcome of initialising the outside SDKs: [Success] or [PartialFailure].
 */
sealed interface SdkInitResult
