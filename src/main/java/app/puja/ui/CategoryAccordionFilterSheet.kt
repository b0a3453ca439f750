package app.puja.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.modifier.noRippleClickable
import functions.ActionCallback as ScreenActionLambda
import puja.model.FilterCategory
import text.AppText

/**
 * The filter bar's sheet (written from its one caller, accordionFilterBar): each category with its
 * options, a tap toggles an option in the sheet's selection (option slugs comma-joined under the
 * category's slug) and reports it, an added one through [header], a removed one through [footer] (category
 * slug, option name, its position: the decompiled page hands these two slots the filter added and removed
 * events, app/puja2/FilterEventTracker.kt kinds 0 and 1); Apply marks the sheet applied, hands the selection
 * on and closes.
 */
@Composable
fun categoryAccordionFilterSheet(
    categories: List<FilterCategory>,
    selectedFilters: Map<String, String>,
    onApplyClicked: (Map<String, String>) -> Unit,
    filtersApplied: MutableState<Boolean>,
    onDismiss: () -> Unit,
    header: ScreenActionLambda,
    onOptionToggled: (String, String) -> Unit,
    footer: ScreenActionLambda,
    openCategoryId: String?,
) {
    val selection = remember { mutableStateOf(selectedFilters) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        categories.forEach { category ->
            AppText(text = category.title, style = { it.titleMedium }, modifier = Modifier.padding(vertical = 8.dp))
            category.filters.flatMap { it.items }.forEachIndexed { index, option ->
                val chosen = selection.value[category.slug].orEmpty().split(",").filter { it.isNotBlank() }
                val checked = option.slug in chosen
                val toggle: () -> Unit = {
                    val next = if (checked) chosen - option.slug else chosen + option.slug
                    selection.value = if (next.isEmpty()) selection.value - category.slug else selection.value + (category.slug to next.joinToString(","))
                    onOptionToggled(category.slug, option.slug)
                    (if (checked) footer else header)(category.slug, option.name, index)
                }
                Row(Modifier.fillMaxWidth().testTag("puja_filter_sheet_option").noRippleClickable(onClick = toggle), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = checked, onCheckedChange = { toggle() })
                    AppText(text = option.name)
                }
            }
        }
        Button(
            onClick = {
                filtersApplied.value = true
                onApplyClicked(selection.value)
                onDismiss()
            },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("puja_filter_apply"),
        ) { AppText(text = "Apply") }
    }
}
