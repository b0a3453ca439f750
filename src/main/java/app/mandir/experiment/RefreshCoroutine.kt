/*
 * Holds the suspend routines that build and refresh screen state. The first routine turns one side
 * of an HTTP transaction into a list of rows: a header title, then either an image block or one or
 * more text rows. The scroll routine waits for layout before scrolling to a target row and always
 * invokes the dismiss callback once it starts scrolling. The daily routine selects at most one
 * item per calendar day and records the date. The remaining two hand a pending web permission
 * request to its manager and refresh the view model's mode after a resume.
 */
package app.mandir.experiment

import app.util.e0_2
import android.text.Html
import android.text.SpannableStringBuilder
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.room.p0_2
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import dailystore.ElapsedTimeProvider
import app.lorsanix.detail.LanvomexScreens
import godlist.ScrollTargetHolder
import imageutil.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import lanvomex.LanvomexContent
import lanvomex.LanvomexItem
import permissionrequest.WebPermissionRequest
import scrolling.scrollOffsetFor
import mandir.TaskGodViewModel
import taskmode.ExperimentMode
import app.permission.PermissionJson
import app.permission.WebPermissionManager

class RefreshCoroutine {

    /**
     * Builds the rows as untyped objects for the caller to render. Only the request body can be
     * left unformatted; the response body is always taken in its spanned form.
     */
    final suspend fun buildTransactionItems(
        type: PayloadType,
        fragment: BillTotalSerializer,
        transaction: HttpTransaction,
        formatRequestBody: Boolean
    ): ArrayList<Any> {
        val arrayList = ArrayList<Any>()
        val headersString: String
        val isBodyEncoded: Boolean
        val body: CharSequence
        if (type == PayloadType.REQUEST) {
            headersString = transaction.getRequestHeadersString(true)
            isBodyEncoded = transaction.isRequestBodyEncoded
            body = if (formatRequestBody) {
                transaction.getSpannedRequestBody(fragment.context)
            } else {
                transaction.requestBody ?: ""
            }
        } else {
            headersString = transaction.getResponseHeadersString(true)
            isBodyEncoded = transaction.isResponseBodyEncoded
            body = transaction.getSpannedResponseBody(fragment.context)
        }
        // A blank header string adds no title row, so the list may start directly with the body
        // rows.
        if (!headersString.isBlank()) {
            arrayList.add(
                TitleResult(Html.fromHtml(headersString, Html.FROM_HTML_MODE_LEGACY))
            )
        }
        val responseImageBitmap = transaction.responseImageBitmap
        // An image block replaces all text rows only for a response that has a bitmap; requests
        // always take the text path, even when a bitmap is present.
        if (type != PayloadType.RESPONSE || responseImageBitmap == null) {
            if (isBodyEncoded) {
                arrayList.add(
                    ItemListPayload(SpannableStringBuilder.valueOf(fragment.requireContext().getString(com.fennevia.R.string.chucker_body_omitted)))
                )
            } else if (body.isBlank()) {
                arrayList.add(
                    ItemListPayload(SpannableStringBuilder.valueOf(fragment.requireContext().getString(com.fennevia.R.string.chucker_body_empty)))
                )
            } else {
                // The copy-response string is fetched here but never used by the code that
                // follows.
                val string = fragment.getString(com.fennevia.R.string.chucker_copy_response)
                // The quick-actions row is added only when there is a non-blank, non-encoded body,
                // and it always precedes the text chunks.
                arrayList.add(QuickActionsPayload())
                val lines = p80.r_2.o(
                    e0_2(body, 4)
                )
                val chunks = ArrayList<CharSequence>()
                val length = lines.size
                var i = 0
                // Split the body line by line, cutting long lines into pieces of at most 500 chars
                for (i2 in 0 until length) {
                    // The running offset i maps each line back onto the original body, so its
                    // spans are kept. For body "ab\ncd", the first line is cut from 0 to 2; i then
                    // becomes 3, and the second line is cut from 3 to 5.
                    val charSequenceSubSequence = body.subSequence(i, (lines[i2] as String).length + i)
                    if (charSequenceSubSequence.length > 500) {
                        if (charSequenceSubSequence is SpannableStringBuilder) {
                            val spannableStringBuilder = charSequenceSubSequence
                            val arrayList2 = ArrayList<SpannableStringBuilder>()
                            var start = 0
                            while (start < spannableStringBuilder.length) {
                                // For a 1200-character line, the pieces are 0–500, 500–1000 and
                                // 1000–1200.
                                var end = 500 + start
                                if (end > spannableStringBuilder.length) {
                                    end = spannableStringBuilder.length
                                }
                                val spannableStringBuilder2 = SpannableStringBuilder(spannableStringBuilder.subSequence(start, end))
                                // Copy the spans of this piece, shifted and clipped to its bounds
                                for (obj in spannableStringBuilder.getSpans(start, end, Any::class.java)) {
                                    val iSpanStart = spannableStringBuilder.getSpanStart(obj)
                                    val iSpanEnd = spannableStringBuilder.getSpanEnd(obj)
                                    val iSpanFlags = spannableStringBuilder.getSpanFlags(obj)
                                    // Span offsets are rebased to the piece. A span from 450 to
                                    // 600 becomes 0–100 in the 500–1000 piece, and 450–500 in the
                                    // 0–500 piece, where its end is clipped to that piece's
                                    // length.
                                    spannableStringBuilder2.setSpan(
                                        obj, if (iSpanStart < start) 0 else iSpanStart - start,
                                        if (iSpanEnd > end) spannableStringBuilder2.length else iSpanEnd - start, iSpanFlags
                                    )
                                }
                                arrayList2.add(spannableStringBuilder2)
                                start = end
                            }
                            chunks.addAll(arrayList2)
                        } else {
                            // Non-spannable text is cut into plain 500-character strings, so it
                            // carries no styling.
                            chunks.addAll(charSequenceSubSequence.chunked(500))
                        }
                    } else {
                        chunks.add(charSequenceSubSequence)
                    }
                    // The extra 1 skips the single line-separator character between lines.
                    i = (lines[i2] as String).length + 1 + i
                }
                // If the line list produced no chunks, the whole body becomes a single row.
                if (chunks.isEmpty()) {
                    chunks.add(body.subSequence(0, body.length))
                }
                for (charSequence in chunks) {
                    arrayList.add(
                        ItemListPayload(
                            if (charSequence is SpannableStringBuilder) charSequence else SpannableStringBuilder.valueOf(
                                charSequence
                            )
                        ))
                }
            }
        } else {
            arrayList.add(
                ImageBlockPayload(
                    responseImageBitmap,
                    CoroutineLauncher.fetchDensity(responseImageBitmap)
                )
            )
        }
        return arrayList
    }

