package app.localities.di

/**
 * Open so subclasses can be thrown and caught as this type; the message depends on which
 * constructor is used.
 */
open class ResourceException : Exception {
    // errorKind picks the message: 16 reports a bad Content-Type value, 17 uses the text as given,
    // anything else reports a missing resource path.
    constructor(
        invalidPath: String,
        errorKind: Int,
    ) : super(
        when (errorKind) {
            16 -> "Bad Content-Type format: $invalidPath"
            17 -> invalidPath
            else -> "Missing resource with path: $invalidPath"
        },
    )

    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(
        message: String,
        cause: Throwable?,
    ) : super(message, cause)
    constructor(
        message: String?,
        cause: Throwable?,
        errorKind: Int,
    ) : super(message, cause)
}
