/*
 * Draws one form field whose widget is picked by the definition's type string: a tap-to-open
 * dropdown, a digits-only phone field, a dial-code selector beside a number field, or a general
 * text field. Each branch reports edits only through onValueChange and shows whatever value the
 * caller passes back, so the caller owns the state. The bring-into-view modifier and the
 * info-sheet flag are set up first and shared by the branches. Each branch decides on its own
 * whether error and helper text appear below the field.
 */
package com.bumptech.glide

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.room.p0_2
import app.theme.LocalAppTheme
import designsystem.TextFieldSize
import icons.InfoIcon
import kotlinx.coroutines.launch
import modifiers.appClickable
import org.jetbrains.compose.resources.stringResource
import lorvirel.PrefixTransformation
import puja.form.LorviRelFieldDef
import lorvirel.LorviRelInfoSheet
import lorvirel.dialCodeLengths
import app.strings.Res
import app.strings.name_field_hint
import sheets.sheetContentPadding
import textfield.AppPhoneTextField
import textfield.AppTextField
import app.theme.DefaultAppTheme
import theme.FieldBorderColor
import theme.HelperTextColor
import theme.LabelTextColor
import theme.ValueTextColor
import text.AppText

/**
 * isTablet is an ImeAction that becomes the keyboard IME action in the last two branches.
 * focusState is attached only in the phone and text branches. serverError, labelOutlineShade and
 * valueOutlineShade are read only by the general text branch. helperTextFromApi is read only by
 * the two phone branches.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun renderFormField(
    fieldDef: LorviRelFieldDef,
    label: String,
    value: String,
    showError: Boolean,
    enabled: Boolean,
    isTablet: ImeAction,
    focusState: FocusRequester? = null,
    serverError: String?,
    helperTextFromApi: String? = null,
    labelOutlineShade: String?,
    valueOutlineShade: String? = null,
    onValueChange: (String) -> Unit
) {
    // The id is used only in the general text branch, to detect name-like fields.
    val name = fieldDef.id
    val type = fieldDef.type
    val infoDialog = fieldDef.infoDialog
    val options = fieldDef.options
    val placeholder = fieldDef.placeholder

    val focusManager = LocalFocusManager.current
    // Built but never handed to a field
    val keyboardActions = if (isTablet == ImeAction.Done) {
        // With Done the action clears focus. Any other ImeAction gets an onNext that moves focus
        // to the next field below.
        KeyboardActions(onDone = { focusManager.clearFocus() })
    } else {
        KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    }

    // The requester is remembered so the modifier below stays bound to the same instance across
    // recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // bringIntoView suspends, so it needs a scope that lives as long as this composition.
    val coroutineScope = rememberCoroutineScope()
    // Scrolls the field into view once it gains focus
    val chainedModifier = Modifier
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusEvent { state ->
            if (state.isFocused) {
                // Every focus gain starts a new request. Focus events where isFocused is false do
                // nothing.
                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
            }
        }

    // Only the info-icon overlay in the general text branch sets this flag. Both dismiss paths
    // clear it.
    var showInfoSheet by remember { mutableStateOf(false) }

    // The sheet also needs an infoDialog, so a true flag with no dialog shows nothing.
    if (showInfoSheet && infoDialog != null) {
        // The sheet is transparent, has square corners and no drag handle, so all visible chrome
        // comes from the content.
        ModalBottomSheet(
            onDismissRequest = { showInfoSheet = false },
            modifier = Modifier.sheetContentPadding().testTag("dralarix_form_text_field_sheet"),
            shape = RoundedCornerShape(0.dp),
            containerColor = Color.Transparent,
            tonalElevation = 0.dp,
            dragHandle = null
        ) {
            LorviRelInfoSheet(infoDialog, onDismiss = { showInfoSheet = false })
        }
    }

    // The type string must match exactly. Any other type, including "email", "number" and "text",
    // falls through to the general text field.
    when (type) {
        "dropdown" -> {
            // The expanded flag is local to this branch and is reset when an item is picked or the
            // menu is dismissed.
            var expanded by remember { mutableStateOf(false) }
            // The label is found by matching option values. If nothing matches, for example an
            // empty value, the field shows the raw value.
            val selectedOption = options.firstOrNull { it.value == value }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The Box lets the tap overlay and the menu share the field's bounds and anchor.
                Box(Modifier.fillMaxWidth()) {
                    // Read-only field; the overlay below opens the menu
                    AppTextField(
                        selectedOption?.label ?: value,
                        {},
                        Modifier.fillMaxWidth().then(chainedModifier).testTag("dralarix_lorvirel_form_field"),
                        label,
                        placeholder ?: "",
                        null,
                        showError,
                        false,
                        TextFieldSize.Large,
                        p0_2.z(),
                        null,
                        null,
                        null,
                        null
                    )
                    // This overlay is drawn after the field and matches its size, so it sits on
                    // top and receives taps that open the menu.
                    Box(
                        Modifier.matchParentSize()
                            .testTag("dralarix_lorvirel_dropdown_trigger")
                            .appClickable(remember { MutableInteractionSource() }, false) { expanded = true }
                    )
                    // The menu is 90% of the available width.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.fillMaxWidth(0.9f).testTag("dralarix_form_text_field_menu")
                    ) {
                        // A pick reports the option's value, not its label. On the next
                        // composition the lookup above finds the label again.
                        options.forEach { option ->
                            DropdownMenuItem(
                                text = { Text(option.label) },
                                onClick = {
                                    onValueChange(option.value)
                                    expanded = false
                                }
                            )
                        }
                    }
                }
                // The error appears only when showError is set and the message is not blank, and
                // it gets a leading asterisk.
                val errorMessage = fieldDef.errorMessage
                if (showError && errorMessage != null && !errorMessage.isBlank()) {
                    AppText(
                        text = "*" + fieldDef.errorMessage,
                        onTextLayout = {},
                        modifier = Modifier.padding(start = 4.dp)
                            .testTag("dralarix_form_text_field_field_def_error_message"),
                        color = Color(0xFFD93640)
                    )
                }
            }
        }
        "phone" -> {
            // Here the error text goes inside the phone field, without an asterisk, instead of
            // being drawn below it.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                val errorMessage = fieldDef.errorMessage
                AppPhoneTextField(
                    value,
                    { newValue ->
                        val maxLength = fieldDef.maxLength
                        // A rejected edit is dropped, not trimmed, so the field keeps the previous
                        // value. With maxLength 10, an eleventh digit is ignored, and pasting
                        // "98-76" is ignored because of the dash. An empty string passes all(), so
                        // clearing the field works.
                        if (newValue.all { it.isDigit() } && (maxLength == null || newValue.length <= maxLength)) {
                            onValueChange(newValue)
                        }
                    },
                    Modifier.fillMaxWidth()
                        .then(chainedModifier)
                        .then(if (focusState != null) Modifier.focusRequester(focusState) else Modifier)
                        .testTag("dralarix_lorvirel_form_field"),
                    placeholder ?: "",
                    if (showError && errorMessage != null && !errorMessage.isBlank()) fieldDef.errorMessage else null,
                    showError,
                    enabled,
                    TextFieldSize.ExtraLarge,
                    null,
                    false,
                    false,
                    null
                )
                // The definition's helper text wins over the API's, and blank helper text is
                // hidden.
                val helperText = fieldDef.helperText ?: helperTextFromApi
                if (helperText != null && !helperText.isBlank()) {
                    AppText(
                        text = helperText,
                        onTextLayout = {},
                        modifier = Modifier.padding(start = 4.dp)
                            .testTag("dralarix_form_text_field_phone_helper_text_2"),
                        color = HelperTextColor
                    )
                }
            }
        }
        "phone_with_country_code" -> {
            // Value is stored as "<dial code>|<number>"
            val parser = value.split("|", limit = 2)
            // The code is resolved in this order: the stored part if not blank, the definition's
            // default, the first option's dial code, then empty. For "+91|98765" the code is
            // "+91". For "|98765" the stored part is blank, so the default applies.
            val code = parser.getOrNull(0)?.takeIf { !it.isBlank() } ?: fieldDef.defaultDialCode ?: options.firstOrNull()?.dialCode ?: ""
            // If there is no separator, the whole value is read as the code and the number is
            // empty.
            val stripped = parser.getOrNull(1) ?: ""
            // An unmatched code falls back to the first option, so the code shown can differ from
            // the parsed one.
            val selected = options.firstOrNull { it.dialCode == code } ?: options.firstOrNull()

            var expanded by remember { mutableStateOf(false) }
            // showError turns the selector border to the error color.
            val borderColor = if (showError) Color(0xFFD93640) else FieldBorderColor
            val shape = RoundedCornerShape(8.dp)

            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The label is drawn here because the number field below gets a null label.
                AppText(
                    text = label,
                    onTextLayout = {},
                    modifier = Modifier.testTag("dralarix_form_text_field_label_2"),
                    color = LabelTextColor
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Box anchors the dial-code menu to the selector.
                    Box {
                        Row(
                            modifier = Modifier
                                .height(48.dp)
                                .border(1.dp, borderColor, shape)
                                .clip(shape)
                                .background((LocalAppTheme.current as DefaultAppTheme).colors.fieldBackground)
                                .appClickable(null, false) { expanded = true }
                                .testTag("dralarix_lorvirel_dial_code_selector")
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The parsed code is shown only when no option is selected, which
                            // happens when options is empty.
                            AppText(
                                text = selected?.dialCode ?: code,
                                onTextLayout = {},
                                modifier = Modifier.testTag("dralarix_form_text_field_dial_code_value"),
                                color = ValueTextColor
                            )
                        }
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false },
                            modifier = Modifier.testTag("dralarix_form_text_field_menu_2")
                        ) {
                            // Picking a code rewrites only the part before the separator and keeps
                            // the current number.
                            options.forEach { option ->
                                DropdownMenuItem(
                                    text = { Text(option.dialCode ?: "") },
                                    onClick = {
                                        onValueChange("${option.dialCode}|$stripped")
                                        expanded = false
                                    }
                                )
                            }
                        }
                    }
                    // The length limit comes from the option's phoneLength, then the
                    // dialCodeLengths entry for its code, then the definition's maxLength, then
                    // 15. An option with no phoneLength whose code maps to 10 allows 10 digits.
                    val maxLength = selected?.phoneLength
                        ?: selected?.dialCode?.let { dialCodeLengths[it] }
                        ?: fieldDef.maxLength
                        ?: 15
                    AppTextField(
                        stripped,
                        { digits ->
                            if (digits.length <= maxLength && digits.all { it.isDigit() }) {
                                // Edits carry the selected code, so a fallback option gets written
                                // into the value. If options start with "+1" and the stored code
                                // "+99" matches none, typing "5" reports "+1|5".
                                onValueChange("${selected?.dialCode ?: code}|$digits")
                            }
                        },
                        Modifier.weight(1f)
                            .then(chainedModifier)
                            .then(if (focusState != null) Modifier.focusRequester(focusState) else Modifier)
                            .testTag("dralarix_lorvirel_form_field"),
                        null,
                        placeholder ?: "",
                        null,
                        showError,
                        enabled,
                        TextFieldSize.Large,
                        null,
                        null,
                        KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = isTablet),
                        null,
                        null
                    )
                }
                // As in the dropdown, the error goes below the row with an asterisk, and helper
                // text follows it.
                val errorMessage = fieldDef.errorMessage
                if (showError && errorMessage != null && !errorMessage.isBlank()) {
                    AppText(
                        text = "*" + fieldDef.errorMessage,
                        onTextLayout = {},
                        modifier = Modifier.padding(start = 4.dp)
                            .testTag("dralarix_form_text_field_field_def_error_message_2"),
                        color = Color(0xFFD93640)
                    )
                }
                val helperText = fieldDef.helperText ?: helperTextFromApi
                if (helperText != null && !helperText.isBlank()) {
                    AppText(
                        text = helperText,
                        onTextLayout = {},
                        modifier = Modifier.padding(start = 4.dp)
                            .testTag("dralarix_form_text_field_phone_helper_text"),
                        color = HelperTextColor
                    )
                }
            }
        }
        else -> {
            // Only "email" and "number" change the keyboard. Every other type uses the text
            // keyboard.
            val keyboardType = if (type == "email") KeyboardType.Email else if (type == "number") KeyboardType.Number else KeyboardType.Text
            // For example, a "text" field with id "firstName" or "Gotra" counts as a name field,
            // while a field with type "email" never does.
            val isNameField = type == "text" &&
                (name.contains("name", ignoreCase = true) || name.contains("gotra", ignoreCase = true))
            // Shows the prefix in front of the typed text
            val visualTransformation = remember(labelOutlineShade) {
                // The remember key means the transformation is rebuilt only when the prefix
                // changes. A trailing space is added, so "Dr" shows "Dr " before the text. A
                // VisualTransformation changes only what is displayed, so the reported value never
                // includes the prefix.
                labelOutlineShade?.takeIf { !it.isBlank() }?.let { PrefixTransformation(it + " ") }
                    ?: VisualTransformation.None
            }

            Column {
                Box(Modifier.fillMaxWidth()) {
                    val helperText = fieldDef.helperText
                    // Name fields keep only letters and whitespace, so "Ann3-Marie" is reported as
                    // "AnnMarie". Helper text inside the field is hidden while showError is set,
                    // leaving room for the error line below.
                    AppTextField(
                        value,
                        { newValue ->
                            onValueChange(
                                if (isNameField) newValue.filter { it.isLetter() || it.isWhitespace() } else newValue
                            )
                        },
                        Modifier.fillMaxWidth()
                            .then(chainedModifier)
                            .then(if (focusState != null) Modifier.focusRequester(focusState) else Modifier)
                            .testTag("dralarix_lorvirel_form_field"),
                        label,
                        placeholder ?: "",
                        if (helperText == null || helperText.isBlank() || showError) null else helperText,
                        showError,
                        enabled,
                        TextFieldSize.Large,
                        if (infoDialog != null) InfoIcon else null,
                        valueOutlineShade,
                        KeyboardOptions(keyboardType = keyboardType, imeAction = isTablet),
                        visualTransformation,
                        null
                    )
                    // A 48dp square at the bottom end sits over the trailing info icon and opens
                    // the sheet.
                    if (infoDialog != null) {
                        Box(
                            Modifier.align(Alignment.BottomEnd)
                                .height(48.dp)
                                .width(48.dp)
                                .testTag("dralarix_lorvirel_info_icon")
                                .appClickable(remember { MutableInteractionSource() }, false) { showInfoSheet = true }
                        )
                    }
                }

                // The hint string is looked up only for name fields. Other fields get null.
                val nameHint = if (isNameField) stringResource(Res.string.name_field_hint) else null
                val errorMessage = fieldDef.errorMessage
                // serverError wins and is shown as is. Next comes a non-blank definition error
                // with an asterisk, then the name hint. So a name field with a blank error message
                // shows the hint.
                val serverErrorText = serverError
                    ?: if (errorMessage != null && !errorMessage.isBlank()) {
                        "*" + fieldDef.errorMessage
                    } else {
                        nameHint
                    }
                // When showError is off, nothing appears below the field, even if serverError is
                // set.
                if (showError && serverErrorText != null) {
                    AppText(
                        text = serverErrorText,
                        onTextLayout = {},
                        modifier = Modifier.padding(start = 4.dp, top = 4.dp)
                            .testTag("dralarix_form_text_field_display_error_message"),
                        color = Color(0xFFD93640)
                    )
                }
            }
        }
    }
}
