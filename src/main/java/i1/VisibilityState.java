/*
 * Holds a boolean visibility state created from the initial flag, and provides itself as its own
 * data.
 */
package i1;

import app.compose.lambdas.DataProvider;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.IntState;

public final class VisibilityState implements DataProvider {
    public final IntState visibility;

    public VisibilityState(boolean z) {
        this.visibility = ComposeUtils.createState(z);
    }

    @Override
    public final Object provide() {
        return this;
    }
}
