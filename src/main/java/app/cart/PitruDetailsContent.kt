package app.cart

import com.a4b.cam.constants.ScreenName
import teltaza.data.TeltazaPitruFormResponse
import app.checkout.ProductOptionsViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import puja.form.LorviRelSection
import text.StyledText
import tracking.PitruEventTracker

/**
 * The content of the pitru details screen for a loaded form response ([cartData]): the header,
 * the form's sections, each in its own card, and the continue bar pinned below them.
 */
@Composable
internal fun PitruDetailsContent(
    cartData: Any,
    onBackClick: () -> Unit,
    viewModel: ProductOptionsViewModel,
    proceedLabel: String,
    enteredData: State<Map<String, String>>,
    isAutoFilled: State<Boolean>,
    tracker: PitruEventTracker,
    storeId: String,
    screen: ScreenName,
    title: String,
    fieldErrors: State<Map<String, String>>,
    submitState: State<Boolean>,
    formState: State<Set<String>>,
) {
    val schema = cartData as TeltazaPitruFormResponse
    // The middle column takes weight(1f), so the header and continue bar keep their natural
    // height and the sections fill and scroll within whatever space is left.
    Column(modifier = Modifier.fillMaxSize()) {
        showPitruDetailsHeader(schema.pageTitle, onBackClick)
        val sections = schema.sections
        // Scrollable list of form sections, each wrapped in its own card
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .testTag("teltaza_pitru_details_content"),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            sections.forEach { section ->
                showCenteredContent {
                    PitruSectionContent(section, viewModel, enteredData, fieldErrors, formState)
                }
            }
        }

        // The bound reference is remembered per viewModel, so recomposition reuses the same
        // lambda; a different viewModel yields a fresh one.
        val onContinue = remember(viewModel) { viewModel::onProceedClick }
        // The bar sits outside the scrolling column, so it stays pinned below the sections; it
        // is enabled only while no check is running.
        showCartBar(
            checkoutCta = schema.checkoutCta,
            onClick = onContinue,
            modifier = Modifier.testTag("teltaza_pitru_details_cta_proceed"),
            isPitruComplete = !submitState.value,
        )
    }
}

/**
 * One section of the pitru form: its title and subtitle, then its fields, once for a single
 * section and once per slot ([LorviRelSection.count]) for a list section. A field's value is
 * kept by the view model under "section.slot.field".
 */
@Composable
private fun PitruSectionContent(
    section: LorviRelSection,
    viewModel: ProductOptionsViewModel,
    enteredData: State<Map<String, String>>,
    fieldErrors: State<Map<String, String>>,
    formState: State<Set<String>>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (section.title.isNotBlank()) StyledText(text = section.title, style = { it.titleSmall })
        section.subtitle?.takeIf { it.isNotBlank() }?.let { StyledText(text = it, style = { it.bodySmall }) }
        val slots = if (section.type == "dynamic_list" || section.type == "fixed_list") section.count else 1
        for (index in 0 until slots) {
            for (field in section.fields) {
                val key = "${section.id}.${index}.${field.id}"
                val error = fieldErrors.value[key]
                OutlinedTextField(
                    value = enteredData.value[key].orEmpty(),
                    onValueChange = { viewModel.setFieldValue(index, section.id, field.id, it) },
                    modifier = Modifier.fillMaxWidth().testTag("teltaza_pitru_field_$key"),
                    label = field.label?.let { { Text(it) } },
                    placeholder = field.placeholder?.let { { Text(it) } },
                    isError = key in formState.value,
                    supportingText = error?.let { { Text(it) } },
                    singleLine = true,
                )
            }
        }
    }
}

/** The number that ends [key] (its last run of digits), or 0 when it holds none. */
internal fun getNumericSuffix(key: String): Int =
    Regex("\\d+").findAll(key).lastOrNull()?.value?.toIntOrNull() ?: 0
