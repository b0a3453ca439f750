package theme

import androidx.compose.ui.graphics.Color

// Placeholder: nothing in the tree gives this colour; a plain mid grey for secondary icons.
val MutedIconColor = Color(0xFF9E9E9E)
