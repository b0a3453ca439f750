/*
 * Shows a bottom sheet that asks for a one-to-five star rating and routes it by score: a tap on
 * four or five stars reports through onRate at once, while one to three reveals a comment field
 * and a button that report rating and comment through onSubmit. The rating and the comment live in
 * remembered state local to the sheet, so they start over when the sheet leaves composition.
 * Dismissing the sheet reports onRate(0).
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.AppButton
import com.fennevia.R
import text.AppText

/**
 * The puja page's feedback sheet: five stars, then (for fewer than four stars) a comment. Four or
 * five stars rate at once ([onRate]); otherwise the button sends the rating and the comment
 * ([onSubmit]). No reasons are offered (their texts stand nowhere), so [onOption] is not called.
 * Dismissing counts as rating 0.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PujaFeedbackSheet(
    onRate: (Int) -> Unit,
    onSubmit: (Int, String) -> Unit,
    onOption: (String) -> Unit,
) {
    // Zero means no star is picked yet: every star is drawn outlined and the comment block stays
    // hidden.
    val rating = remember { mutableIntStateOf(0) }
    val comment = remember { mutableStateOf("") }
    // Dismissal uses the same callback as a high rating, so the caller tells them apart only by
    // the value 0.
    ModalBottomSheet(onDismissRequest = { onRate(0) }, containerColor = Color.White) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp).testTag("puja_feedback_sheet"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(text = stringResource(R.string.offerings_order_detail_review_title), style = { it.titleMedium })
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (star in 1..5) {
                    // A star is filled when its index is at most the rating; for example, rating 3
                    // fills stars 1 to 3 and outlines 4 and 5.
                    Icon(
                        imageVector = if (star <= rating.intValue) Icons.Filled.Star else Icons.Outlined.StarOutline,
                        contentDescription = "$star",
                        tint = Color(0xFFFFB300),
                        modifier = Modifier.size(36.dp).testTag("puja_feedback_star_$star").clickable {
                            rating.intValue = star
                            // The rating is stored before the callback, so tapping 2 then 5 first
                            // opens the comment block and then reports 5; taps of 1 to 3 report
                            // nothing until the button is pressed.
                            if (star >= 4) onRate(star)
                        },
                    )
                }
            }
            // Only ratings 1 to 3 show this block; after a four or five star tap it hides, but the
            // typed comment stays in state.
            if (rating.intValue in 1..3) {
                Spacer(Modifier.height(16.dp))
                OutlinedTextField(
                    value = comment.value,
                    onValueChange = { comment.value = it },
                    modifier = Modifier.fillMaxWidth().testTag("puja_feedback_comment"),
                    placeholder = { Text(stringResource(R.string.offerings_order_detail_review_subtitle)) },
                )
                Spacer(Modifier.height(16.dp))
                AppButton(
                    text = stringResource(R.string.okay),
                    onClick = { onSubmit(rating.intValue, comment.value) },
                    modifier = Modifier.fillMaxWidth().testTag("puja_feedback_submit"),
                )
            }
        }
    }
}
