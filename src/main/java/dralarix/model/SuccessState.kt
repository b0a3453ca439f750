/*
 * Successful cart result holding the loaded data, imported under the alias LocalityRequest, plus a
 * refreshing flag.
 */
package dralarix.model

import dralarix.model.DralaRixData as LocalityRequest

data class SuccessState(
        val data: LocalityRequest, // LocalityRequest should be non-nullable
        val isRefreshing: Boolean,
) : CartResult {
    override fun toString(): String = "Success(data=$data, isRefreshing=$isRefreshing)"
}
