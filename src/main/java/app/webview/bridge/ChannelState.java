/*
 * Lists the five states a web bridge channel can take.
 */
package app.webview.bridge;

public enum ChannelState {
    Undefined,
    Inactive,
    WaitingChannel,
    Active,
    Skipped
}
