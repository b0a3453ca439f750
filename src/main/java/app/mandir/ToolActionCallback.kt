/*
 * Routes a tool tap, as a (ToolItem, String) callback whose behaviour is fixed by kind. Kind 0
 * logs one click event, then hands the tool to the view model and onToolAction. Any other kind
 * logs two events, marks the tool CLAIMED in the view model's offerings, then hands on a CLAIMED
 * copy. Analytics read the categories and unlocked ids from the MutableState holders at call time,
 * so they see the latest values.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import mandir.GodViewModel
import mandir.network.response.ClaimStatus
import mandir.network.response.ToolItem
import mandir.network.response.ToolsData

// Kind 0 handles a plain tool selection, any other kind handles unlocking a tool.
class ToolActionCallback(val analytics: MandirAnalytics, val viewModel: GodViewModel, val onToolAction: (ToolItem, String) -> Unit, val categoriesFlow: MutableState<ToolsData>, val unlockedIdsFlow: MutableState<Set<String>>, val kind: Int) : (ToolItem, String) -> Unit {

    override operator fun invoke(tool: ToolItem, categoryCode: String) = when (kind) {
        0 -> {
            // Finds the tool's position within its category, or -1 when either is missing. For
            // example, the third tool gives "2", while a miss sends an empty sectionIndex.
            val index = categoriesFlow.value.categories.find { it.code == categoryCode }?.tools?.indexOfFirst { it.id == tool.id } ?: -1
            analytics.trackNestedNavClick(
                sectionType = tool.code.orEmpty(),
                sectionIndex = index.takeIf { it >= 0 }?.toString().orEmpty(),
                sectionTitle = tool.name,
                itemId = tool.id,
                itemTitle = tool.displayName,
                itemValidity = tool.validityPeriod?.toString().orEmpty(),
                itemDeityId = tool.code.orEmpty(),
                toolCode = categoryCode,
                unlockedIds = unlockedIdsFlow.value,
                clickSource = "icon"
            )
            val logMessage = "[3] onToolSelected callback: toolId=${tool.id}, toolName=${tool.name}, categoryCode=$categoryCode, routing to VM + triggerToolAction"
            // The view model is told first, then the outer onToolAction runs, both with the same
            // tool and category code.
            viewModel.onToolSelected(tool, categoryCode)
            onToolAction(tool, categoryCode)
        }

        else -> {
            // Same position lookup as the kind 0 branch, shared by both events below.
            val index = categoriesFlow.value.categories.find { it.code == categoryCode }?.tools?.indexOfFirst { it.id == tool.id } ?: -1
            // Logs the unlock itself, with a fixed section title, the "cta" source and the tool's
            // coin price.
            analytics.trackNestedNavClick(
                sectionType = tool.code.orEmpty(),
                sectionIndex = index.takeIf { it >= 0 }?.toString().orEmpty(),
                sectionTitle = "unlock_cta", itemId = tool.id, itemTitle = tool.displayName,
                itemValidity = tool.validityPeriod?.toString().orEmpty(),
                itemDeityId = tool.code.orEmpty(),
                toolCode = categoryCode,
                unlockedIds = unlockedIdsFlow.value,
                clickSource = "cta",
                coinPrice = tool.coinPrice.toString()
            )
            // Also logs the same "icon" event as kind 0, so an unlock counts as a selection too.
            analytics.trackNestedNavClick(
                sectionType = tool.code.orEmpty(), sectionIndex = index.takeIf { it >= 0 }?.toString().orEmpty(),
                sectionTitle = tool.name, itemId = tool.id,
                itemTitle = tool.displayName,
                itemValidity = tool.validityPeriod?.toString().orEmpty(),
                itemDeityId = tool.code.orEmpty(),
                toolCode = categoryCode,
                unlockedIds = unlockedIdsFlow.value,
                clickSource = "icon"
            )
            val callbackMessage = "[3] onUnlockTool callback: toolId=${tool.id}, toolName=${tool.name}, categoryCode=$categoryCode, coinPrice=${tool.coinPrice}, routing to VM unlock + triggerToolAction with CLAIMED copy"
            val vmMessage = "[VM] onUnlockTool: id=${tool.id}, name=${tool.name}, categoryCode=$categoryCode, accessType=${tool.accessType}, coinPrice=${tool.coinPrice}, currentBalance=${viewModel.coinsBalanceHolder.balanceFlow.value.toInt()}, purchaseStatus=${tool.purchaseStatusRaw}"
            // Mark the unlocked tool as claimed in every category that lists it.
            viewModel.offerings.update { updatedData: ToolsData -> ToolsData(ArrayList(updatedData.categories.map { cat -> cat.copyWithTools(ArrayList(cat.tools.map { t -> if (t.id == tool.id) t.withPurchaseStatusRaw(ClaimStatus.CLAIMED.key) else t })) })) }
            // The offerings update runs first, so the view model's data already lists the tool as
            // CLAIMED when this call arrives.
            viewModel.onToolSelected(tool.withPurchaseStatusRaw(ClaimStatus.CLAIMED.key), categoryCode)
            onToolAction(tool.withPurchaseStatusRaw(ClaimStatus.CLAIMED.key), categoryCode)
        }
    }

}
