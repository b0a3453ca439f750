/*
 * Lists the operations an error can be attributed to, from initialization and masking through
 * capture, upload, web view tracking, lifecycle handling and the various settings calls, with
 * Unknown as the first constant.
 */
package app.tasks4;

public enum ErrorSource {
    /**
     * Unknown has ordinal 0, and inserting or reordering constants shifts every later ordinal,
     * which affects any code that stores or switches on ordinals.
     */
    Unknown,
    Initialization,
    Masking,
    Parsing,
    PictureProcessing,
    EventProcessing,
    UserInteractionProcessing,
    FramePictureCapture,
    CapturingTouchEvent,
    ActivityLifecycle,
    Cleanup,
    UpdateClarityCachedConfigs,
    UploadSession,
    ReportMetrics,
    UploadSessionPayloadLive,
    LiveModeUploadAssets,
    LiveModeEventProcessing,
    ViewHierarchyClickCorrelation,
    SettingWindowCallback,
    SettingCustomUserId,
    WebViewTracking,
    ClarityJsInjection,
    WebViewMutationProcessing,
    WebViewAnalyticsProcessing,
    ClarityJsRestart,
    WebViewChannelMessageProcessing,
    RevertingWebViewProvider,
    EventProcessingTaskExecution,
    FlowControlJob,
    SettingReactNativeScreenName,
    SettingCustomSessionId,
    SettingCustomTag,
    SettingUserProvidedScreenName,
    SettingOnSessionStartedOrResumedCallback,
    PausingClarity,
    ResumingClarity,
    CalculatingKeyboardHeight,
    ComposeViewCapture,
    StartNewClaritySession,
    SendingCustomEvent,
    RetrievingAppInstallReferrer,
    JobScheduling,
    SettingConsent
}
