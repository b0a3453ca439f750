/*
 * Handles a call-to-action tap on a tool by logging a tool-click analytics event and then calling
 * onDone. The tool's position is looked up in the current tools state by category code. Every
 * variant value takes the same steps.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import analytics.mandir.MandirAnalytics
import model.ToolType
import model.ToolsUiState

internal class PmCtaClickHandler(
    val analytics: MandirAnalytics,
    val onDone: () -> Unit,
    val toolsState: MutableState<ToolsUiState>,
    val selectedFilters: MutableState<Set<String>>,
    val variant: Int,
) : (ToolType, String) -> Unit {
    override fun invoke(tool: ToolType, categoryCode: String) {
        when (variant) {
            0 -> {
                // Position is the tool's index inside the category whose code matches; it becomes
                // -1 when no category matches or the tool is not in it.
                val category = toolsState.value.categories.firstOrNull { it.code == categoryCode }
                val position = category?.tools?.indexOfFirst { it.id == tool.id } ?: -1
                // An index of 2 is sent as "2", while -1 is sent as an empty string; null name and
                // linkedId are also sent as empty strings.
                analytics.trackToolClick(
                    toolName = tool.name ?: "",
                    position = position.takeIf { it >= 0 }?.toString() ?: "",
                    action = "navigate_pm_cta",
                    toolId = tool.id,
                    toolType = tool.typeName(),
                    linkedId = tool.linkedId?.toString() ?: "",
                    title = tool.name ?: "",
                    categoryCode = categoryCode,
                    selectedFilters = selectedFilters.value,
                    source = "cta",
                    isLocked = tool.isLocked.toString(),
                )
                // onDone runs only after the event has been logged.
                onDone()
            }
            else -> {
                // Same lookup and event as the variant 0 branch.
                val category = toolsState.value.categories.firstOrNull { it.code == categoryCode }
                val position = category?.tools?.indexOfFirst { it.id == tool.id } ?: -1
                analytics.trackToolClick(
                    toolName = tool.name ?: "",
                    position = position.takeIf { it >= 0 }?.toString() ?: "",
                    action = "navigate_pm_cta",
                    toolId = tool.id,
                    toolType = tool.typeName(),
                    linkedId = tool.linkedId?.toString() ?: "",
                    title = tool.name ?: "",
                    categoryCode = categoryCode,
                    selectedFilters = selectedFilters.value,
                    source = "cta",
                    isLocked = tool.isLocked.toString(),
                )
                onDone()
            }
        }
    }
}
