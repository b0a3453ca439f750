package uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError
import app.compose3.LoadingIndicator
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.ErrorSource
import app.ui6.LoadingState

/**
 * Shows a loader while state is loading, the error screen with a retry while it failed, and content
 * otherwise, all on the given background.
 */
@Composable
fun ContentStateLayout(
    state: DownloadState,
    onRetry: () -> Unit,
    background: Color,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize().background(background), contentAlignment = Alignment.Center) {
        when (state) {
            is LoadingState -> LoadingIndicator()
            is BackendError -> ErrorScreen(
                if (state.type == ErrorSource.NETWORK) NoInternetError else GenericError(state.message),
                onRetry,
            )
            else -> content()
        }
    }
}
