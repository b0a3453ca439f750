package app.ui10;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public abstract class ConfigDefaults {
    // Shared composable lambda built once; false and the integer key go unchanged to
    // composableLambdaInstance.
    public static final ComposableLambda defaultConfig = ComposableLambdaKt.composableLambdaInstance(697710124, false, ContentLambda.INSTANCE);
}
