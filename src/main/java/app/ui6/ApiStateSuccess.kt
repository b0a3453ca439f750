/*
 * A successful ApiState result holding a payload, with isLastPage defaulting to true when omitted
 * or absent in serialized input.
 */
package app.ui6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.common.utils.ApiState.Success")
data class ApiStateSuccess<T>(val data: T, @SerialName("is_last_page") val isLastPage: Boolean = true) :
    ApiState<T>() {
    override fun toString(): String = "Success(data=$data, isLastPage=$isLastPage)"
}
