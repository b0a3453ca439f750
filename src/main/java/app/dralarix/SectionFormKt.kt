/*
 * Draws a form section whose toggle switches between a "sarva_pitru" mode and an individual mode,
 * and reports every change through callbacks supplied by the caller. SectionContent reads the mode
 * string and the form values. It draws a gradient card holding the toggle's title, its description
 * with bold-marked parts, a switch and a footnote, with a badge overlapping the card's top edge.
 * Below the card it shows either the selected-mode title with a link back, or the section's
 * regular fields. Both the switch and the link go through dispatchSelection, which writes
 * list-field values before it reports the new mode. The caller holds all of the state.
 */
package app.dralarix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import buttons.LinkButton
import text.AppText
import formfields.FormSectionFields
import puja.form.LorviRelFieldDef
import puja.form.LorviRelSection
import puja.form.ToggleConfig
import icons.BadgeBackground
import app.theme.AccentColors
import palette.BaseColors
import palette.NeutralColors
import palette.PrimaryColors
import palette.SecondaryColors
import spacing.VerticalSpacer
import app.theme.LocalAppColors

/**
 * Shadow tint at 10% alpha, used as both the ambient and the spot colour of the card's shadow.
 */
val dimmedColor = Color(0xFFF58E68).copy(alpha = 0.1f)

