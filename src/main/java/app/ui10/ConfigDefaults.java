package app.ui10;

import androidx.compose.runtime.internal.ComposableLambda;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public abstract class ConfigDefaults {
    // Shared composable lambda built once; false and the integer key go unchanged to
    // ComposableLambda.
    public static final ComposableLambda defaultConfig = new ComposableLambda(ContentLambda.INSTANCE, false, 697710124);
}
