/*
 * Result subtype that carries only an error message string.
 */
package result

import result.ResultBase as EmojiCallback

class ErrorResult(val errorMessage: String) : EmojiCallback()
