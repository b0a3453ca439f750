package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.button.AppButton
import text.AppText

/** Reasons offered for a rating below four stars. */
private val feedbackOptions = listOf("Booking process", "Puja details", "Price", "Payment", "Other")

/**
 * The puja page's feedback sheet: five stars, then (for fewer than four stars) reasons to pick and
 * a comment. Four or five stars rate at once ([onRate]); otherwise Submit sends the rating and the
 * comment ([onSubmit]); each reason picked is reported through [onOption]. Dismissing counts as
 * rating 0.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun PujaFeedbackSheet(
    onRate: (Int) -> Unit,
    onSubmit: (Int, String) -> Unit,
    onOption: (String) -> Unit,
) {
    val rating = remember { mutableIntStateOf(0) }
    val comment = remember { mutableStateOf("") }
    val picked = remember { mutableStateOf(emptySet<String>()) }
    ModalBottomSheet(onDismissRequest = { onRate(0) }, containerColor = Color.White) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp).testTag("puja_feedback_sheet"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(text = "How was your experience?", style = { it.titleMedium })
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (star in 1..5) {
                    Icon(
                        imageVector = if (star <= rating.intValue) Icons.Filled.Star else Icons.Outlined.StarOutline,
                        contentDescription = "$star",
                        tint = Color(0xFFFFB300),
                        modifier = Modifier.size(36.dp).testTag("puja_feedback_star_$star").clickable {
                            rating.intValue = star
                            if (star >= 4) onRate(star)
                        },
                    )
                }
            }
            if (rating.intValue in 1..3) {
                Spacer(Modifier.height(16.dp))
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (option in feedbackOptions) {
                        FilterChip(
                            selected = option in picked.value,
                            onClick = {
                                picked.value = if (option in picked.value) picked.value - option else picked.value + option
                                onOption(option)
                            },
                            label = { Text(option) },
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(
                    value = comment.value,
                    onValueChange = { comment.value = it },
                    modifier = Modifier.fillMaxWidth().testTag("puja_feedback_comment"),
                    placeholder = { Text("Tell us more (optional)") },
                )
                Spacer(Modifier.height(16.dp))
                AppButton(
                    text = "Submit",
                    onClick = { onSubmit(rating.intValue, comment.value) },
                    modifier = Modifier.fillMaxWidth().testTag("puja_feedback_submit"),
                )
            }
        }
    }
}
