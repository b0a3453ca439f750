package app.options2;

/**
 * Lists six log levels, with ordinals from 0 for Verbose to 5 for None.
 */
public enum LogLevel2 {
    Verbose,
    Debug,
    Info,
    Warning,
    Error,
    None
}
