/*
 * Immutable snapshot of a paging position, item count, seeking flag and append load state.
 */
package app.status

import androidx.paging.LoadState

data class PagingSnapshot(
    val viewingIndex: Int,
    val count: Int,
    val seeking: Boolean,
    val appendState: LoadState
)
