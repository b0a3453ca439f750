package result

import app.util5.EmojiCallback

/**
 * Wraps an EmojiCallback outcome, such as ErrorResult, so it can travel as a ResultBase.
 */
class ResponseResult(val response: EmojiCallback) : ResultBase()
