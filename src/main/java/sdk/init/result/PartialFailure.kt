/*
 * An SdkInitResult carrying a mutable list of failed SDK strings.
 */
package sdk.init.result

data class PartialFailure(val failedSdks: ArrayList<String>) : SdkInitResult
