/*
 * Result carrying a web page URL together with its pay page context.
 */
package result

import result.ResultBase as EmojiCallback
import dralarix.model.PayPageContext

class WebPageResult(val webUrl: String, val payPageContext: PayPageContext) : EmojiCallback()
