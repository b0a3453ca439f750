package home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The Home tab (tab 0 of the main tabs): the Bhakti feed drawn by [HomeContent]. */
object HomeScreen {

    /** [modifier] null draws at full size; [onBack] is the header's profile action, shown when [showTopBar]. */
    @Composable
    fun homeTab(modifier: Modifier?, onBack: () -> Unit, showTopBar: Boolean) {
        HomeContent(modifier = modifier ?: Modifier, onBack = onBack, showTopBar = showTopBar)
    }
}
