package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Insights
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark before the "why recommended" label of an astro-suggested puja card. */
val InsightIcon: ImageVector
    get() = Icons.Filled.Insights
