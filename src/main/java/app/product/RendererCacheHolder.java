/*
 * Keeps one composable lambda, built from ScreenContent once when the class initializes and shared
 * by every reader of cache.
 */
package app.product;

import paywall.ScreenContent;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RendererCacheHolder {
    public static final ComposableLambdaImpl cache;

    static {
        ScreenContent screenContent = new ScreenContent(12);
        cache = new ComposableLambdaImpl(screenContent, false, -2003083016);
    }
}
