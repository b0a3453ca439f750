/*
 * Draws the loaded form screen: a top bar with back and the page title, a body with the schema's
 * header text and its sections as cards, and a bottom bar with the price and the submit button.
 * The body's list emits the address section, then the toggle section, then the remaining sections,
 * each keyed by section id. Single sections draw their fields once, and other sections repeat them
 * for each member slot. Each field reads its value and error from FormSuccess by a key built from
 * section, slot and field ids, and reports edits through callbacks. The only local state is the
 * address card's open flag.
 */
package lorvirel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lastviewed.AstroSuggestionChip
import app.strings.Res
import app.strings.back
import app.strings.StringResourceSupplier6
import com.bumptech.glide.FieldKeys
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import puja.form.LorviRelFieldDef
import puja.form.LorviRelSection
import puja.form.ServiceabilityStatus

/** The form's header: back and the schema's page title. */
@Composable
fun LorviRelTopBar(schema: LorviRelSchema, onBackPress: () -> Unit) {
    Surface(color = Color.White) {
        Row(
            modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 4.dp).testTag("lorvirel_top_bar"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBackPress) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(Res.string.back))
            }
            // The title comes straight from the schema, with no fallback when it is empty.
            Text(schema.pageTitle, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * The form's footer: the package price and the schema's CTA, which submits the form. The prefill
 * note (shown in the body) is dismissed a few seconds after it shows.
 */
@Composable
fun LorviRelBottomBar(state: FormSuccess, schema: LorviRelSchema, onSubmitClick: () -> Unit, onDismissPrefillToast: () -> Unit) {
    // The effect is keyed on Unit, so it starts when this branch enters composition with the flag
    // set. If the flag clears before four seconds pass, the branch leaves composition and the
    // pending dismiss is cancelled.
    if (state.showPrefillToast) {
        LaunchedEffect(Unit) {
            delay(4_000)
            onDismissPrefillToast()
        }
    }
    Surface(color = Color.White, shadowElevation = 8.dp) {
        Row(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The price shows only when both packageSummary and its price are non-null; a price of
            // 1100 renders as "₹1100".
            schema.packageSummary?.price?.let { Text("₹$it", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
            Button(onClick = onSubmitClick, modifier = Modifier.weight(1f).testTag("lorvirel_submit")) {
                // When the schema has no CTA or no button text, the label falls back to "Proceed
                // to Book".
                Text(schema.cta?.buttonText ?: "Proceed to Book")
            }
        }
    }
}

/**
 * The form: title, package summary, the astro suggestion chip and the prefill note above a list
 * whose items are, in this order, the delivery address, the toggle card and the other sections
 * (the screen scrolls to an invalid section by that index).
 */
@Composable
fun LorviRelBody(
    paddingValues: PaddingValues,
    listState: LazyListState,
    schema: LorviRelSchema,
    astroSuggestionChip: AstroSuggestionChip?,
    formSections: List<LorviRelSection>,
    onAstroChipShown: () -> Unit,
    state: FormSuccess,
    addressSection: LorviRelSection?,
    title: String,
    onMemberCountChange: (String, Int) -> Unit,
    onMemberFieldValueChange: (String, Int, String, String) -> Unit,
    onAstroChipClick: (String) -> Unit,
    subtitle: String,
    onFieldValueChange: (String, String, String) -> Unit,
    onOptionSelected: (String, String, String) -> Unit,
    onToggleExpanded: () -> Unit,
    onAddressSheetOpened: () -> Unit,
    onToggleChange: (Boolean) -> Unit,
    toggleSection: LorviRelSection?,
    onScreenExit: () -> Unit,
    prefillMessage: String?,
) {
    // Because the key never changes, onScreenExit runs only when this body leaves composition, not
    // on recomposition.
    DisposableEffect(Unit) { onDispose { onScreenExit() } }
    Column(Modifier.fillMaxSize().padding(paddingValues)) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
            // Null or blank summary parts are dropped before joining, so a title "A", a blank
            // package name and a temple "B" render as "A · B".
            schema.packageSummary?.let { summary ->
                Text(listOfNotNull(summary.title, summary.packageName, summary.temple, summary.date).filter { it.isNotBlank() }.joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall)
            }
            schema.selectedAddonsDisplay.forEach { addon -> Text("+ ${addon.title}  ₹${addon.price}", style = MaterialTheme.typography.bodySmall) }
            // The effect is keyed on the chip, so onAstroChipShown fires once for each chip value
            // that is not equal to the previous one, not on every recomposition.
            astroSuggestionChip?.let { chip ->
                LaunchedEffect(chip) { onAstroChipShown() }
                AssistChip(onClick = { onAstroChipClick(chip.message) }, label = { Text(chip.message) })
            }
            // The note needs both a message and the flag; the flag alone shows nothing.
            if (prefillMessage != null && state.showPrefillToast) {
                Text(prefillMessage, style = MaterialTheme.typography.bodySmall, modifier = Modifier.testTag("lorvirel_prefill_note"))
            }
        }
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize().testTag("lorvirel_sections")) {
            // Item order matters because the screen scrolls to an invalid section by list index.
            // The address is index 0, then the toggle, then formSections, and a null address or
            // toggle shifts every later index down by one.
            if (addressSection != null) {
                item(key = addressSection.id) {
                    // The flag lives inside the lazy item, so it is lost and the button returns if
                    // the list disposes the item after it scrolls away.
                    var open by remember { mutableStateOf(false) }
                    SectionCard(addressSection) {
                        if (!open) {
                            // The first tap both reveals the fields and reports the opening. After
                            // that the button is gone, so the callback fires once per open.
                            OutlinedButton(onClick = { open = true; onAddressSheetOpened() }) { Text(addressSection.title) }
                        } else {
                            SectionFields(addressSection, state, onFieldValueChange, onOptionSelected, onMemberFieldValueChange)
                        }
                    }
                }
            }
            if (toggleSection != null) {
                item(key = toggleSection.id) {
                    // Only this card passes a title handler. The switch reflects
                    // aashirwaadBoxEnabled from the state, not anything in the section.
                    SectionCard(toggleSection, onTitleClick = onToggleExpanded) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A missing subtext becomes empty text, and the weight keeps the
                            // switch at the row's end either way.
                            Text(toggleSection.checkboxSubtext ?: "", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                            Switch(checked = state.aashirwaadBoxEnabled, onCheckedChange = onToggleChange, modifier = Modifier.testTag("lorvirel_toggle"))
                        }
                    }
                }
            }
            // The address and toggle ids share the key space with these sections. LazyColumn
            // rejects duplicate keys, so every id must be unique.
            items(formSections, key = { it.id }) { section ->
                SectionCard(section) {
                    SectionFields(section, state, onFieldValueChange, onOptionSelected, onMemberFieldValueChange)
                    // Only "dynamic_list" sections get the count controls. The buttons only
                    // request a new count, so the display changes only when the state supplies a
                    // section with the updated count.
                    if (section.type == "dynamic_list") {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            // Minus is disabled at 1, so these controls never request fewer than
                            // one member. Plus has no upper bound here.
                            OutlinedButton(onClick = { onMemberCountChange(section.id, section.count - 1) }, enabled = section.count > 1) { Text("−") }
                            Text(section.count.toString())
                            OutlinedButton(onClick = { onMemberCountChange(section.id, section.count + 1) }) { Text(section.addButtonLabel ?: "+") }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SectionCard(section: LorviRelSection, onTitleClick: (() -> Unit)? = null, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).testTag("lorvirel_section_${section.id}")) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The title is clickable only when a handler is given; otherwise it gets a plain
            // Modifier.
            Text(section.title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold,
                modifier = if (onTitleClick != null) Modifier.clickable(onClick = onTitleClick) else Modifier)
            section.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            content()
        }
    }
}

/** A single section's fields, or each member slot's fields of a list section. */
@Composable
private fun SectionFields(
    section: LorviRelSection,
    state: FormSuccess,
    onFieldValueChange: (String, String, String) -> Unit,
    onOptionSelected: (String, String, String) -> Unit,
    onMemberFieldValueChange: (String, Int, String, String) -> Unit,
) {
    // Any type other than "single", including "dynamic_list", is drawn as slots repeated
    // section.count times, and a count of 0 draws no fields.
    if (section.type == "single") {
        section.fields.forEach { field ->
            FieldInput(field, FieldKeys.fieldKey(section.id, field.id), state,
                onValue = { onFieldValueChange(section.id, field.id, it) }, onOption = { onOptionSelected(section.id, field.id, it) })
        }
    } else {
        for (slot in 0 until section.count) {
            section.fields.forEach { field ->
                val change: (String) -> Unit = { onMemberFieldValueChange(section.id, slot, field.id, it) }
                // In slot fields, option picks and text edits both go through
                // onMemberFieldValueChange, so a chosen option is stored like a typed value.
                FieldInput(field, FieldKeys.listFieldKey(slot, section.id, field.id), state, onValue = change, onOption = change)
            }
        }
    }
}

/**
 * One field: option chips for a field with options, else a text box. A phone with country code
 * is kept as "dialCode|number": the box edits the number, the dial code stays (field default,
 * else +91).
 */
@Composable
private fun FieldInput(field: LorviRelFieldDef, key: String, state: FormSuccess, onValue: (String) -> Unit, onOption: (String) -> Unit) {
    // A missing value shows as empty. The value, the error flag and the message all use this same
    // key, so it must match the keys the state's maps are filled with.
    val value = state.formValues[key] ?: ""
    val error = key in state.fieldErrors
    // A per-key message wins over the field's own errorMessage. If both are null, the error line
    // still shows, but empty.
    val errorText = state.fieldErrorMessages[key] ?: field.errorMessage
    // Phone fields are excluded here even when they carry options, so they always get the text
    // box.
    if (field.options.isNotEmpty() && field.type != "phone_with_country_code") {
        Text(field.label ?: field.id, style = MaterialTheme.typography.bodySmall)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            field.options.forEach { option ->
                FilterChip(selected = value == option.value, onClick = { onOption(option.value) }, label = { Text(option.label) })
            }
        }
    } else if (field.type == "phone_with_country_code") {
        // Stored "+44|7700" gives dial code "+44" and box text "7700". Stored "98765" has no
        // separator, so the code falls to the field default, else "+91", and the box shows
        // "98765". The first edit then stores "+91|987650". maxLength is not applied in this
        // branch.
        val dialCode = value.substringBefore("|", "").ifBlank { field.defaultDialCode ?: "+91" }
        OutlinedTextField(
            value = value.substringAfter("|", value),
            onValueChange = { onValue("$dialCode|$it") },
            label = { Text(field.label ?: field.id) },
            prefix = { Text("$dialCode ") },
            isError = error,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("lorvirel_field_$key"),
        )
    } else {
        // maxLength silently truncates each change: pasting "123456" with maxLength 4 reports
        // "1234".
        OutlinedTextField(
            value = value,
            onValueChange = { text -> onValue(field.maxLength?.let { text.take(it) } ?: text) },
            label = { Text(field.label ?: field.id) },
            placeholder = field.placeholder?.let { { Text(it) } },
            isError = error,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("lorvirel_field_$key"),
        )
    }
    // The error line appears under any field kind whose key is in fieldErrors.
    if (error) Text(errorText ?: "", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
    // The PIN code's lookup failed (puja_form_pin_code_invalid_error) or its place isn't delivered to (..._not_serviceable_error).
    if (field.id == "pincode") state.pinCodeError?.let { status ->
        Text(stringResource(StringResourceSupplier6(if (status == ServiceabilityStatus.NotServiceable) 26 else 4)()),
            Modifier.testTag("lorvirel_pin_code_error"), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
    }
    // Helper text always comes last, after any error and PIN lines.
    field.helperText?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
}
