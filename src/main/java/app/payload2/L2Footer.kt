/*
 * Wraps a PageFooter from this package as a PayloadBase item.
 */
package app.payload2

data class L2Footer(
    val payload: PageFooter
) : PayloadBase()
