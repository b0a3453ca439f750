package app.profile2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Verified
import androidx.compose.ui.graphics.vector.ImageVector

// The membership tag's and badge's icons: plain Material icons (the tree has no vector for them).
val VipTagIcon: ImageVector get() = Icons.Filled.Star
val VipBadgeIcon: ImageVector get() = Icons.Filled.Verified
