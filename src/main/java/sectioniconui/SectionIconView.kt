package sectioniconui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** A section's icon, given as the image URL the cart sends (section_icon). */
@Composable
fun SectionIconView(icon: String) {
    AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(32.dp).testTag("dralarix_section_icon"))
}
