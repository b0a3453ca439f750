/*
 * Carries one optional column count that defaults to zero rather than null.
 */
package com.fennevia.v2.wallet.data.model

data class GridProperty(
    val max_column: Int? = 0,
)
