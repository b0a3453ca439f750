package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** A bottom sheet of [content]; dismissing it calls [onDismiss], and [onShown] runs once it opens. */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun BottomSheetWrapper(onDismiss: () -> Unit, onShown: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    LaunchedEffect(Unit) { onShown() }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        content = content,
    )
}
