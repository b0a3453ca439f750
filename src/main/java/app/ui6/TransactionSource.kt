/*
 * Serializable record of a transaction's origin; product has no default, so its key is required,
 * and position is mutable.
 */
package app.ui6

import kotlinx.serialization.Serializable

@Serializable
data class TransactionSource(var position: Int? = null,
                             val product: String?,
                             val page: String?=null,
                             val component: String?=null)