    suspend fun refreshOnCleared(
        enabled: Boolean,
        targetIndex: Int?,
        holder: ScrollTargetHolder?,
        listState: LazyListState,
        onDismiss: State<() -> Unit>
    ) {
        // When disabled, it returns without invoking the dismiss callback.
        if (!enabled) return
        if (targetIndex == null) {
            onDismiss.value()
            return
        }
        if (holder != null) {
            // Suspends until the holder reports that it has been positioned, then marks it ready.
            snapshotFlow { holder.isPositioned }.first { it }
            holder.isReady.value = true
        }
        // Let one frame pass before scrolling
        withFrameNanos { }
        try {
            // Scrolls with a negative offset so the target item lands at the offset that
            // scrollOffsetFor returns.
            listState.scrollToItem(targetIndex, -scrollOffsetFor(listState))
            val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == targetIndex }
            // Measures how far the visible target still sits from the wanted offset and animates
            // only that remaining distance. If the target is not visible, no animation runs.
            val delta = (item?.offset ?: 0) - scrollOffsetFor(listState)
            if (item != null && delta != 0) {
                listState.animateScrollBy(delta.toFloat(), spring())
            }
        } finally {
            // Placed in finally so that dismissal also happens when the scroll throws or the
            // coroutine is cancelled.
            onDismiss.value()
        }
    }

    suspend fun refreshDailyToolbar(
        enabled: Boolean,
        entry: ElapsedTimeProvider,
        content: LanvomexContent,
        state: State<Set<String>>,
        onSelect: State<(String, LanvomexItem, Int) -> Unit>
    ) {
        if (!c(enabled)) {
            return
        }
        val today = p0_2.V()
        // Runs at most once per date: a stored date equal to today ends the call.
        if (entry.getShownDate() == today) {
            return
        }
        if (content.items.isEmpty()) return
        // The date is saved only after the empty check, so an empty item list lets a later call on
        // the same day try again.
        entry.saveShownDate(today)
        val pool = content.items.mapIndexed { index, item ->
            Triple(LanvomexScreens.keyOf(item), item, index)
        }
        // First entry whose key is not yet in the set, else fall back to the first one
        val firstNotInContext = pool.firstOrNull { !state.value.contains(it.first) }
            ?: pool.first()
        // The position passed is one-based. For keys [a, b, c] with a already in the set, it
        // selects b at position 2; if all three keys are in the set, it selects a at position 1.
        onSelect.value(firstNotInContext.first, firstNotInContext.second, firstNotInContext.third + 1)
    }

    private fun c(enabled: Boolean): Boolean = enabled

    suspend fun refreshPermissions(
        enabled: Boolean,
        manager: WebPermissionManager,
        request: WebPermissionRequest
    ) {
        // Waits for the manager before checking the request, so a request that became inactive in
        // the meantime is not answered.
        manager.awaitReady()
        if (request.isActive && enabled) {
            val resources = request.resources as Set<String>
            val permissionMap = manager.resolvePermissions(resources, request)
            val mergedJson = PermissionJson.build(request, permissionMap)
            WebPermissionManager.respond(manager, request, mergedJson)
        }
    }

    suspend fun CoroutineScope.refreshModeOnResume(
        vm: TaskGodViewModel,
        project: Map<String?, String?>?,
        task: LinkedHashMap<*, *>,
        previousMode: ExperimentMode
    ) {
        val source = vm.modeRepository
        // A consumed daily reset clears avatar positions, the decoration draft, the decoration
        // target and stored decorations before the mode is probed.
        if (vm.dailyStore.consumeDailyReset()) {
            vm.avatarPositions.value = emptyMap()
            vm.activeDecoration.value = null
            vm.decorationDraft.value = null
            vm.isDecorating.value = false
            vm.decorationTarget.value = null
            vm.decorationStore.clear()
            debugLog("MandirExperimentViewModel", "refreshOnResume: daily reset \u2192 cleared avatar positions & decorations")
        }
        // Saved state counts as present only for a non-null, non-empty project map.
        vm.hasSavedState = !(project == null || project.isEmpty())
        source.probe(task)

        // The mode is read after the probe, so the comparison reflects what the probe of this task
        // produced.
        val newMode = source.state.mode.value
        val modeChanged = newMode != previousMode
        debugLog(
            "MandirTaskGodNav",
            "REFRESH_RESUME | probe_done | vm=${this.hashCode()} | previousMode=$previousMode | newMode=$newMode" +
                " | modeChanged=$modeChanged | selected=${vm.selectedGod.value?.id?.let { kotlin.text.z_2.H(6, it) }}"
        )
        val message = "refreshOnResume: probe done | newMode=$newMode | wasMode=$previousMode | modeChanged=" + modeChanged
        debugLog("MandirExperimentViewModel", message)
        // A full reload happens only on a mode change; otherwise the existing god selection is
        // left to the loadGods collector.
        if (modeChanged) {
            debugLog("MandirExperimentViewModel", "refreshOnResume: mode toggled \u2192 reload()")
            vm.reload()
        } else {
            val current = vm.selectedGod.value?.id?.let { kotlin.text.z_2.H(6, it) }
            debugLog(
                "MandirTaskGodNav",
                "refreshOnResume | same mode, god selection handled by loadGods collector | current=" + current
            )
        }
    }
}
