/*
 * Exception that carries the unmatched token and its module.
 */
package error

class UnknownTokenException(
    message: String?,
    val token: String,
    val module: String,
) : Exception(message) {
    /**
     * Ignores message; token x in module m gives "Unknown SkPicture token 'x' in module 'm'."
     */
    override fun toString(): String =
        buildString {
            append("Unknown SkPicture token '")
                .append(token)
                .append("' in module '")
                .append(module)
                .append("'.")
        }
}
