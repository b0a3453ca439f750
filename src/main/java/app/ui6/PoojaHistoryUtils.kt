/*
 * Also tells whether a URL is a pooja or teltaza page by case-insensitive substring matching. The
 * history lives in a process-wide object and is not persisted.
 */
package app.ui6

/**
 * Keeps the most recent transaction sources in memory, newest first, at most three.
 */
object PoojaHistoryUtils {

    /**
     * Mutable and public; callers read it directly, and only addRecentItem keeps the size limit.
     */
    val recentItems = ArrayDeque<TransactionSource>()

    /**
     * Check if URL is a pooja or teltaza page.
     */
    fun isPoojaUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val lower = url.lowercase()
        // The query form needs both action_id= and one of the listed screen= values; path forms
        // match on their own.
        return lower.contains("puja/l2") ||
               lower.contains("puja/detail") ||
               lower.contains("puja/store") ||
               lower.contains("teltaza/store") ||
               (lower.contains("action_id=") && (lower.contains("screen=pooja") || lower.contains("screen=poojadetails") || lower.contains("screen=puja") || lower.contains("screen=teltaza") || lower.contains("screen=chadhavatab")))
    }

    fun addRecentItem(item: TransactionSource) {
        // Only the newest entry is compared, and position is ignored, so A, B, A still adds A
        // again.
        val isDuplicate = !recentItems.isEmpty() &&
                recentItems.first().let { last ->
                    last.component == item.component &&
                            last.product == item.product &&
                            last.page == item.page
                }

        if (isDuplicate) return

        // The oldest entry is removed before insertion so the deque never exceeds three.
        if (recentItems.size == 3) {
            recentItems.removeLast()
        }

        recentItems.addFirst(item)
    }
}
