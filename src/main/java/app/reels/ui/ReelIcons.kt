package app.reels.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow of the transition page's ReelBackButton (TransitionScreens); the tree holds no art of its own for it. */
val backButtonIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
