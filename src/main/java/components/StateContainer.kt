package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui6.ApiState
import app.ui6.BackendError
import app.ui6.LoadingState
import com.fennevia.R

/**
 * Shows a screen's content once its state has loaded: a progress while loading, the error with a
 * retry button on failure, else the content.
 */
@Composable
fun StateContainer(
    state: ApiState<*>,
    onRetry: () -> Unit,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    when (state) {
        is LoadingState -> Box(Modifier.fillMaxSize().background(backgroundColor), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.testTag("state_container_loading"))
        }
        is BackendError -> Box(Modifier.fillMaxSize().background(backgroundColor), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(state.message, modifier = Modifier.padding(16.dp))
                TextButton(onClick = onRetry, modifier = Modifier.testTag("state_container_retry")) {
                    Text(stringResource(R.string.try_again))
                }
            }
        }
        else -> content()
    }
}
