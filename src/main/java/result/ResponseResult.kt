/*
 * Result that wraps another ResultBase value as its response field.
 */
package result

import result.ResultBase
import result.ResultBase as EmojiCallback

class ResponseResult(val response: EmojiCallback) : ResultBase()
