/*
 * One shared state flow that starts at null. It is writable through defaultSpacing and read-only
 * through defaultTypography, and both always see the same value.
 */
package app.ui6;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ThemeDefaults {
    public static final MutableStateFlow defaultSpacing = StateFlowKt.MutableStateFlow(null);

    public static final StateFlow defaultTypography = FlowKt.asStateFlow(defaultSpacing);
}
