package sdk.init.result

/**
 * The outcome of starting the SDKs at launch: [Success] with every SDK started, or
 * [PartialFailure] naming the ones that failed.
 */
sealed interface SdkInitResult
