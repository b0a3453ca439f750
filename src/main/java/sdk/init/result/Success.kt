/*
 * An SdkInitResult carrying the list of initialized SDK strings.
 */
package sdk.init.result

data class Success(val initializedSdks: List<String>) : SdkInitResult
