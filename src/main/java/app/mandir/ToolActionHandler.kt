/*
 * Routes a tool callback to analytics, the view model and an outer callback, choosing the path by
 * the fixed variant. Variant 0 handles a plain tool selection. Any other variant handles an unlock
 * claim: it first flips the tool to CLAIMED in the view model's markPromoShown state, then
 * forwards a CLAIMED copy of the tool. Both paths read categoriesState to find the tool's position
 * and toolIdsState for the current selection, and call triggerToolAction before the outer
 * callback.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import mandir.TaskGodViewModel
import mandir.network.response.ClaimStatus
import mandir.network.response.ToolItem
import mandir.network.response.ToolsData

// Handler for the tool-selected (variant 0) and unlock-claimed (other variants) callbacks.
class ToolActionHandler(
    val analytics: MandirAnalytics,
    val viewModel: TaskGodViewModel,
    /** Callback invoked alongside the VM route. */
    val callback: (ToolItem, String) -> Unit,
    val categoriesState: MutableState<ToolsData>,
    val toolIdsState: MutableState<Set<String>>,
    val variant: Int
) : (ToolItem, String) -> Unit {
    /**
     * The tool's index comes from the tools of the first category whose code equals categoryCode.
     * It is -1 when no category matches or the id is absent, and the event then gets an empty
     * childIndex; a tool third in its category gives "2".
     */
    override fun invoke(tool: ToolItem, categoryCode: String) {
        // Only 0 takes the selection path; every other value, negative ones included, takes the
        // unlock path.
        when (variant) {
            0 -> {
                // Callback 1: Tool selected / activated
                // The index is looked up in the category of the captured categoryCode.
                val toolIdx = categoriesState.value.categories.firstOrNull { it.code == categoryCode }
                    ?.tools?.indexOfFirst { it.id == tool.id } ?: -1
                // parentId and grandChildId both carry tool.code and fall back to an empty string
                // when it is null, as validityInDays does for a null validityPeriod.
                analytics.trackNestedNavClick(
                    parentId           = tool.code ?: "",
                    childIndex         = if (toolIdx >= 0) toolIdx.toString() else "",
                    childName          = tool.name,
                    childId            = tool.id,
                    childType          = tool.displayName,
                    validityInDays     = tool.validityPeriod?.toString() ?: "",
                    grandChildId       = tool.code ?: "",
                    categoryCode       = categoryCode,
                    currentSelectedIds = toolIdsState.value,
                    source             = "icon",
                )
                arGodLogVM("ToolActionFlow", "[3] onToolSelected callback: toolId=${tool.id}, toolName=${tool.name}, categoryCode=$categoryCode, routing to VM + triggerToolAction")
                // The view model is told before the outer callback runs, so anything the callback
                // reads from the view model already reflects this tool.
                viewModel.triggerToolAction(tool, categoryCode)
                callback.invoke(tool, categoryCode)
            }
            else -> {
                // Callback 2: unlock CTA tapped
                val parentIdx = categoriesState.value.categories.firstOrNull { it.code == categoryCode }
                    ?.tools?.indexOfFirst { it.id == tool.id } ?: -1
                // Fire-on-claim-tap: emit one event per claim attempt regardless of success/failure.
                analytics.trackNestedNavClick(
                    parentId           = tool.code ?: "",
                    childIndex         = if (parentIdx >= 0) parentIdx.toString() else "",
                    childName          = "unlock_cta",
                    childId            = tool.id,
                    childType          = tool.displayName,
                    validityInDays     = tool.validityPeriod?.toString() ?: "",
                    grandChildId       = tool.code ?: "",
                    categoryCode       = categoryCode,
                    currentSelectedIds = toolIdsState.value,
                    source             = "cta",
                    tabName            = tool.coinPrice.toString(),
                )
                // Second event with source "icon".
                analytics.trackNestedNavClick(
                    parentId           = tool.code ?: "",
                    childIndex         = if (parentIdx >= 0) parentIdx.toString() else "",
                    childName          = tool.name,
                    childId            = tool.id,
                    childType          = tool.displayName,
                    validityInDays     = tool.validityPeriod?.toString() ?: "",
                    grandChildId       = tool.code ?: "",
                    categoryCode       = categoryCode,
                    currentSelectedIds = toolIdsState.value,
                    source             = "icon",
                )
                // Two events are sent per unlock tap whatever the outcome: one for the CTA, which
                // carries coinPrice as tabName, and one shaped like a selection click.
                arGodLogVM("ToolActionFlow", "[3] onUnlockTool callback: toolId=${tool.id}, toolName=${tool.name}, categoryCode=$categoryCode, coinPrice=${tool.coinPrice}, routing to VM unlock + triggerToolAction with CLAIMED copy")
                // Optimistic per-tool lock flip.
                val currentBalance = viewModel.coinsBalanceHolder.balanceState.realCoins.value.toInt()
                // currentBalance is the realCoins value truncated by toInt and only feeds this log
                // line.
                arGodLogVM("ToolActionFlow", "[VM] onUnlockTool: id=${tool.id}, name=${tool.name}, categoryCode=$categoryCode, accessType=${tool.accessType}, coinPrice=${tool.coinPrice}, currentBalance=$currentBalance, purchaseStatus=${tool.purchaseStatusRaw}")
                // update reapplies the lambda if the state changes concurrently. Each category is
                // rebuilt, and only tools whose id equals tool.id get the CLAIMED status, in every
                // category that holds them; all other tools pass through unchanged.
                viewModel.markPromoShown.update { current ->
                    ToolsData(current.categories.map { cat ->
                        cat.copyWithTools(cat.tools.map { t ->
                            if (t.id == tool.id) t.withPurchaseStatusRaw(ClaimStatus.CLAIMED.key) else t
                        })
                    })
                }
                // Pass CLAIMED-copy so triggerToolAction in VM sees the flipped status
                viewModel.triggerToolAction(
                    tool.withPurchaseStatusRaw(ClaimStatus.CLAIMED.key),
                    categoryCode
                )
                // The callback gets its own CLAIMED copy rather than the original tool, so it sees
                // the same flipped status as triggerToolAction.
                callback.invoke(
                    tool.withPurchaseStatusRaw(ClaimStatus.CLAIMED.key),
                    categoryCode
                )
            }
        }
    }
}
