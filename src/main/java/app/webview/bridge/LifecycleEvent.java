/*
 * Lists six lifecycle events, with ON_ANY alongside the specific ones.
 */
package app.webview.bridge;

public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_ANY
}