@Composable
fun SectionContent(
    section: LorviRelSection,
    mode: String,
    formValues: Map<String, String>,
    fieldErrors: Set<String>,
    fieldOptions: Map<String, String>?,
    enabled: Boolean,
    focusedFieldId: String?,
    onModeChange: (String) -> Unit,
    onListFieldChange: (String, Int, String, String) -> Unit,
) {
    // With no modeToggle the section draws nothing, because every part of the layout reads the
    // toggle config.
    val toggle = section.modeToggle ?: return
    val firstField = section.fields.firstOrNull()
    // Any mode other than exactly "sarva_pitru", including an empty string, is treated as
    // individual mode.
    val isSarvaPitru = mode == "sarva_pitru"
    // The effect is keyed on Unit, so it runs once when the section enters composition, using the
    // mode and values of that first pass. Later mode changes rely on dispatchSelection instead.
    LaunchedEffect(Unit) {
        // Pre-fills the first field with the toggle's value when the section opens in sarva pitru mode
        if (isSarvaPitru && firstField != null && formValues[firstField.id].isNullOrEmpty()) {
            onListFieldChange(section.kind, 0, firstField.id, toggle.suffix ?: "")
        }
    }
    Column(Modifier.background(LocalAppColors.current.white)) {
        // Bottom padding is added only in sarva pitru mode. In individual mode the field list
        // follows directly below.
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)
                .padding(top = 12.dp, bottom = if (isSarvaPitru) 12.dp else 0.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The badge is drawn after the card inside this Box, so it sits on top. It is shifted
            // 9dp right and 6dp up, past the card's edge, and the card's 24dp top padding leaves
            // room beneath it.
            Box {
                // This outer clipped layer shows the footnote row on the base background, just
                // under the inner card.
                Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(BaseColors.background)
                        .padding(bottom = 2.dp)
                ) {
                    // The order of modifiers matters here. The shadow comes before the clip so it
                    // is not cut away. The gradient is painted over the card background, and the
                    // border is drawn last on top of both. The gradient fades to fully transparent
                    // at about 82.5% of the height, so the lower part shows the plain card
                    // background.
                    Column(
                        Modifier.fillMaxWidth()
                            .shadow(6.dp, RoundedCornerShape(12.dp), ambientColor = dimmedColor, spotColor = dimmedColor)
                            .clip(RoundedCornerShape(12.dp))
                            .background(NeutralColors.cardBackground)
                            .background(
                                Brush.verticalGradient(
                                    0.0424f to PrimaryColors.light.copy(alpha = 0.6f),
                                    0.5251f to SecondaryColors.light.copy(alpha = 0.6f),
                                    0.8252f to SecondaryColors.light.copy(alpha = 0.0f),
                                )
                            )
                            .border(1.dp, PrimaryColors.border, RoundedCornerShape(12.dp))
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                AppText(text = toggle.title, style = { it.titleSmall }, color = NeutralColors.title)
                                // Segments between "**" markers are highlighted in bold
                                val description = buildAnnotatedString {
                                    // For example, "Pay **once** now" splits into "Pay ", "once"
                                    // and " now". Only index 1 is odd, so only "once" is bold.
                                    // With an unmatched marker, as in "a**b", everything after the
                                    // marker is bold.
                                    toggle.description.split("**").forEachIndexed { index, part ->
                                        if (index % 2 == 1) {
                                            withStyle(SpanStyle(color = AccentColors.highlight, fontWeight = FontWeight.Bold)) {
                                                append(part)
                                            }
                                        } else {
                                            append(part)
                                        }
                                    }
                                }
                                AppText(
                                    annotatedText = description,
                                    style = { it.bodySmall },
                                    color = NeutralColors.body.copy(alpha = 0.9f),
                                )
                            }
                            // The switch's new state is passed on as the isSarvaPitru argument, so
                            // true selects sarva pitru mode and false selects individual mode.
                            ModeSwitch(isSarvaPitru) {
                                dispatchSelection(firstField, section, onListFieldChange, toggle, onModeChange, it)
                            }
                        }
                    }
                    Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp)) {
                        AppText(text = toggle.footnote, style = { it.labelMedium }, color = PrimaryColors.text)
                    }
                }
                ModeBadge(toggle.badgeText, Modifier.offset(x = 9.dp, y = (-6).dp))
            }
            Box(Modifier.fillMaxWidth().height(1.dp).background(NeutralColors.divider))
            if (isSarvaPitru) {
                AppText(text = toggle.selectedTitle, style = { it.titleMedium }, color = NeutralColors.heading)
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The link always passes false, returning to individual mode. A null
                    // actionLabel shows an empty label.
                    LinkButton(section.actionLabel ?: "", {
                        dispatchSelection(firstField, section, onListFieldChange, toggle, onModeChange, false)
                    })
                    section.maxHint?.let {
                        // Inside the style lambda, `it` is that lambda's own parameter, not the
                        // hint text.
                        AppText(
                            text = it,
                            style = { it.labelSmall },
                            modifier = Modifier.fillMaxWidth(),
                            color = NeutralColors.body,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
        if (!isSarvaPitru) {
            // The title is removed because the toggle card above acts as the header. Single-field
            // changes and focus events are dropped, and only list-field changes reach the caller.
            FormSectionFields(
                section.copy(title = null),
                formValues,
                emptyMap(),
                fieldErrors,
                fieldOptions,
                enabled = enabled,
                focusedFieldId = focusedFieldId,
                onFieldChange = { _, _, _ -> },
                onListFieldChange = onListFieldChange,
                onFieldFocus = { _, _, _ -> },
            )
            VerticalSpacer(Modifier, 12.dp)
        }
    }
}

/**
 * Switches the section between "sarva_pitru" and "individual" mode, clearing the list fields
 * and, for sarva pitru, filling the first field with the toggle's value.
 */
fun dispatchSelection(
    firstField: LorviRelFieldDef?,
    section: LorviRelSection,
    onListFieldChange: (String, Int, String, String) -> Unit,
    toggle: ToggleConfig,
    onModeChange: (String) -> Unit,
    isSarvaPitru: Boolean,
) {
    val sectionKind = section.kind
    val fields = section.fields
    // A section with no fields does nothing, and in that case onModeChange is not called either.
    if (firstField == null) return
    if (isSarvaPitru) {
        // Every field is cleared first, and then index 0 is written again with the suffix. For
        // fields a, b and c the calls are (0,a,""), (1,b,""), (2,c,"") and then (0,first,suffix).
        // Reversing the order would wipe out the suffix.
        for (index in fields.indices) {
            val field = fields.getOrNull(index) ?: continue
            onListFieldChange(sectionKind, index, field.id, "")
        }
        onListFieldChange(sectionKind, 0, firstField.id, toggle.suffix ?: "")
        // The mode is reported only after the field values have been written.
        onModeChange("sarva_pitru")
        return
    }
    // Individual mode clears only the field at index 0; any other fields keep their values.
    fields.getOrNull(0)?.let { onListFieldChange(sectionKind, 0, it.id, "") }
    onModeChange("individual")
}

@Composable
fun ModeBadge(text: String, modifier: Modifier) {
    // The badge has a fixed size of 120 by 22dp. FillBounds stretches the vector background to
    // that box whatever its aspect ratio, and the null content description marks the image as
    // decorative.
    Box(modifier.size(width = 120.dp, height = 22.dp)) {
        Image(
            imageVector = BadgeBackground,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The label is centred over the background in a single line, with 8dp of horizontal inset.
        AppText(
            text = text,
            style = { it.labelLarge },
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 8.dp),
            color = LocalAppColors.current.white,
            maxLines = 1,
        )
    }
}
