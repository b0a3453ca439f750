package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

// Stand-in art: the app's own streak and task vectors are not in the tree.

/** The tick on a completed streak day (app/mandir2/TaskBottomSheet.kt). */
val StreakCheckIcon: ImageVector
    get() = Icons.Filled.Check

/** The done mark of a completed task (app/mandir2/TaskBottomSheet.kt). */
val TaskDoneIcon: ImageVector
    get() = Icons.Filled.CheckCircle
